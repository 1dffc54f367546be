package com.calrira.app.zhonglin.bean;

/**
 * The backend's current app version: code, whether updating is forced, the notes and the package URL.
 */
public class VersionBean {
    private String verCode;
    private String updateFlag;
    private String verInfo;
    private String url;

    public String getVerCode() {
        return verCode;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getVerInfo() {
        return verInfo;
    }

    public String getUrl() {
        return url;
    }
}
