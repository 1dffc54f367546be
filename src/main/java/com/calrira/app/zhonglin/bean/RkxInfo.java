package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

/**
 * An inbound box's contents with its piece and volume totals.
 */
public class RkxInfo {
    private String js;
    private String fs;
    private List<Map<String, String>> dataList;

    public String getJs() {
        return js;
    }

    public String getFs() {
        return fs;
    }

    public List<Map<String, String>> getDataList() {
        return dataList;
    }
}
