/*
 * Shows one news item fetched by id. onCreate reads the "id" extra and calls sendRequest, which
 * sends it through client.newsDetail. requestCallBack parses the response with Gson into a flat
 * string map and passes it to initView. initView fills the title, date and author views, renders
 * the "info" field as HTML in the WebView and loads "pic" into the image. requestFailed does
 * nothing, so a failed request leaves the fields as the layout defines them.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 园区资讯详情
 */
public class YqNewsDetailActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.webview)
    WebView webView;
    /**
     * Set only in onCreate from the intent; it is null when the extra is absent.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yq_news_detail);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("YqNewsDetailActivity", this);
        id = getIntent().getStringExtra("id");
        // The request goes out as soon as the views are bound, since its callback writes into
        // them.
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("详情");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The reply comes back to requestCallBack tagged RequestType.newsDetail.
        sendRequest(client.newsDetail(map), RequestType.newsDetail);
    }

    @Override
    public void requestCallBack(String response, RequestType type1) {
        switch (type1) {
            case newsDetail:
                // The response is expected to be one JSON object whose values Gson can read as
                // strings. Missing keys simply return null from the map.
                Map<String, String> map = mGson.fromJson(response, new TypeToken<Map<String, String>>() {
                }.getType());
                initView(map);
                break;
        }
    }

    @Override
    public void requestFailed(String response, RequestType type) {

    }

    private void initView(Map<String, String> map) {
        tvTitle.setText(map.get("title"));
        tvDate.setText(map.get("issueDate"));
        tvAuthor.setText(map.get("issuer"));
        // JavaScript is enabled on every call, before the HTML is loaded, so scripts in "info" can
        // run.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javaScript脚本
        // A null base URL gives relative links and images in the HTML nothing real to resolve
        // against.
        this.webView.loadDataWithBaseURL(null, map.get("info"), "text/html", "utf-8", null);
        // ic_launcher is passed for both fallback image arguments of BitmapAsset.loadImage.
        BitmapAsset.loadImage(this, map.get("pic"), image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
    }
}
