/*
 * Holds two String values, fs and js, and a list of string-keyed maps, with plain getters and
 * setters and no other logic.
 */
package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

//库存
public class StockBean {

    private String fs;
    private String js;
    /**
     * Each entry maps String keys to String values. The getter returns this same list, so a caller
     * that modifies it changes the bean.
     */
    private List<Map<String, String>> stockList;

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public List<Map<String, String>> getStockList() {
        return stockList;
    }

    public void setStockList(List<Map<String, String>> stockList) {
        this.stockList = stockList;
    }
}
