/*
 * Shows a company-information screen with a pull-to-refresh list and an image banner, both filled
 * from one companyInfo request keyed by the signed-in user id and the "flag" extra. onCreate binds
 * the views, builds the list and banner, reads the extras and sends the first request.
 * requestCallBack parses the reply into mBanner, the comma-joined pics string and the adapter
 * data. List taps and banner taps open other screens using fields of those parsed entries, so the
 * last response decides what a banner tap does. The bottom button bar shows only when flag and qx
 * are both "1".
 */
package com.calrira.app.zhonglin.homeNew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.CompanyAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.PictureViewActivity;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommpayKzActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.re_view)
    RecyclerView mRre_view;
    @BindView(R.id.banner)
    Banner banner;
    CompanyAdapter mCompanyAdapter;
    /**
     * Comma-joined image addresses from the last response; while it is empty, banner taps do
     * nothing.
     */
    String pics = "";
    /**
     * Value of the "flag" extra; it is sent as the request type and chooses the banner picture
     * title.
     */
    private String flag;
    @BindView(R.id.btn_td)
    Button btnTd;
    /**
     * Entries of imgUrls from the last response, indexed by banner position in the click handler;
     * null until the first response arrives.
     */
    List<Map<String, String>> mBanner;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commpay_kz);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CommpayKzActivity", this);
        initRecyclerView();
        // Read before sendRequest below, because the request sends flag as its type; getExtras()
        // must be non-null, so the launching intent has to carry extras.
        flag = getIntent().getExtras().getString("flag");
        // Example: flag "1" with qx "1" shows the bottom bar; flag "1" with qx "0", or any other
        // flag, hides it.
        if ("1".equals(flag)) {
            String qx = getIntent().getExtras().getString("qx");
            if ("1".equals(qx)) {
                mLayoutBottom.setVisibility(View.VISIBLE);
            } else {
                mLayoutBottom.setVisibility(View.GONE);
            }
        } else {
            mLayoutBottom.setVisibility(View.GONE);
        }
        sendRequest();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is handed null before the reload, and the spinner is stopped at once
                // rather than when the reply arrives.
                mCompanyAdapter.notifyDataSetChanged(null);
                mSwipeRefreshLayout.setRefreshing(false);
                sendRequest();
            }
        });
    }


    /**
     * Must run before the refresh listener or any response, since both use mCompanyAdapter. Sets
     * up the list adapter with its tap handler and configures and starts the banner, which has no
     * images until requestCallBack supplies them.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRre_view.setLayoutManager(linearLayoutManager);
        mCompanyAdapter = new CompanyAdapter(mActivity);
        mCompanyAdapter.setmIOnItemClickListener(new CompanyAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // jumpType "0" opens content as an address with flag 0. Any other value uses
                // content as the url with flag 1. If content is empty, it falls back to imgUrl
                // with flag 0.
                if ("0".equals(mCompanyAdapter.dataList.get(pos).get("jumpType"))) {
                    bundle.putInt("flag", 0);
                    bundle.putString("url", mCompanyAdapter.dataList.get(pos).get("content").toString());
                } else {
                    bundle.putInt("flag", 1);
                    if (TextUtils.isEmpty(mCompanyAdapter.dataList.get(pos).get("content").toString())) {
                        bundle.putString("url", mCompanyAdapter.dataList.get(pos).get("imgUrl").toString());
                        bundle.putInt("flag", 0);

                    } else {
                        bundle.putString("url", mCompanyAdapter.dataList.get(pos).get("content").toString());
                    }
                }
                // Every branch also sends the entry's name as the page title; get(...).toString()
                // throws if a key is absent from the entry.
                bundle.putString("title", mCompanyAdapter.dataList.get(pos).get("name").toString());
                startNextActivity(bundle, WebViewActivity.class);
            }
        });
        mRre_view.setAdapter(mCompanyAdapter);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        // 3000 ms between slides with autoplay on; onStart and onStop resume and pause it along
        // with the screen.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // Taps are ignored while pics is empty, that is before any response with images or
                // after one that had none.
                if (!TextUtils.isEmpty(pics)) {
                    bundle.putString("url", pics);
                    if ("1".equals(flag)) {
                        bundle.putString("title", "货代服务图片");
                    } else {
                        bundle.putString("title", "开征服务图片");
                    }
                    bundle.putInt("pos", position);
                    // jumpType "1" opens the picture viewer with all images and the tapped
                    // position; any other value opens a web page from that entry's url, replacing
                    // both the title and the url set above.
                    if ("1".equals(mBanner.get(position).get("jumpType"))) {
                        startNextActivity(bundle, PictureViewActivity.class);
                    } else {
                        bundle.putInt("flag", 0);
                        bundle.putString("title", "详情");
                        bundle.putString("url", mBanner.get(position).get("url").toString());
                        startNextActivity(bundle, WebViewActivity.class);
                    }
                }
            }
        }).start();
    }

    /**
     * Sends userId and type=flag through the base class; requestCallBack handles the reply and
     * does not check its tag.
     */
    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("type", flag);
        sendRequest(client.companyInfo(params), RequestType.companyInfo);
    }


    @Override
    public void configActionBar() {
        // The page title comes from the "title" extra.
        title.setText(getIntent().getExtras().getString("title"));
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back, R.id.btn_td, R.id.btn_rkqk, R.id.btn_rkpd})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                CommpayKzActivity.super.onBackPressed();
                break;
            // btn_td and btn_rkqk both open TdRkdtActivity; none of the buttons passes a bundle.
            case R.id.btn_td:
                startNextActivity(null, TdRkdtActivity.class);
                break;
            case R.id.btn_rkqk:
                startNextActivity(null, TdRkdtActivity.class);
                break;
            case R.id.btn_rkpd:
                startNextActivity(null, RkpdActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void requestCallBack(String data, RequestType tag) {
        // Gson parses the reply into a map; imgUrls and companyInfo are cast unchecked, so a
        // different JSON shape fails at the cast or at first use.
        Map<String, Object> rspInfoMap = mGson.fromJson(data, new TypeToken<Map<String, Object>>() {
        }.getType());
        mBanner = (List<Map<String, String>>) rspInfoMap.get("imgUrls");
        // rebuilt on every response so a refresh does not append to the old list
        pics = "";
        // Example: images "a", "b", "c" give list [a, b, c] and pics "a,b,c"; a single "a" gives
        // "a". With no images the banner keeps its old pictures while pics stays empty, so taps on
        // it do nothing.
        if (mBanner != null && mBanner.size() != 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mBanner.size(); i++) {
                list.add(mBanner.get(i).get("img"));
                String img = mBanner.get(i).get("img");
                if (i == mBanner.size() - 1) {
                    pics = pics + img;
                } else {
                    pics = pics + img + ",";
                }
            }
            banner.setImages(list)
                    .setImageLoader(new BannerImageLoader())
                    .setIndicatorGravity(6)
                    .start();
        }
        List<Map<String, Object>> tbListMap = (List<Map<String, Object>>) rspInfoMap.get("companyInfo");
        // A missing companyInfo key yields null, which is passed to the adapter as is.
        mCompanyAdapter.notifyDataSetChanged(tbListMap);

    }

    /**
     * Failures are ignored; after a pull-to-refresh the adapter keeps the null it was given.
     */
    @Override
    public void requestFailed(String msg, RequestType tag) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
