/*
 * Carries six double totals and two lists of maps for one analysis result. The numbers start at
 * 0.0 and the lists at null until set, so a reader cannot tell an unset total from a real zero.
 * Map values are typed Object, so callers must cast each value to the type the producer stored.
 */
package com.calrira.app.zhonglin.bean;

import java.util.List;
import java.util.Map;

public class AnalysisInfo {
    /**
     * Each current figure has a LastMou counterpart: outStock with outLastMou, inStock with
     * inLastMou, stock with stockLastMou.
     */
    private double outLastMou;
    private double inStock;
    private double outStock;
    private double stockLastMou;
    private double stock;
    private double inLastMou;

    private List<Map<String, Object>> brandList;
    private List<Map<String, Object>> stockAgeList;

    public double getOutLastMou() {
        return outLastMou;
    }

    public void setOutLastMou(double outLastMou) {
        this.outLastMou = outLastMou;
    }

    public double getInStock() {
        return inStock;
    }

    public void setInStock(double inStock) {
        this.inStock = inStock;
    }

    public double getOutStock() {
        return outStock;
    }

    public void setOutStock(double outStock) {
        this.outStock = outStock;
    }

    public double getStockLastMou() {
        return stockLastMou;
    }

    public void setStockLastMou(double stockLastMou) {
        this.stockLastMou = stockLastMou;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public double getInLastMou() {
        return inLastMou;
    }

    public void setInLastMou(double inLastMou) {
        this.inLastMou = inLastMou;
    }

    public List<Map<String, Object>> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Map<String, Object>> brandList) {
        this.brandList = brandList;
    }

    public List<Map<String, Object>> getStockAgeList() {
        return stockAgeList;
    }

    public void setStockAgeList(List<Map<String, Object>> stockAgeList) {
        this.stockAgeList = stockAgeList;
    }
}
