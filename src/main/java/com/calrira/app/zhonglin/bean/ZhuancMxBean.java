package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

/**
 * A plan's loading details with their piece and volume totals.
 */
public class ZhuancMxBean {
    private String js;
    private String fs;
    private List<Map<String, String>> data;

    public String getJs() {
        return js;
    }

    public String getFs() {
        return fs;
    }

    public List<Map<String, String>> getData() {
        return data;
    }
}
