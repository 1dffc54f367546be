/*
 * Holds three int counts, my, yb and bmy, and a list of string maps named datalist. The counts
 * default to 0 and the list to null until their setters run.
 */
package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

public class CommentInfo {

    private int my;
    private int yb;
    private int bmy;

    private List<Map<String, String>> datalist;

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
    }

    public int getYb() {
        return yb;
    }

    public void setYb(int yb) {
        this.yb = yb;
    }

    public int getBmy() {
        return bmy;
    }

    public void setBmy(int bmy) {
        this.bmy = bmy;
    }

    public List<Map<String, String>> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<Map<String, String>> datalist) {
        this.datalist = datalist;
    }
}
