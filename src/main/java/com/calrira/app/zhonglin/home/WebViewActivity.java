/*
 * Shows a titled page in a ProgressWebView, taking "title", "url" and "flag" from the launching
 * intent. onCreate binds the views and registers the activity with ExitSystemTask. It then applies
 * layout and zoom settings and loads the page. When flag is 1 the url extra is rendered as inline
 * HTML; otherwise it is loaded as an address through loadWeb. Both paths install a WebViewClient
 * that keeps link navigation inside the same view and cancels any load that hits an SSL error.
 */
package com.calrira.app.zhonglin.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.ProgressWebView;

/**
 * 超链接
 */
public class WebViewActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.webview)
    ProgressWebView mProgressWebView;
    @BindView(R.id.btn_bottom)
    Button mBtnBootom;

    /**
     * 1 means the "url" extra holds HTML markup. Any other value, including the 0 that getInt
     * returns when the key is absent, means it holds an address.
     */
    private int flag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("WebViewActivity", this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Launches that put no "flag", such as the bottom button below or the news list's item
        // taps, get 0 here and go through loadWeb.
        flag = getIntent().getExtras().getInt("flag");
        tvTitle.setText(title);
        // Only an exact match on this title shows the bottom button; for any other title the
        // button keeps the visibility the layout gives it.
        if ("关于我们".equals(title)) {
            mBtnBootom.setVisibility(View.VISIBLE);
            mBtnBootom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "收集信息清单");
                    bundle.putString("url", Const.YSZC);
                    // The bundle has no "flag", so the new instance treats Const.YSZC as an
                    // address and shows it under the title "收集信息清单".
                    startNextActivity(bundle, WebViewActivity.class);
                }
            });
        }
        // These settings are applied before either load call below, so the first page is laid out
        // with them.
        WebSettings settings = mProgressWebView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javaScript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合屏幕的大小
        // Together with the wide viewport, overview mode starts a wide page zoomed out to fit the
        // screen width.
        settings.setLoadWithOverviewMode(true);
        //设置自适应屏幕，两者合用
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        // Built-in zoom turns on pinch zooming, and the previous line hides the on-screen zoom
        // buttons it would otherwise show.
        settings.setBuiltInZoomControls(true); //显示放大缩小 controler
        settings.setSupportZoom(true); //可以缩放
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);//默认缩放模式
        mProgressWebView.setInitialScale(100);//初始化100%;
        if(1==flag){//url 中传入的是 html 内容
            String content = url;
            // The MIME type carries the charset as well as the encoding argument, so non-ASCII
            // markup is decoded as UTF-8.
            mProgressWebView.loadData(content, "text/html;charset=utf-8", "utf-8");
            mProgressWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link into this same view and returning true keeps navigation
                    // inside the WebView instead of handing the URL to another app.
                    view.loadUrl(url);
                    return true;
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling stops the load on any certificate error, so the page is not
                    // shown.
                    handler.cancel();
                }
            });
        }else{
            loadWeb(url);
        }
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Goes straight to the base back handling, which closes this screen like the
                // system back key.
                super.onBackPressed();
                break;
        }
    }
    @Override
    public void configActionBar() {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }
    @Override
    public void requestCallBack(String response, RequestType type) {

    }

    @Override
    public void requestFailed(String response, RequestType type) {

    }
    /**
     * Starts loading the address, then installs the same in-view navigation and SSL-cancel client
     * used for the HTML path.
     */
    public void loadWeb(String url) {
        mProgressWebView.loadUrl(url);
        mProgressWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
}
