/*
 * Shows a paged history list for the logged-in user, optionally narrowed by a start and end date
 * picked in a drop-down popup. Every resume, pull-to-refresh or confirmed filter clears the
 * adapter, resets currentPage to 1 and sends a request with the user id, date range, page size and
 * page index. Scrolling to the end increments currentPage and requests the next page.
 * requestCallBack hands each parsed page to the adapter and steps currentPage back when a page
 * comes back empty, as requestFailed does on failure, so that page is asked for again next time.
 */
package com.calrira.app.zhonglin.home;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.calrira.app.zhonglin.adapter.RkHistoryAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库历史
 */
public class RkHistoryListActivity extends BaseAutoActivity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    /**
     * Built on the first filter tap and reused afterwards, so its heading and listeners are set
     * only then.
     */
    PopupWindow mPopup;

    /**
     * Empty strings mean no date filter. They change only when the popup's confirm button is
     * pressed, not when dates are picked or reset.
     */
    String dateStart = "", dateEnd = "";

    RkHistoryAdapter adapter;
    /**
     * A 1-based page index, sent as pageIndex.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rk_history_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RkHistoryListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes to the foreground, including right after
        // onCreate.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("入库历史");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_right,})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                // The heading text takes effect only on the first call, when the popup is built.
                showPopupWindow("签到时间");
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));// 布局管理器。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 某Item被点击。
                Map<String, String> model = adapter.dataList.get(position);
            }
        });
        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        // Load-more events go to mLoadMoreListener, which advances currentPage before requesting.
        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        adapter = new RkHistoryAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 下拉刷新。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The spinner is stopped right after the request is sent, not when its response
            // arrives.
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);
        }
    };
    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before the request. requestCallBack and requestFailed step it
            // back if that page yields nothing.
            currentPage++;
            sendRequest();
        }
    };

    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("dateStart", dateStart);
        params.put("dateEnd", dateEnd);
        // pageIndex together with Const.PAGESIZE selects the slice; for example, page 3 asks for
        // the third block of that size.
        params.put("pageSize", Const.PAGESIZE + "");
        params.put("pageIndex", currentPage + "");
        sendRequest(client.rkHistory(params), RequestType.rkHistory);
    }

    @Override
    public void requestCallBack(String json, RequestType type) {
        switch (type) {
            case rkHistory:
                // Each row is parsed as a map of string fields. A null result is handled below the
                // same way as an empty list.
                List<Map<String, String>> dataList = mGson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(dataList);
                // The first argument reports whether this page was empty, and the second that more
                // data may follow.
                recyclerView.loadMoreFinish(dataList == null || dataList.size() == 0, true);
                if (dataList == null || dataList.size() == 0) {
                    // For example, load-more moves currentPage from 2 to 3; if page 3 is empty, it
                    // goes back to 2, so the next load-more asks for 3 again. An empty first page
                    // would give 0, hence the clamp to 1.
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;

        }
    }

    @Override
    public void requestFailed(String error, RequestType type) {
        if (type == RequestType.rkHistory) {
            // Steps the page back so the failed page is asked for again, never below 1.
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            // Reports a non-empty page with more to come, so the load-more footer stays available
            // for another try.
            recyclerView.loadMoreFinish(false, true);
        }
    }

    protected void showPopupWindow(String menuId) {
        if (mPopup == null) {
            // Inflated without a parent, so the layout's root parameters are not applied; the
            // popup sets its own width and height below.
            View popupView = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(popupView);
            mPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout llMain = (LinearLayout) popupView.findViewById(R.id.ll_main);
            LinearLayout llDateStart = (LinearLayout) popupView.findViewById(R.id.ll_date_start);
            LinearLayout llDateEnd = (LinearLayout) popupView.findViewById(R.id.ll_date_end);
            final TextView tvDateStart = (TextView) popupView.findViewById(R.id.tv_date_start);
            final TextView tvDateEnd = (TextView) popupView.findViewById(R.id.tv_date_end);
            Button btnReset = (Button) popupView.findViewById(R.id.btn_reset);
            Button btnConfirm = (Button) popupView.findViewById(R.id.btn_confirm);
            TextView tvName = (TextView) popupView.findViewById(R.id.tv_name);
            tvName.setText(menuId);
            // Tapping the ll_main area closes the popup without applying any filter.
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });

            llDateStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(tvDateStart);
                }
            });
            llDateEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(tvDateEnd);
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears only the displayed dates; the filter in effect stays until confirm is
                    // pressed.
                    tvDateStart.setText("");
                    tvDateEnd.setText("");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the displayed dates into the filter, closes the popup and reloads
                    // from page 1 with the new range.
                    dateStart = tvDateStart.getText().toString();
                    dateEnd = tvDateEnd.getText().toString();
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            // Focusable, outside-touchable and a background drawable together let outside touches
            // or Back close the popup, which then runs poponDismissListener.
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // 每次弹出时都调暗背景，关闭时恢复
        backgroundAlpha(0.7f);
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        // Places the popup just below the top bar: y is the bar's screen top plus its height, for
        // example 60 + 120 = 180, with x at 0 for a full-width popup.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    /*********************
     * PopupWindow监听
     ******************/
    class poponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Undoes both effects of a popup being shown: the window alpha returns to 1 and the filter
         * icon switches back.
         */
        @Override
        public void onDismiss() {
            // 在dismiss中恢复透明度
            backgroundAlpha(1f);// 取值范围0.0f-1.0f 数值越小，背景越透明
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, with no separate overlay. A value of 0.7
        // dims it while the popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void selectDate(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so one is added. Month and day are zero-padded;
                // for example, month index 8 and day 7 give a date ending in -09-07.
                month += 1;
                String date = year + "-" + (month < 10 ? "0" + month : month) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                textView.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
