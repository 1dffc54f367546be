/*
 * Keeps the signed-in user's profile and login fields as one ObjectBox entity. Every field is a
 * private String apart from the Long id, and each has a plain getter and setter with no checks or
 * conversions, so whatever a setter receives, null included, is what gets stored.
 */
package com.calrira.app.zhonglin.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The signed-in user, stored by ObjectBox; UserBean_ and UserBeanCursor read every field listed here.
 */
@Entity
public class UserBean {
    /**
     * A Long id of null or 0 makes ObjectBox treat the object as new on put and assign an id to
     * it. A set id makes put overwrite the record stored under that id.
     */
    @Id
    private Long id;
    private String userId;
    private String role;
    private String avatar;
    private String name;
    private String tel;
    private String renzheng;
    private String rzType;
    private String companyMy;
    private String cph;
    private String password;
    private String account;
    private String wxLogin;

    public Long getId() {
        return id;
    }

    /**
     * Changing the id before a put redirects the write to another record, or to a new one if the
     * id is set to null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * userId is separate from the ObjectBox id. RkpdActivity sends getUserId() to the backend as
     * the "userId" request parameter.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public String getRzType() {
        return rzType;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public String getCompanyMy() {
        return companyMy;
    }

    public void setCompanyMy(String companyMy) {
        this.companyMy = companyMy;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getWxLogin() {
        return wxLogin;
    }

    public void setWxLogin(String wxLogin) {
        this.wxLogin = wxLogin;
    }
}
