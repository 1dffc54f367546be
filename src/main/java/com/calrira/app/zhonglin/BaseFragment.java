/*
 * Gives each tab fragment a backend client and a Gson and routes replies, unwrapped by
 * RequestHelper.deliver, to requestCallBack or, after a toast, to requestFailed. client and
 * mActivity are set in onAttach, so sendRequest, showToast and startNextActivity work only once
 * the fragment is attached. Unlike the activity base, no loading dialog is ever shown; the
 * showLoading flag is accepted but not read.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.webservice.WebAPI;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the main screen's tabs, with the same request plumbing as BaseAutoActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected WebAPI client;
    /**
     * Created at construction, not in onAttach, so it is available as soon as the fragment exists.
     */
    protected Gson mGson = new Gson();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; mActivity is then the context for
        // toasts and intents.
        mActivity = (Activity) context;
        client = RequestHelper.client();
    }

    public abstract void requestCallBack(String result, RequestType type);

    public abstract void requestFailed(String result, RequestType type);

    public void sendRequest(Call<BaseBean> call, RequestType type) {
        sendRequest(call, type, true);
    }

    public void sendRequest(Call<BaseBean> call, final RequestType type, boolean showLoading) {
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A reply that arrives after the fragment has left its activity is dropped, so
                // neither callback runs on a detached fragment.
                if (isAdded()) {
                    RequestHelper.deliver(response, type, mGson, BaseFragment.this::requestCallBack, BaseFragment.this::fail);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Same guard for transport failures: no toast or requestFailed once the fragment
                // is detached.
                if (isAdded()) {
                    fail("网络连接失败，请稍后重试", type);
                }
            }
        });
    }

    private void fail(String errorInfo, RequestType type) {
        showToast(errorInfo);
        requestFailed(errorInfo, type);
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void startNextActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
