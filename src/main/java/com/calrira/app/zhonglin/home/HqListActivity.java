/*
 * Lists 货权 records page by page for the logged-in user, filtered by the order-number box and an
 * optional 开征公司 choice, and shows the totals the server returns. Refresh, search, popup confirm
 * and reset all go through onRefresh, which starts again at page 1, while scrolling to the end
 * asks for the next page. Each hqcx request reads currentPage, the order-number text and kzgsId at
 * the moment it is sent. requestCallBack feeds each page to HqAdapter and steps currentPage back
 * when a page is empty, and requestFailed does the same on an error. The filter popup is built on
 * its first showing and dims the window while it is open.
 */
package com.calrira.app.zhonglin.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calrira.app.zhonglin.adapter.HqAdapter;
import com.calrira.app.zhonglin.adapter.SelectOneAdapter;
import com.calrira.app.zhonglin.bean.AllSelectInfo;
import com.calrira.app.zhonglin.bean.HqBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HqListActivity extends BaseAutoActivity {

    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.et_ordernumber)
    EditText etOrdernumber;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_fh)
    TextView tvFh;
    @BindView(R.id.tv_rk)
    TextView tvRk;
    @BindView(R.id.tv_ck)
    TextView tvCk;

    HqAdapter adapter;

    // 筛选框的
    SelectOneAdapter mSelectOneAdapter;
    /**
     * Created on the first showPopupWindow call and reused afterwards, so its views and listeners
     * are set up only once.
     */
    PopupWindow mPopup;

    /**
     * Page index starting at 1 and sent as pageIndex. Load-more raises it before sending; an empty
     * or failed page lowers it again, never below 1.
     */
    int currentPage = 1;

    /**
     * Id of the company picked in the popup, sent as kzgs. It is empty until an item is tapped,
     * and reset sets it back to empty.
     */
    private String kzgsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hq_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("HqListActivity", this);

        // Pull-to-refresh goes through mRefreshListener, which repeats onRefresh's steps and then
        // stops the spinner.
        mRefreshLayout.setOnRefreshListener(mRefreshListener);

        mSelectOneAdapter = new SelectOneAdapter(mActivity);

        // initRecyclerView must run before onRefresh, because onRefresh uses the adapter that
        // initRecyclerView creates.
        initRecyclerView();
        onRefresh();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void configActionBar() {
        title.setText("货权查询");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_search, R.id.ll_right})
    void onclick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_search:
                onRefresh();
                break;
            case R.id.ll_right://筛选


                // The first tap only requests the company list; the popup opens from
                // requestCallBack when the stockCondition response arrives. Once the list is
                // loaded, later taps open the popup at once.
                if (mSelectOneAdapter.dataList == null || mSelectOneAdapter.dataList.size() == 0) {
                    selectRequest();
                } else {
                    imageFilter.setImageResource(R.drawable.icon_filter_select);
                    showPopupWindow("签到时间");
                }
                break;
        }
    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Each row is a map built from the server response; its id value is passed as the
                // id extra to FhListActivity.
                Map<String, String> temp = adapter.dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", temp.get("id"));
                startNextActivity(bundle, FhListActivity.class);
            }
        });
        recyclerView.useDefaultLoadMore();
        // Load-more calls reach mLoadMoreListener, which asks for the next page.
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new HqAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh() {
        // The adapter is handed null before page 1 is requested; the page results then reach it
        // one by one through requestCallBack.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * RecyclerView 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the request so pageIndex names the next page, e.g. 2 after the first
            // page. requestCallBack or requestFailed lowers it again if that page brings nothing.
            currentPage++;
            sendRequest();
        }
    };

    /**
     * SwipeRecyclerView 刷新
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            // The spinner is stopped right after the request is sent, not when the response
            // arrives.
            mRefreshLayout.setRefreshing(false);
        }
    };

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // The box's current text is sent with every page request. Editing it without searching
        // therefore changes what later load-more pages ask for.
        map.put("orderNumber", etOrdernumber.getText().toString());
        map.put("pageSize", "" + Const.PAGESIZE);
        map.put("pageIndex", "" + currentPage);
        map.put("kzgs", kzgsId);
        sendRequest(client.hqcx(map), RequestType.hqcx);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case hqcx:
                HqBean bean = mGson.fromJson(result, HqBean.class);
                List<Map<String, String>> list = bean.getDataList();
                adapter.notifyDataSetChanged(list);
                // The first argument tells the list whether this page was empty; hasMore is always
                // passed as true.
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                /*如果接口返回的datalist 是空，那么在加载的时候 判断datalist是否等于空，如果是空  currentPage--*/
                if (list == null || list.size() == 0) {
                    // E.g. if page 3 comes back empty, currentPage drops to 2, so the next
                    // load-more asks for page 3 again. An empty page 1 gives 0, which is clamped
                    // back to 1.
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                // Each total is shown after its label, and a missing value is shown as an empty
                // string rather than the text null.
                tvCk.setText("出库：" + (bean.getCk() == null ? "" : bean.getCk()));
                tvRk.setText("入库：" + (bean.getRk() == null ? "" : bean.getRk()));
                tvFh.setText("放货：" + (bean.getFh() == null ? "" : bean.getFh()));
                tvSy.setText("剩余：" + (bean.getSy() == null ? "" : bean.getSy()));
                break;
            case stockCondition:
                AllSelectInfo selectInfo = mGson.fromJson(result, new TypeToken<AllSelectInfo>() {
                }.getType());

                // Response to the filter tap: fills the popup's list, switches the filter icon to
                // its selected image and opens the popup.
                mSelectOneAdapter.notifyDataSetChanged(selectInfo.getCompanyKz());
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow("签到时间");
                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType type) {
        // Only hqcx failures are handled. The page number is rolled back as for an empty page, and
        // load-more is finished with hasMore true; other failures are ignored.
        if (type == RequestType.hqcx) {
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private void selectRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.stockCondition(map), RequestType.stockCondition);
    }


    /**
     * poponWindow显示
     */
    protected void showPopupWindow(final String viewName) {
        // This block runs only once. Its listeners read kzgsId and the adapter at click time, so
        // later values of those apply.
        if (mPopup == null) {
            // 利用layoutInflater获得View
            LayoutInflater inflater = LayoutInflater.from(getApplication());
            View view = inflater.inflate(R.layout.popupwindow_huoq, null);

            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);

            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_view_hq);
            Button reset = (Button) view.findViewById(R.id.btn_reset);
            Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

            // Companies are laid out four per row, and the spacing decoration is given the same
            // column count of 4.
            recycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
            recycler.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));

            recycler.setHasFixedSize(true);
            recycler.setNestedScrollingEnabled(false);


            mSelectOneAdapter.setItemClickListener(new SelectOneAdapter.IOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a company only records kzgsId and marks the row; the list is not
                    // reloaded until confirm or reset is pressed.
                    kzgsId = mSelectOneAdapter.dataList.get(position).getId();
                    mSelectOneAdapter.setSelectItem(position);
                    mSelectOneAdapter.notifyDataSetChanged();
                }
            });
            recycler.setAdapter(mSelectOneAdapter);

            // A touch on the ll_main area dismisses the popup without reloading, and kzgsId keeps
            // the pick for the next request.
            ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the filter and reloads at once, but leaves the popup open.
                    kzgsId = "";
                    mSelectOneAdapter.setSelectItem(-1);
                    mSelectOneAdapter.notifyDataSetChanged();
                    onRefresh();
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            // 支持点击Back键关闭PopupWindow
            mPopup.setFocusable(true);
            // 点击外边可消失
            mPopup.setOutsideTouchable(true);
            // A background drawable is set so that the outside-touch and back-key dismissal
            // configured above take effect.
            mPopup.setBackgroundDrawable(new BitmapDrawable());

            poponDismissListener poponDismissListener = new poponDismissListener();
            // On any dismissal the listener restores the window alpha to 1 and resets the filter
            // icon, undoing what is done before each showing.
            mPopup.setOnDismissListener(poponDismissListener);
        }
        // 设置透明度
        backgroundAlpha(0.7f);
        // On every version except Android 7.0 (API 24), the popup drops down below llTopbar. On
        // 7.0 it is placed by screen coordinates at x 0 and y equal to the bar's top plus its
        // height; e.g. a bar at y 72 with height 96 puts the popup at 168.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            mPopup.showAsDropDown(llTopbar);
        } else {
            int[] location = new int[2];
            llTopbar.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, y + llTopbar.getHeight());
        }
    }

    /**
     * Changes the alpha of the whole activity window. 0.7 dims it while the popup is shown, and
     * the dismiss listener sets it back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * An inner class, so it can reach backgroundAlpha and imageFilter in the enclosing activity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }

    }
}
