/*
 * Holds ten lists of SelectInfo, one per attribute: standard, companyKz, companyMy, thickness,
 * width, length, ps, brand, breed and level, each with a plain getter and setter. It implements
 * Serializable, so an instance can be written out whole, but that succeeds only if every object in
 * the lists is serializable as well. No list is created here; each stays null until its setter
 * runs, so readers must check for null.
 */
package com.calrira.app.zhonglin.bean;

import java.io.Serializable;
import java.util.List;

public class AllSelectInfo implements Serializable{
    /**
     * The fields have package access, so other classes in the bean package can read or replace a
     * list without going through the accessors.
     */
    List <SelectInfo> standard;
    List <SelectInfo> companyKz;
    List <SelectInfo> companyMy;
    List <SelectInfo> thickness;
    List <SelectInfo> width;
    List <SelectInfo> length;
    List <SelectInfo> ps;
    List <SelectInfo> brand;
    List <SelectInfo> breed;
    List <SelectInfo> level;

    public List<SelectInfo> getStandard() {
        return standard;
    }

    public void setStandard(List<SelectInfo> standard) {
        this.standard = standard;
    }

    public List<SelectInfo> getCompanyKz() {
        return companyKz;
    }

    public void setCompanyKz(List<SelectInfo> companyKz) {
        this.companyKz = companyKz;
    }

    public List<SelectInfo> getCompanyMy() {
        return companyMy;
    }

    public void setCompanyMy(List<SelectInfo> companyMy) {
        this.companyMy = companyMy;
    }

    public List<SelectInfo> getThickness() {
        return thickness;
    }

    public void setThickness(List<SelectInfo> thickness) {
        this.thickness = thickness;
    }

    public List<SelectInfo> getWidth() {
        return width;
    }

    public void setWidth(List<SelectInfo> width) {
        this.width = width;
    }

    public List<SelectInfo> getLength() {
        return length;
    }

    public void setLength(List<SelectInfo> length) {
        this.length = length;
    }

    public List<SelectInfo> getPs() {
        return ps;
    }

    public void setPs(List<SelectInfo> ps) {
        this.ps = ps;
    }

    public List<SelectInfo> getBrand() {
        return brand;
    }

    public void setBrand(List<SelectInfo> brand) {
        this.brand = brand;
    }

    public List<SelectInfo> getBreed() {
        return breed;
    }

    public void setBreed(List<SelectInfo> breed) {
        this.breed = breed;
    }

    public List<SelectInfo> getLevel() {
        return level;
    }

    public void setLevel(List<SelectInfo> level) {
        this.level = level;
    }
}
