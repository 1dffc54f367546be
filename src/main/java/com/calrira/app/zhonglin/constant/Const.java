/*
 * Shared static settings: the service base address, the user-agreement and privacy-policy page
 * addresses, and the page size that list screens request.
 */
package com.calrira.app.zhonglin.constant;

public class Const {

    public static String sServiceUrl = "http://service.example/app/";

    public static String YHXY = "http://service.example/pp/pdf/appzl_sevice.html";//用户协议
    public static String YSZC = "http://service.example/pp/pdf/appzl_private.html";//隐私政策

    public static int PAGESIZE = 10;
}
