/*
 * Builds the home screen: after inflating and binding its views, it hides or reveals entry blocks
 * based on the logged-in user's account and role, then requests home-page data for that user.
 * requestCallBack fills the banner and notice texts, overwrites four permission flags and saves
 * the returned certification status into the shared user info. onclick later reads those flags and
 * that status to decide whether a tile opens its screen or only shows a toast. Pull-to-refresh
 * repeats the same request, and the exit-sign tile first shows a full-screen popup that dims the
 * window until it is dismissed.
 */
package com.calrira.app.zhonglin.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseFragment;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.view.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 *Home Page
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    /**
     * Comma-separated image URL list from the last home-page response; it may become null when the
     * response has no picUrl key, which TextUtils.isEmpty treats the same as empty.
     */
    String pics = "";
    /**
     * Replaced wholesale by each successful home-page response; no entries are merged with earlier
     * responses.
     */
    Map<String, String> data;//All data
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.ll_rk)
    LinearLayout llRk;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    /**
     * The four permission flags start as "0" so every gated tile is blocked until a response
     * arrives; only the exact string "0" blocks, so a response missing the key stores null and
     * "0".equals(null) lets the tile open.
     */
    private String hqcx = "0";//Quotation query
    private String kccx = "0";//Inventory query
    private String rkgl = "0";
    private String ckgl = "0";
    //PopWindow
    PopupWindow mXiePopupWindow;
    @BindView(R.id.kh_tv_notice)
    TextView mKhNotice;//Customer notice
    @BindView(R.id.ll_kh_notice)
    LinearLayout mLayout_kh;
    /**
     * Industry data
     */
    @BindView(R.id.ll_hysj)
    RelativeLayout rlHysj;
    /**
     * Exchange Platform
     */
    @BindView(R.id.ll_jypt)
    LinearLayout llJypt;
    /**
     * Finance service
     */
    @BindView(R.id.ll_jrfw)
    LinearLayout llJrfw;
    /**
     * Letter of credit service
     */
    @BindView(R.id.ll_kzfw)
    LinearLayout llKzfw;
    /**
     * Freight forwarding service
     */
    @BindView(R.id.ll_hdfw)
    LinearLayout llHdfw;

    /**
     * Neither parameter is stored and no arguments Bundle is set, so the fragment is built the
     * same way for any input.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @BindView(R.id.scroll_view)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come first because special() and the role switch below change the
        // visibility of bound views.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        special();
        // The greeting appends the user's name, or nothing when the name is null.
        tvHello.setText("您好，亲爱的" + (MyApplication.sApp.getUserInfo().getName() == null ? ""
                : MyApplication.sApp.getUserInfo().getName()));
        // Role "1" reveals the customer block and customer notice, "2" the driver and exit blocks,
        // "3" the driver and entry blocks; any other role leaves the layout's default visibility.
        if (MyApplication.sApp.getUserInfo() != null && MyApplication.sApp.getUserInfo().getRole() != null) {
            switch (MyApplication.sApp.getUserInfo().getRole()) {
                case "1":
                    llCustomer.setVisibility(View.VISIBLE);
                    mLayout_kh.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    llDriver.setVisibility(View.VISIBLE);
                    llCk.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    llDriver.setVisibility(View.VISIBLE);
                    llRk.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // One request per view creation; later data only comes from pull-to-refresh.
        sendRequest();

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared right after the request is sent, so it does not wait for
                // requestCallBack.
                sendRequest();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(pics)) {
                    bundle.putString("url", pics);
                    bundle.putString("title", "首页图片");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
            }
        });
        return view;
    }

    //Private Method
    private void special() {
        /*
        Hide some entries when one of these accounts is logged in
         */
        String account = MyApplication.sApp.getUserInfo().getAccount();
        // With no account there is nothing to compare, so all entries stay as laid out.
        if (TextUtils.isEmpty(account)) return;
        // For this fixed set of three accounts the five service entries are made INVISIBLE, which
        // keeps their space in the layout, unlike GONE.
        if (account.equals("13800000001")
                || account.equals("鲁B12345")
                || account.equals("13800000002")) {
            rlHysj.setVisibility(View.INVISIBLE);
            llJypt.setVisibility(View.INVISIBLE);
            llJrfw.setVisibility(View.INVISIBLE);
            llKzfw.setVisibility(View.INVISIBLE);
            llHdfw.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every id listed here is wired by MainFragment_ViewBinding to a debounced listener that calls
     * this one method, which then switches on the view id.
     */
    @OnClick({R.id.ll_ckqd,//exit sign
            R.id.ll_ckls,//exit record
            R.id.ll_rkqd,//entry sign
            R.id.ll_rkls,//entry record
            R.id.ll_kccx,//inventory query
            R.id.ll_hqcx,//Quotation query
            R.id.ll_ckgl,//Warehouse management (client)
            R.id.ll_rkgl,//Warehouse management (warehouse side)
            R.id.ll_hydt,//Industry Dynamic
            R.id.ll_yqzx,//Latest
            R.id.ll_notice,//notice
            R.id.ll_kh_notice,//notice
            R.id.ll_hysj,//Industry data
            R.id.ll_jypt,//Exchange Platform
            R.id.ll_jrfw,//Finance service
            R.id.ll_kzfw,//Letter of credit service
            R.id.ll_hdfw,//Freight forwarding service
    })
    void onclick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_ckqd:
                // Exit sign goes through the agreement popup; only its bottom area opens the
                // exit-sign list.
                showXieyPopupWindow();
                break;
            case R.id.ll_rkqd:
                startNextActivity(null, RkzlListActivity.class);
                break;
            case R.id.ll_ckls:
                startNextActivity(null, CkHistoryListActivity.class);
                break;
            case R.id.ll_rkls:
                startNextActivity(null, RkHistoryListActivity.class);
                break;
            case R.id.ll_kccx:
                // The four management and query tiles share two checks in order: certification
                // status must be "3" (stored by requestCallBack from rzStatus), then the matching
                // flag must not be "0". For example, status "3" with kccx "0" shows the
                // no-permission toast, status "2" shows the certification prompt, and status "3"
                // with kccx "1" opens the list.
                String renzheng2 = MyApplication.sApp.getUserInfo().getRenzheng();
                if (renzheng2 != null && renzheng2.equals("3")) {//The certified user can view it
                    if ("0".equals(kccx)) {
                        showToast("该模块无权限");
                        return;
                    }
                    startNextActivity(null, KcListActivity.class);
                } else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                    return;
                }
                break;
            case R.id.ll_hqcx:
                String renzheng = MyApplication.sApp.getUserInfo().getRenzheng();
                if (renzheng != null && renzheng.equals("3")) {//The certified user can view it
                    if ("0".equals(hqcx)) {
                        showToast("该模块无权限");
                        return;
                    }
                    startNextActivity(null, HqListActivity.class);
                } else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                    return;
                }
                break;
            case R.id.ll_ckgl://Client
                String renzheng3 = MyApplication.sApp.getUserInfo().getRenzheng();
                if (renzheng3 != null && renzheng3.equals("3")) {//The certified user can view it
                    if ("0".equals(ckgl)) {
                        showToast("该模块无权限");
                        return;
                    }

                    startNextActivity(null, CkPlanListNewActivity.class);
                } else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                    return;
                }
                break;
            case R.id.ll_rkgl://Warehouse
                String renzheng4 = MyApplication.sApp.getUserInfo().getRenzheng();
                if (renzheng4 != null && renzheng4.equals("3")) {//The certified user can view it
                    if ("0".equals(rkgl)) {
                        showToast("该模块无权限");
                        return;
                    }

                    startNextActivity(null, RkdtListActivity.class);
                } else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                    return;
                }
                break;
            case R.id.ll_hydt: //Industry dynamics
                // Industry dynamics and latest news open the same list screen, told apart only by
                // type "1" or "2".
                bundle = new Bundle();
                bundle.putString("type", "1");
                startNextActivity(bundle, YqNewsListActivity.class);
                break;
            case R.id.ll_yqzx: //Latest
                bundle = new Bundle();
                bundle.putString("type", "2");
                startNextActivity(bundle, YqNewsListActivity.class);
                break;
            case R.id.ll_notice:
            // Both the general and the customer notice blocks lead to the same notice list.
            case R.id.ll_kh_notice:
                startNextActivity(null, NoticeListActivity.class);
                break;
            case R.id.ll_hysj:
                showToast("功能开发中，敬请期待");
                // The five service tiles all open JyptActivity and differ only in the title they
                // pass.
                bundle = new Bundle();
                bundle.putString("title", "行业数据");
                startNextActivity(bundle, JyptActivity.class);
                break;
            case R.id.ll_jypt:
                bundle = new Bundle();
                bundle.putString("title", "交易平台");
                startNextActivity(bundle, JyptActivity.class);
                break;
            case R.id.ll_jrfw:
                bundle = new Bundle();
                bundle.putString("title", "金融服务");
                startNextActivity(bundle, JyptActivity.class);
                break;
            case R.id.ll_kzfw:
                bundle = new Bundle();
                bundle.putString("title", "开证服务");
                startNextActivity(bundle, JyptActivity.class);
                break;
            case R.id.ll_hdfw:
                bundle = new Bundle();
                bundle.putString("title", "货代服务");
                startNextActivity(bundle, JyptActivity.class);
                break;
        }
    }

    //Network request
    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        // The request carries only the user id; everything else on the page comes back in the
        // response map.
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.homepage(params), RequestType.homepage, true);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case homepage:
                // The response must be a flat JSON object, since Gson reads it into a Map of
                // String to String; a nested object or array value would make parsing fail.
                data = mGson.fromJson(result, new TypeToken<Map<String, String>>() {
                }.getType());
                pics = data.get("picUrl");
                if (!TextUtils.isEmpty(pics)) {
                    // picUrl is split on commas, so "a.jpg,b.jpg" gives a two-page banner; an
                    // empty or absent value leaves the banner as it was.
                    banner.setImages(Arrays.asList(pics.split(",")))
                            .setImageLoader(new BannerImageLoader())
                            .setIndicatorGravity(6).start();
                }
                tvNotice.setText(data.get("notice"));
                // The same notice text goes to both the general and the customer notice views,
                // whichever of them is visible.
                mKhNotice.setText(data.get("notice"));

                // 0：无权限查看
                hqcx = data.get("hqcx");
                // Each response overwrites all four flags, so a flag dropped from a later response
                // becomes null.
                ckgl = data.get("ckgl");
                kccx = data.get("kccx");
                rkgl = data.get("rkgl");


                //Store authentication status
                UserBean userInfo = MyApplication.sApp.getUserInfo();
                // Writing rzStatus back into the shared user info is what lets onclick see the
                // current certification status; before the first response it sees whatever status
                // the user info already held.
                userInfo.setRenzheng(data.get("rzStatus"));
                MyApplication.sApp.setUserInfo(userInfo);
                break;
        }
    }

    /**
     * Failures change nothing, so the flags and status keep their previous values, which are "0"
     * before any success.
     */
    @Override
    public void requestFailed(String errorMsg, RequestType requestType) {

    }

    /**
     * Show the agreement popup window
     */
    protected void showXieyPopupWindow() {
        if (mXiePopupWindow == null) {
            // Built once: the content view, its listeners and the window settings are all set only
            // on the first call.
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.popupwindow_xieyi, null);
            //Initialize a popupWindow (match parent) in the size
            mXiePopupWindow = new PopupWindow(getActivity());
            mXiePopupWindow.setContentView(view);
            mXiePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mXiePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.ll_main);
            LinearLayout layoutBottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
            // A tap anywhere on the popup's root layout closes it, while the bottom area opens the
            // exit-sign list and then closes it.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXiePopupWindow.dismiss();
                }
            });
            layoutBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNextActivity(null, CkzlListActivity.class);
                    mXiePopupWindow.dismiss();
                }
            });
            // With the popup neither focusable nor outside-touchable, taps are handled only by its
            // own content listeners.
            mXiePopupWindow.setFocusable(false);
            mXiePopupWindow.setOutsideTouchable(false);
            // A background drawable is set before showing; setOnDismissListener restores the
            // dimmed window through poponDismissListener.
            mXiePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mXiePopupWindow.setOnDismissListener(new poponDismissListener());
        }
        // Dim the background each time the popup is shown
        backgroundAlpha(0.7f);

        int[] location = new int[2];
        mLayoutHome.getLocationOnScreen(location);
        // With match-parent size and offset 0,0 the popup covers the window that holds
        // mLayoutHome.
        mXiePopupWindow.showAtLocation(mLayoutHome, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Background change alpha value
     */

    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, so a value left below 1 would keep every
        // screen in that activity dimmed.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /*
    Restores the background alpha when the pop-up window is closed
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Undoes the 0.7 dim set in showXieyPopupWindow.
            backgroundAlpha(1f);
            mXiePopupWindow.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass teardown runs.
        banner.releaseBanner();//Release resources
        super.onDestroy();
    }
}
