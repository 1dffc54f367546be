package com.calrira.app.zhonglin.bean;

import java.io.Serializable;

/**
 * One option of a stock filter group; index "1" marks an option the backend reports as chosen.
 */
public class SelectInfo implements Serializable {
    private String id;
    private String name;
    private String index;
    private boolean selcetState;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public boolean isSelcetState() {
        return selcetState;
    }

    public void setSelcetState(boolean selcetState) {
        this.selcetState = selcetState;
    }
}
