package com.calrira.app.zhonglin.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries one list row to the next screen as an extra.
 */
public class MapInfo implements Serializable {
    private HashMap<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map == null ? null : new HashMap<>(map);
    }
}
