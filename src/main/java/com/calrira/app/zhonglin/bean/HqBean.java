/*
 * Holds four strings and a list of string maps, but the accessor names differ from the fields:
 * getRk and setRk use instock, getCk and setCk use outstock, getSy and setSy use rest, and
 * getDataList and setDataList use hqList; only fh matches. Code working by property name sees rk,
 * ck, fh, sy and dataList.
 */
package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

public class HqBean {

    private String instock;
    private String outstock;
    private String fh;
    private String rest;

    private List<Map<String, String>> hqList;

    public String getRk() {
        return instock;
    }

    public void setRk(String instock) {
        this.instock = instock;
    }

    public String getCk() {
        return outstock;
    }

    public void setCk(String outstock) {
        this.outstock = outstock;
    }

    public String getFh() {
        return fh;
    }

    public void setFh(String fh) {
        this.fh = fh;
    }

    public String getSy() {
        return rest;
    }

    public void setSy(String rest) {
        this.rest = rest;
    }

    public List<Map<String, String>> getDataList() {
        return hqList;
    }

    public void setDataList(List<Map<String, String>> hqList) {
        this.hqList = hqList;
    }
}
