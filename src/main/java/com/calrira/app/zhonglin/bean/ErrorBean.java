package com.calrira.app.zhonglin.bean;

/**
 * The parsed error text of a refused request.
 */
public class ErrorBean {
    private String errorInfo;

    public String getErrorInfo() {
        return errorInfo;
    }
}
