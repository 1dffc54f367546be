package com.calrira.app.zhonglin.bean;

import com.google.gson.JsonElement;

/**
 * The envelope of every backend reply: result 1 is success, error carries the JSON text
 * {"errorInfo":"..."} otherwise, and data the payload.
 */
public class BaseBean {
    private int result;
    private String error;
    private JsonElement data;

    public int getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public JsonElement getData() {
        return data;
    }
}
