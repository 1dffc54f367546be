/*
 * Builds a home screen whose sections depend on the user's role, loads banners, notices, a company
 * list and per-module permission flags from one homepage request, and sends taps on its tiles to
 * other activities. onCreateView binds the views, shows sections by role, wires the list and
 * banner click handlers and fires the first request. requestCallBack fills the banner, list and
 * notices, overwrites the permission flag fields and writes the returned certification status into
 * the shared user info. The click handler reads those fields to decide between a toast and opening
 * a module. Outbound signing first shows an agreement popup, whose confirm button records the
 * read, and only then opens the list.
 */
package com.calrira.app.zhonglin.homeNew;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseFragment;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.HomeAdapter;
import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.CkHistoryListActivity;
import com.calrira.app.zhonglin.home.CkPlanListNewActivity;
import com.calrira.app.zhonglin.home.CkzlListActivity;
import com.calrira.app.zhonglin.home.HqListActivity;
import com.calrira.app.zhonglin.home.JyptActivity;
import com.calrira.app.zhonglin.home.KcListActivity;
import com.calrira.app.zhonglin.home.NoticeListActivity;
import com.calrira.app.zhonglin.home.RkHistoryListActivity;
import com.calrira.app.zhonglin.home.RkdtListActivity;
import com.calrira.app.zhonglin.home.RkzlListActivity;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.calrira.app.zhonglin.home.YqNewsListActivity;
import com.calrira.app.zhonglin.view.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新加的首页
 */
