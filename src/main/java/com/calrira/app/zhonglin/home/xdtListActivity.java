/*
 * Shows a paged, pull-to-refresh list of box records fetched through the xdt request. The list is
 * filtered by the order number passed in the intent, the box number typed into the search field
 * and a status picked in a popup. Resume, pull-down, the search tap and the popup's confirm all go
 * through onRefresh, which resets the page to 1 and calls sendRequest; scrolling to the end bumps
 * the page and requests again. Results land in requestCallBack or requestFailed, which share
 * currentPage with the load-more listener and step it back when a page is empty or fails. Tapping
 * a row opens RkxInfoListActivity with that row's boxNumber.
 */
package com.calrira.app.zhonglin.home;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.XdtAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class xdtListActivity extends BaseAutoActivity {
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.et_boxnumber)
    EditText etBoxnumber;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Built on the first filter tap and reused afterwards, so the highlighted status option stays
     * as it was between openings.
     */
    PopupWindow mPopup;
    /**
     * Page numbers start at 1. Only onRefresh puts it back to 1, and load-more, the empty-page
     * rollback in requestCallBack and the rollback in requestFailed move it.
     */
    int currentPage = 1;
    /**
     * Created in initRecyclerView during onCreate, before onResume can reach onRefresh, which uses
     * it straight away.
     */
    XdtAdapter adapter;
    /**
     * Sent as the status parameter; the popup options set it to "1", "2" or "3", and "1" is both
     * the starting value and what reset restores.
     */
    String status = "1";
    /**
     * Read from the intent extra orderNumber and sent as orderNumberId; it is null when the extra
     * is absent.
     */
    String orderNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xdt_list);
        // The annotated view fields stay null until this bind, so it must come before any use of
        // them below.
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("xdtListActivity", this);
        orderNumber = getIntent().getStringExtra("orderNumber");

        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        //初始化Adapter
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen becomes visible, including the first start and
        // coming back from the detail screen.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("箱动态");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * ll_right highlights the filter icon and opens the popup, and the dismiss listener swaps the
     * icon back; ll_search reruns the query from page 1 with the field's current text.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.ll_search})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
            case R.id.ll_search:
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化RecyclerView。
     */
    private void initRecyclerView() {
        // 设置布局管理器。
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setSwipeItemClickListener(itemClickListener);

        // 加载更多的监听。
        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多View。
        // Each load-more event increments currentPage before requesting, so the request always
        // names the next page.
        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。

        adapter = new XdtAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 列表条目点击
     */
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // position indexes adapter.dataList directly, so the row tapped must match that list's
            // order.
            Map<String, String> map = adapter.dataList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("boxId", map.get("boxNumber"));
            startNextActivity(bundle, RkxInfoListActivity.class);
        }
    };

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The outer onRefresh only sends the request, so the spinner is stopped at once rather
            // than when the response arrives.
            xdtListActivity.this.onRefresh();
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 刷新处理数据
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * 上拉加载监听。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Example: with page 2 loaded, scrolling to the end asks for page 3; if it comes back
            // empty or fails, the counter returns to 2, so the next scroll asks for page 3 again.
            currentPage++;
            sendRequest();
        }
    };

    /**
     * 请求接口
     */
    private void sendRequest() {
        // The search text and status are read at call time, so text edited without tapping search
        // still affects later load-more pages.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("orderNumberId", orderNumber);
        map.put("boxNumber", etBoxnumber.getText().toString().trim());
        map.put("status", status);
        // pageSize is Const.PAGESIZE and pageIndex is the 1-based currentPage, both sent as
        // strings.
        map.put("pageSize", Const.PAGESIZE + "");
        map.put("pageIndex", currentPage + "");
        sendRequest(client.xdt(map), RequestType.xdt);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case xdt:
                // The body is parsed as a JSON array of string-to-string objects; each map is one
                // row and needs a boxNumber for the row click to work.
                List<Map<String, String>> listData = mGson.fromJson(result,
                        new TypeToken<List<Map<String, String>>>() {
                        }.getType());
                adapter.notifyDataSetChanged(listData);

                // The first argument reports whether this page was empty; hasMore is passed as
                // true in both cases, so later scrolls keep firing load-more.
                recyclerView.loadMoreFinish(listData == null || listData.size() == 0, true);
                // An empty page brings nothing new, so the counter goes back one, floored at 1; an
                // empty page 1 from a refresh stays at 1.
                if (null == listData || listData.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(String msg, RequestType requestType) {
        if (requestType == RequestType.xdt) {
            // Any failed xdt request rolls the page back the same way; after a failed refresh, 1
            // drops to 0 and is clamped back to 1.
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            // Reported as not empty with more to come, so scrolling again retries the same page.
            recyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * The view tree and listeners are built only on the first call; every call dims the window and
     * shows the popup directly under the top bar.
     */
    protected void showPopupWindow() {
        if (mPopup == null) {
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_status, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout layout = view.findViewById(R.id.ll_main);
            final TextView tvAll = view.findViewById(R.id.tv_all);
            final TextView tvRk = view.findViewById(R.id.tv_rk);
            final TextView tvCk = view.findViewById(R.id.tv_ck);
            // A tap on the ll_main area closes the popup without changing status or requesting
            // anything.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            Button btnReset = view.findViewById(R.id.btn_reset);
            Button btnConfirm = view.findViewById(R.id.btn_confirm);

            // The three options and reset only change status and the highlight; nothing is
            // requested until confirm dismisses the popup and calls onRefresh.
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = "1";
                    tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvAll.setBackgroundResource(R.drawable.shape_border_green);
                    tvRk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvRk.setBackgroundResource(R.color.bg_gray);
                    tvCk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvCk.setBackgroundResource(R.color.bg_gray);
                }
            });
            tvRk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = "2";
                    tvAll.setTextColor(getResources().getColor(R.color.text_gray));
                    tvAll.setBackgroundResource(R.color.bg_gray);
                    tvRk.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvRk.setBackgroundResource(R.drawable.shape_border_green);
                    tvCk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvCk.setBackgroundResource(R.color.bg_gray);
                }
            });
            tvCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = "3";
                    tvAll.setTextColor(getResources().getColor(R.color.text_gray));
                    tvAll.setBackgroundResource(R.color.bg_gray);
                    tvRk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvRk.setBackgroundResource(R.color.bg_gray);
                    tvCk.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvCk.setBackgroundResource(R.drawable.shape_border_green);
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = "1";
                    tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvAll.setBackgroundResource(R.drawable.shape_border_green);
                    tvRk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvRk.setBackgroundResource(R.color.bg_gray);
                    tvCk.setTextColor(getResources().getColor(R.color.text_gray));
                    tvCk.setBackgroundResource(R.color.bg_gray);
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            //设置点击弹窗外隐藏自身
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            //关闭事件
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        //设置背景半透明
        backgroundAlpha(0.7f);
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        // x is 0, and y is the top bar's screen top plus its height, so the popup's top edge sits
        // on the bar's bottom edge.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0,
                location[1] + llTopbar.getHeight());
    }

    //设置屏幕背景透明效果
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.7 while the popup is open, and onDismiss
        // restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 添加poponwindow关闭事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Runs on every way the popup closes (confirm, ll_main tap, outside tap), so the
            // dimming and the filter icon are reset each time.
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }

    }

}
