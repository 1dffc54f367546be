package com.calrira.app.zhonglin;

import android.app.Application;

import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.bean.MyObjectBox;
import com.calrira.app.zhonglin.bean.UserBean;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Holds the signed-in user, the chosen role and the stock lines picked for an outbound plan.
 * The user and the lines live in the ObjectBox store.
 */
public class MyApplication extends Application {

    public static MyApplication sApp;

    private BoxStore boxStore;
    private String role;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        FileDownloader.setup(this);
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public UserBean getUserInfo() {
        List<UserBean> users = boxStore.boxFor(UserBean.class).getAll();
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Replaces the stored user; null signs out.
     */
    public void setUserInfo(UserBean userInfo) {
        Box<UserBean> box = boxStore.boxFor(UserBean.class);
        box.removeAll();
        if (userInfo != null) {
            userInfo.setId(0L);
            box.put(userInfo);
        }
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<KcInfo> getKcInfo() {
        return boxStore.boxFor(KcInfo.class).getAll();
    }

    /**
     * Stores a stock line; one that is already held (same id) is replaced.
     */
    public void addKcInfo(KcInfo kcInfo) {
        boxStore.boxFor(KcInfo.class).put(kcInfo);
    }

    public void getDelKcInfo() {
        boxStore.boxFor(KcInfo.class).removeAll();
    }

    public void getdelKcInfo(long id) {
        boxStore.boxFor(KcInfo.class).remove(id);
    }
}
