/*
 * Gives every screen a backend client, a Gson and a single loading dialog, and funnels each reply
 * into two abstract callbacks. onCreate builds client and mGson, so it must run before any
 * sendRequest. sendRequest shows the dialog, enqueues the call, closes the dialog on either
 * outcome and hands the body to RequestHelper.deliver. Success reaches requestCallBack with the
 * unwrapped data text; a refusal or a transport failure first shows a toast and then reaches
 * requestFailed. configActionBar runs from onPostCreate, after the subclass's onCreate has set its
 * layout.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.webservice.WebAPI;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: builds the backend client, sends requests and hands the unwrapped reply to
 * requestCallBack (success) or requestFailed (refusal or no connection).
 */
public abstract class BaseAutoActivity extends FragmentActivity {

    /**
     * Always this activity; subclasses use it where they need an Activity reference.
     */
    protected Activity mActivity;
    protected WebAPI client;
    protected Gson mGson;
    /**
     * At most one dialog exists at a time: every path that shows a new one closes the old one
     * first.
     */
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mGson = new Gson();
        client = RequestHelper.client();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate, so the title views created by its setContentView are
        // already there.
        configActionBar();
    }

    public abstract void configActionBar();

    public abstract void requestCallBack(String result, RequestType type);

    public abstract void requestFailed(String result, RequestType type);

    public void sendRequest(Call<BaseBean> call, RequestType type) {
        sendRequest(call, type, true);
    }

    /**
     * With showLoading false no new dialog is shown, but closeDialog still runs when the reply
     * arrives, so a dialog that is already open closes anyway.
     */
    public void sendRequest(Call<BaseBean> call, final RequestType type, boolean showLoading) {
        if (showLoading && !isFinishing()) {
            closeDialog();
            // The dialog is cancelable, so the user can dismiss it with back; dismissing it does
            // not cancel the request, and the callbacks still run.
            mDialog = ProgressDialog.show(this, null, "加载中...", true, true);
        }
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                closeDialog();
                // The method references let RequestHelper pick between requestCallBack and fail
                // without knowing this activity.
                RequestHelper.deliver(response, type, mGson, BaseAutoActivity.this::requestCallBack, BaseAutoActivity.this::fail);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                closeDialog();
                fail("网络连接失败，请稍后重试", type);
            }
        });
    }

    /**
     * Every failure path comes through here, so the message is always shown as a toast before the
     * subclass hears of it.
     */
    private void fail(String errorInfo, RequestType type) {
        showToast(errorInfo);
        requestFailed(errorInfo, type);
    }

    /** Shows (true) or closes (false) the loading dialog. */
    public void showDialog(boolean show) {
        closeDialog();
        if (show && !isFinishing()) {
            mDialog = ProgressDialog.show(this, null, "加载中...", true, true);
        }
    }

    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Reset even when the user has already dismissed the dialog, so the next show starts from
        // null.
        mDialog = null;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startNextActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startNextActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog still showing before the activity goes away.
        closeDialog();
        super.onDestroy();
    }
}
