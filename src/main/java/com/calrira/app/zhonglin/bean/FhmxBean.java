package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

/**
 * A bill of lading's release records with their piece and volume totals.
 */
public class FhmxBean {
    private String js;
    private String fs;
    private List<Map<String, String>> fhList;

    public String getJs() {
        return js;
    }

    public String getFs() {
        return fs;
    }

    public List<Map<String, String>> getFhList() {
        return fhList;
    }
}