public class MainNewFragment extends BaseFragment {
    /**
     * Built on the first showXieyPopupWindow call and reused afterwards; its dismiss listener
     * restores the window brightness that showing it dimmed.
     */
    PopupWindow mXiePopupWindow;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.kh_tv_notice)
    TextView mKhNotice;
    @BindView(R.id.layout_home)
    LinearLayout mLayoutHome;
    @BindView(R.id.tv_qixuc)
    TextView tvQixuc;
    @BindView(R.id.tv_qixuc_line)
    TextView tvQixucLine;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.scroll_view)
    SwipeRefreshLayout swipeRefreshLayout;// 下拉刷新
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.ll_rk)
    LinearLayout llRk;
    @BindView(R.id.drv_ll_rqpx)
    RelativeLayout drvLlRqpx;//装车安检
    @BindView(R.id.ll_hysj)
    LinearLayout rlHysj;//货运数据
    @BindView(R.id.ll_kh_notice)
    LinearLayout mLayout_kh;
    @BindView(R.id.ll_jypt)
    LinearLayout llJypt;
    @BindView(R.id.ll_jrfw)
    LinearLayout llJrfw;
    @BindView(R.id.re_view)
    RecyclerView mReView;

    HomeAdapter mHomeAdapter;
    /**
     * Banner entries from the latest homepage response, each read for picUrl, addressUrl and
     * jumpType. Stays null until the first response, so banner taps before then do nothing.
     */
    List<Map<String, String>> mBanner;
    /**
     * Whole parsed homepage response; values stay Object because Gson fills a generic map, so
     * every read is cast or stringified.
     */
    Map<String, Object> data;
    String pics = "";
    /**
     * Module permission flags: "0" makes the tile show a no-permission toast, and any other value
     * opens the module. These defaults hold until the first response arrives, so before it the
     * four query and management tiles deny while data analysis (sjfx "1") already opens.
     */
    private String hqcx = "0";//货权查询
    private String kccx = "0";//库存查询
    private String rkgl = "0";//入库管理
    private String ckgl = "0";//出库管理
    private String sjfx = "1";//数据管理
    /**
     * kzcgj, sjfx and hdcgj are filled with the response value plus "", so a missing key becomes
     * the text "null" instead of throwing. hdcgj is passed on as the "qx" extra.
     */
    private String kzcgj = "0";// 开证公司入口
    private String hdcgj = "0";// 货代公司入口
    private String kzcomId = "0";// 开证公司ID
    private String hdcomId = "0";// 货代公司ID

    /**
     * Both parameters are ignored; the fragment is returned with no arguments set.
     */
    public static MainNewFragment newInstance(String param1, String param2) {
        MainNewFragment fragment = new MainNewFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_main, container, false);
        // Binding must come before special() and every view access below, because the @BindView
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this, view);
        /* 这块需要对一部分用户进行单独的屏蔽 */
        special();
        // Greets the user by name, using an empty string when the stored name is null.
        tvHello.setText("您好，亲爱的"+(MyApplication.sApp.getUserInfo().getName()==null?"":MyApplication.sApp.getUserInfo().getName())); //用户名
        // Role "1" shows the customer sections, notice bar and company list; "2" shows the driver
        // block with outbound; "3" shows the driver block with inbound. Any other role, or a null
        // role, changes nothing, and the code only ever sets views to VISIBLE.
        if (MyApplication.sApp.getUserInfo() != null && MyApplication.sApp.getUserInfo().getRole() != null) {
            switch (MyApplication.sApp.getUserInfo().getRole()) {
                case "1":
                    llCustomer.setVisibility(View.VISIBLE);
                    mLayout_kh.setVisibility(View.VISIBLE);
                    tvQixuc.setVisibility(View.VISIBLE);
                    tvQixucLine.setVisibility(View.VISIBLE);
                    mReView.setVisibility(View.VISIBLE);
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


        // The adapter must exist before sendRequest below, because requestCallBack pushes the
        // company list into it.
        mHomeAdapter = new HomeAdapter(getActivity());
        // Builds WebViewActivity extras from the tapped row. jumpType "0" gives flag 0 with url =
        // content; otherwise flag 1 with url = content, unless content is empty, where it falls
        // back to flag 0 with url = comImg. Example: jumpType "1" and content "" end as flag 0
        // with the comImg address.
        mHomeAdapter.setmIOnItemClickListener(new HomeAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mHomeAdapter.dataList.get(position).get("name"));
                bundle.putString("url", mHomeAdapter.dataList.get(position).get("content"));
                if ("0".equals(mHomeAdapter.dataList.get(position).get("jumpType"))) {
                    bundle.putInt("flag", 0);
                } else {
                    bundle.putInt("flag", 1);
                    if (TextUtils.isEmpty(mHomeAdapter.dataList.get(position).get("content"))) {
                        bundle.putInt("flag", 0);
                        bundle.putString("url", mHomeAdapter.dataList.get(position).get("comImg"));
                    }
                }
                startNextActivity(bundle, WebViewActivity.class);
            }
        });
        mReView.setLayoutManager(new LinearLayoutManager(mActivity));
        mReView.setAdapter(mHomeAdapter);

        sendRequest();
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing null clears the list before reloading. The spinner stops at once instead
                // of waiting for the response.
                mHomeAdapter.notifyDataSetChanged(null);
                sendRequest();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Mirrors the list logic using addressUrl, with a fixed title. Example: jumpType "2" and
        // an empty addressUrl give url = picUrl and flag 0. The position matches mBanner because
        // the image list is built from it in the same order.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                // 网址url
                if (mBanner != null) {
                    bundle.putString("url", mBanner.get(position).get("addressUrl"));
                    bundle.putString("title", "详情");
                    if ("0".equals(mBanner.get(position).get("jumpType"))) {
                        bundle.putInt("flag", 0);
                    } else {
                        if (TextUtils.isEmpty(mBanner.get(position).get("addressUrl"))) {
                            bundle.putString("url", mBanner.get(position).get("picUrl"));
                            bundle.putInt("flag", 0);
                        } else {
                            bundle.putInt("flag", 1);
                        }
                    }
                    startNextActivity(bundle, WebViewActivity.class);
                }
            }
        });


        return view;
    }

    /**
     * Hides the freight data, trading and finance entries for a fixed set of accounts. INVISIBLE
     * keeps their space, so the neighbouring tiles do not shift. An empty or null account returns
     * early.
     */
    private void special() {
        String phone = MyApplication.sApp.getUserInfo().getAccount();
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        if (phone.equals("10000000001") || phone.equals("鲁B12345") || phone.equals("10000000002")) {
            rlHysj.setVisibility(View.INVISIBLE);
            llJypt.setVisibility(View.INVISIBLE);
            llJrfw.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One handler for every tile. The driver and customer safety-check tiles share a case and open
     * the same screen.
     */
    @OnClick({R.id.ll_ckqd, R.id.ll_ckgl, R.id.ll_hqcx, R.id.ll_kccx, R.id.ll_rkgl,
            R.id.ll_rkqd, R.id.ll_sjfx, R.id.ll_rqpx, R.id.ll_kh_notice, R.id.ll_jypt,
            R.id.ll_yqzx, R.id.ll_hydt, R.id.ll_rkls, R.id.ll_ckls, R.id.ll_notice, R.id.ll_hysj, R.id.ll_jrfw,
            R.id.ll_hdgs, R.id.ll_kzgs,R.id.drv_ll_rqpx})
    void onclick(View view) {
        switch (view.getId()) {

            //入库签单
            case R.id.ll_rkqd: {
                startNextActivity(null, RkzlListActivity.class);
                break;
            }
            //出库签单
            case R.id.ll_ckqd: {//弹窗显示协议
                // Outbound signing only shows the agreement here. The list screen opens later,
                // from the saveRead callback, after the user confirms.
                showXieyPopupWindow();
                break;
            }
            //货权查询
            case R.id.ll_hqcx: {
                // Certification is checked before the module flag, so a user whose status is not
                // "3" gets the certification toast even when hqcx allows access. The status is
                // refreshed from rzStatus on every homepage response.
                String renzheng = MyApplication.sApp.getUserInfo().getRenzheng();
                //认证状态为 3（已认证）才能进入
                if (renzheng != null && renzheng.equals("3")){
                    if ("0".equals(hqcx)) {
                        showToast("该模块无权限");
                    } else {
                        startNextActivity(null, HqListActivity.class);
                    }
                }else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                }

                break;
            }
            //库存查询
            case R.id.ll_kccx: {
                String renzheng = MyApplication.sApp.getUserInfo().getRenzheng();
                //认证状态为 3（已认证）才能进入
                if (renzheng != null && renzheng.equals("3")){
                    if ("0".equals(kccx)) {
                        showToast("该模块无权限");
                    } else {
                        startNextActivity(null, KcListActivity.class);
                    }
                }else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                }

                break;
            }
            case R.id.drv_ll_rqpx:
            case R.id.ll_rqpx: {//安检
                startNextActivity(null, CkPlanCommentActivity.class);
                break;
            }
            //入库管理
            case R.id.ll_rkgl:{
                String renzheng = MyApplication.sApp.getUserInfo().getRenzheng();
                //认证状态为 3（已认证）才能进入
                if (renzheng != null && renzheng.equals("3")){
                    if ("0".equals(rkgl)) {
                        showToast("该模块无权限");
                    } else {
                        startNextActivity(null, RkdtListActivity.class);
                    }
                }else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                }
                break;
            }
            //出库管理
            case R.id.ll_ckgl:{
                String renzheng = MyApplication.sApp.getUserInfo().getRenzheng();
                //认证状态为 3（已认证）才能进入
                if (renzheng != null && renzheng.equals("3")){
                    if ("0".equals(ckgl)) {
                        showToast("该模块无权限");
                    } else {
                        startNextActivity(null, CkPlanListNewActivity.class);
                    }
                }else {
                    showToast("请到【个人中心】→【认证管理】提交认证，通过后才能查看");
                }

                break;
            }
            //第一个  数据分析
            case R.id.ll_sjfx:
                // Checks the same sjfx flag as the ll_hysj case below. Because the default is "1",
                // this opens AnalysisActivity even before any response.
                if ("0".equals(sjfx)) {
                    showToast("该模块无权限");
                } else {
                    startNextActivity(null, AnalysisActivity.class);
                }
                break;
            //入库历史
            case R.id.ll_rkls: {
                startNextActivity(null, RkHistoryListActivity.class);
                break;
            }
            //出库历史
            case R.id.ll_ckls: {
                startNextActivity(null, CkHistoryListActivity.class);
                break;
            }
            //客户通知
            case R.id.ll_kh_notice:
            case R.id.ll_notice: {
                startNextActivity(null, NoticeListActivity.class);
                break;
            }
            //交易平台
            case R.id.ll_jypt: {
                // The trading and finance tiles open the same JyptActivity and differ only in the
                // "title" extra.
                Bundle b = new Bundle();
                b.putString("title", "交易平台");
                startNextActivity(b, JyptActivity.class);
                break;
            }
            //金融服务
            case R.id.ll_jrfw: {
                Bundle b = new Bundle();
                b.putString("title", "金融服务");
                startNextActivity(b, JyptActivity.class);
                break;
            }
            //数据分析
            case R.id.ll_hysj: {
                if ("0".equals(sjfx)) {
                    showToast("该模块无权限");
                } else {
                    startNextActivity(null, AnalysisActivity.class);
                }
                break;
            }
            //货运动态
            case R.id.ll_hydt: {
                // The same news list activity gets "type" "1" here and "2" for ll_yqzx.
                Bundle b = new Bundle();
                b.putString("type", "1");
                startNextActivity(b, YqNewsListActivity.class);
                break;
            }
            //疫情专区
            case R.id.ll_yqzx: {
                Bundle b = new Bundle();
                b.putString("type", "2");
                startNextActivity(b, YqNewsListActivity.class);
                break;
            }
            //开证公司
            case R.id.ll_kzgs: {
                // Both company tiles open CommpayKzActivity, told apart by the "flag" extra, "0"
                // here and "1" below. This one adds kzcomId and the other adds hdcgj as "qx".
                Bundle b = new Bundle();
                b.putString("title", "开证公司");
                b.putString("flag", "0");
                b.putString("kzcomId",kzcomId);
                startNextActivity(b, CommpayKzActivity.class);
                break;
            }

            //货代公司
            case R.id.ll_hdgs: {
                Bundle b = new Bundle();
                b.putString("title", "货代公司");
                b.putString("flag", "1");
                b.putString("qx", hdcgj);
                startNextActivity(b, CommpayKzActivity.class);
                break;
            }

        }
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        // The only parameter is the current user's id. The result arrives in requestCallBack as
        // RequestType.homepage.
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.homepageNew(map), RequestType.homepage, true);
    }

    // 记录已阅读安全须知
    private void saveRead() {
        // Sends the user id and the getCph() value as plateNumber. Both outcomes are handled under
        // RequestType.saveRead.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("plateNumber", MyApplication.sApp.getUserInfo().getCph());
        sendRequest(client.saveSafetyNotice(params), RequestType.saveRead, true);
    }


    @Override
    public void requestCallBack(String json, RequestType type) {
        switch (type) {
            case homepage: {
                // Gson turns nested JSON arrays into lists of maps, so the casts below to
                // List<Map<String, String>> are unchecked and only hold if the server returns that
                // shape.
                data = mGson.fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                mBanner = (List<Map<String, String>>) data.get("banner");
                List<Map<String, String>> dictList = (List<Map<String, String>>) data.get("companyList");
                // A missing companyList passes null, which clears the list the same way a
                // pull-to-refresh does.
                mHomeAdapter.notifyDataSetChanged(dictList);

                // The banner is rebuilt only for a non-empty list. An empty or missing banner
                // array leaves the images from the last load.
                if (mBanner != null && mBanner.size() != 0) {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < mBanner.size(); i++) {
                        images.add(mBanner.get(i).get("picUrl"));
                        String pic = mBanner.get(i).get("picUrl");
                    }
                    banner.setImages(images)
                            .setImageLoader(new BannerImageLoader())
                            .setIndicatorGravity(BannerConfig.CENTER)
                            .start();
                }
                // notice, hqcx, ckgl, kccx, rkgl and rzStatus are read with toString(), so a
                // missing key throws NullPointerException here. The "+ \"\"" reads below give
                // "null" instead, and "null" is not "0", so such a flag counts as granted.
                tvNotice.setText(data.get("notice").toString());
                mKhNotice.setText(data.get("notice").toString());
                hqcx = data.get("hqcx").toString();
                ckgl = data.get("ckgl").toString();
                kccx = data.get("kccx").toString();
                rkgl = data.get("rkgl").toString();
                kzcgj = data.get("kzcgj") + "";
                //第一个 数据管理入口
                sjfx = data.get("sjfx") + "";
                hdcgj = data.get("hdcgj") + "";
                // Writes the fresh certification status back into the shared user info, which is
                // what the certification checks in onclick read.
                UserBean userBean = MyApplication.sApp.getUserInfo();
                userBean.setRenzheng(data.get("rzStatus").toString());
                MyApplication.sApp.setUserInfo(userBean);

                break;
            }
            case saveRead: {
                // After the safety notice is recorded, the outbound list opens. requestFailed
                // opens it too, so the user reaches the list either way.
                startNextActivity(null, CkzlListActivity.class);
                break;
            }
        }
    }

    @Override
    public void requestFailed(String errorMsg, RequestType type) {
        // Any failure shows its message, and only saveRead also navigates. A failed homepage load
        // keeps the previous data and flags.
        showToast(errorMsg);
        switch (type) {
            case saveRead: {
                startNextActivity(null, CkzlListActivity.class);
                break;
            }
        }
    }






    /************************************ poppupwindow ************************************/

    protected void showXieyPopupWindow() {
        // The popup is built only once, together with its listeners, and each later call just dims
        // the window and shows it again.
        if (mXiePopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_xieyi, null);
            mXiePopupWindow = new PopupWindow(getActivity());
            mXiePopupWindow.setContentView(view);
            mXiePopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mXiePopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            RelativeLayout layout_main = (RelativeLayout) view.findViewById(R.id.ll_main);
            LinearLayout layout_bottom = (LinearLayout) view.findViewById(R.id.layout_bottom);

            // Tapping the main area closes the popup without recording anything. Only the bottom
            // area calls saveRead, which leads on to the list.
            layout_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXiePopupWindow.dismiss();
                }
            });
            layout_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mXiePopupWindow.dismiss();
                    saveRead();
                }
            });
            // 不获取焦点
            mXiePopupWindow.setFocusable(false);
            // 不响应外部点击
            mXiePopupWindow.setOutsideTouchable(false);
            mXiePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Every way of closing the popup runs this listener, which brings the window alpha
            // back to 1.
            mXiePopupWindow.setOnDismissListener(new poponDismissListener());
        }
        // 弹出时背景变暗，消失时恢复
        backgroundAlpha(0.7f);
        // 最后是显示PopupWindow的位置,onCreateView中LinearLayout的顶部位置即可
        int[] location = new int[2];
        mLayoutHome.getLocationOnScreen(location);
        // With MATCH_PARENT width and height, NO_GRAVITY and offset 0,0, the popup covers the
        // whole window. mLayoutHome only supplies the window to attach to.
        mXiePopupWindow.showAtLocation(mLayoutHome, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: 0.7 dims the screen behind the popup and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full brightness when the agreement popup closes, whether from the main area or the
     * confirm button.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            mXiePopupWindow.dismiss();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the banner library's playback before the fragment is destroyed.
        banner.releaseBanner();
        super.onDestroy();
    }
}
