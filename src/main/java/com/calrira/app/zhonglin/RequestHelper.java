/*
 * Builds Retrofit clients with the Gson converter and turns each BaseBean reply into exactly one
 * call of success or failure. deliver chooses by the body: a missing body counts as a connection
 * failure, a result of 1 as success, and any other result as a refusal whose message comes from
 * the error field.
 */
package com.calrira.app.zhonglin;

import android.text.TextUtils;

import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.bean.ErrorBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.webservice.WebAPI;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.function.BiConsumer;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The request plumbing that BaseAutoActivity and BaseFragment share: the client for
 * Const.sServiceUrl, and the unwrapping of the BaseBean envelope.
 */
class RequestHelper {

    static WebAPI client() {
        // A new Retrofit instance is built on each call; the base classes call this once per
        // activity in onCreate and once per fragment in onAttach.
        return new Retrofit.Builder()
                .baseUrl(Const.sServiceUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WebAPI.class);
    }

    static void deliver(Response<BaseBean> response, RequestType type, Gson gson,
                        BiConsumer<String, RequestType> success, BiConsumer<String, RequestType> failure) {
        BaseBean bean = response.body();
        // Retrofit gives no body for a non-2xx status or an empty reply; both are reported with
        // the connection-failure text.
        if (bean == null) {
            failure.accept("网络连接失败，请稍后重试", type);
        } else if (bean.getResult() == 1) {
            JsonElement data = bean.getData();
            // Example: a JSON string "ok" arrives as ok without quotes, an object {"a":1} arrives
            // as its JSON text, and null or a missing data field arrives as an empty string.
            String text = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            success.accept(text, type);
        } else {
            String errorInfo = null;
            try {
                // error is parsed as an ErrorBean; if parsing throws, the raw error text becomes
                // the message, and a null or empty message falls back to "请求失败".
                ErrorBean error = gson.fromJson(bean.getError(), ErrorBean.class);
                errorInfo = error == null ? null : error.getErrorInfo();
            } catch (RuntimeException e) {
                errorInfo = bean.getError();
            }
            failure.accept(TextUtils.isEmpty(errorInfo) ? "请求失败" : errorInfo, type);
        }
    }
}
