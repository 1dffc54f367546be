/*
 * Stores one stock record as an ObjectBox entity: a long key managed by the store, a boolean
 * isSelect and twenty-three string attributes, among them kcId, brand, breed, level, sizes and
 * several js and fs values. Every field has a plain getter and setter; KcInfoCursor.put reads each
 * one through them and writes the assigned key back with setId. Quantities and sizes are kept as
 * strings, so any arithmetic needs parsing by the caller.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class KcInfo{
    /**
     * kcId is an ordinary string column separate from the store key id; nothing here requires it
     * to be unique or present.
     */
    private String kcId;
    /**
     * An id of 0 marks an entity not yet stored; put assigns a new key and writes it back, so
     * later puts of the same object update that record.
     */
    @Id
    private long id;
    private String brand;
    private String num;
    private String bh;
    private String breed;
    private String level;
    /**
     * Sizes such as width, thickness and length are strings, and no check here ensures they hold
     * numbers.
     */
    private String width;
    private String thickness;
    private String length;
    private String ps;
    private String js;
    private String cw;
    /**
     * isSelect is stored with the other columns; KcInfoCursor writes it as 1 or 0.
     */
    private boolean isSelect;
    private String square;
    private String lastjs;
    private String lastfs;
    private String squareShow;
    private String standard;
    /**
     * oldJs, oldFs, kcjs, kcfs, originalJs and byJs are further string columns that put stores
     * like the rest; a null one carries no value in the record.
     */
    private String oldJs;
    private String oldFs;
    private String kcjs;
    private String kcfs;
    private String originalJs;
    private String byJs;

    public String getByJs() {
        return byJs;
    }

    public void setByJs(String byJs) {
        this.byJs = byJs;
    }

    public String getOriginalJs() {
        return originalJs;
    }

    public void setOriginalJs(String originalJs) {
        this.originalJs = originalJs;
    }

    public String getKcjs() {
        return kcjs;
    }

    public void setKcjs(String kcjs) {
        this.kcjs = kcjs;
    }

    public String getKcfs() {
        return kcfs;
    }

    public void setKcfs(String kcfs) {
        this.kcfs = kcfs;
    }

    public String getOldJs() {
        return oldJs;
    }

    public void setOldJs(String oldJs) {
        this.oldJs = oldJs;
    }

    public String getOldFs() {
        return oldFs;
    }


    public void setOldFs(String oldFs) {
        this.oldFs = oldFs;
    }


    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getSquareShow() {
        return squareShow;
    }

    public void setSquareShow(String squareShow) {
        this.squareShow = squareShow;
    }

    public String getLastfs() {
        return lastfs;
    }

    public void setLastfs(String lastfs) {
        this.lastfs = lastfs;
    }

    public String getLastjs() {
        return lastjs;
    }

    public void setLastjs(String lastjs) {
        this.lastjs = lastjs;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * KcInfoCursor reads the flag through isSelect(), so renaming this accessor breaks put.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getKcId() {
        return kcId;
    }

    public void setKcId(String kcId) {
        this.kcId = kcId;
    }


    public long getId() {
        return id;
    }

    /**
     * Called by KcInfoCursor.put with the key the store assigned.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getThickness() {
        return thickness;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getCw() {
        return cw;
    }

    public void setCw(String cw) {
        this.cw = cw;
    }


}
