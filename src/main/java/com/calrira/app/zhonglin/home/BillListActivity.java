/*
 * Shows the entries of one bill, whose id the launching screen passes in, as a paged list that can
 * be narrowed by a start and end date. onResume restarts at page 1 on every resume,
 * pull-to-refresh does the same, and scrolling to the end requests the next page. Each request
 * sends the user id, the chosen dates, the page and the bill id. The filter button opens a date
 * popup whose Confirm copies the picked dates into dateStart and dateEnd and refreshes. Dismissing
 * the popup restores the window's opacity and the filter icon.
 */
package com.calrira.app.zhonglin.home;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calrira.app.zhonglin.adapter.BillAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListActivity extends BaseAutoActivity {
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    BillAdapter adapter;
    /**
     * Built on first use by showPopupWindow and reused after, so the picked dates stay in its text
     * views between openings.
     */
    PopupWindow mPopup;
    /**
     * Bill id from the launching extras, sent with every page request.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("BillListActivity", this);// 存入栈管理
        mRefreshLayout.setOnRefreshListener(mRefreshListener);// 下拉监听
        // Requires extras holding "id", as BillAllActivity's row click supplies; without any
        // extras getExtras returns null and this line throws.
        id = getIntent().getExtras().getString("id");
        // The adapter must exist before onResume, whose refresh hands replies to it.
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first request is made here rather than in onCreate, so the list reloads from page 1
        // each time the screen returns to the foreground.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("账单管理");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        // Shows the filter button that opens the date popup.
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            BillListActivity.this.onRefresh();
            mRefreshLayout.setRefreshing(false);
        }
    };

    private void onRefresh() {
        // Shared by pull-to-refresh, onResume and the popup's Confirm: the adapter is notified
        // with null, the counter goes back to 1, and page 1 is requested with the current date
        // filters.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                // The icon switches to its selected look here and back in poponDismissListener
                // when the popup closes.
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow("时间筛选");// 设置条件模块
                break;
        }
    }

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage++;
            sendRequest();
        }
    };

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));// 布局管理器。

        // 点击监听。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String, String> map = adapter.dataList.get(position);
            }
        });

        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。

        // 设置adapter
        adapter = new BillAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Date filters sent with each request. They stay empty until a date is confirmed in the popup.
     * Reset only clears the popup's text, and nothing reaches these fields until Confirm copies
     * it.
     */
    String dateStart = "", dateEnd = "";
    /**
     * 1-based page index; load-more raises it, and empty replies or failed later pages lower it,
     * never below 1.
     */
    int currentPage = 1;

    private void sendRequest() {
        Map<String, String> form = new HashMap<>();
        form.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        form.put("dateStart", dateStart);
        form.put("dateEnd", dateEnd);
        form.put("pageSize", Const.PAGESIZE + "");
        form.put("pageIndex", currentPage + "");
        form.put("id", id);
        sendRequest(client.bill(form), RequestType.bill);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case bill:
                List<Map<String, String>> list = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(list);
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                // On page 2, an empty reply returns the counter to 1 so the next load-more asks
                // for page 2 again. On page 1 the counter drops to 0 and is clamped back to 1.
                if (list == null || list.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType type) {
        switch (type) {
            case bill:
                // A failed later page is stepped back so the next load asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                    recyclerView.loadMoreFinish(false, true);
                }
                break;
        }
    }

    protected void showPopupWindow(String name) {
        // The popup and its listeners are created once; later calls only dim the window and show
        // it.
        if (mPopup == null) {
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout llMain = (LinearLayout) view.findViewById(R.id.ll_main);
            LinearLayout llDateStart = (LinearLayout) view.findViewById(R.id.ll_date_start);
            LinearLayout llDateEnd = (LinearLayout) view.findViewById(R.id.ll_date_end);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvDateStart = (TextView) view.findViewById(R.id.tv_date_start);
            TextView tvDateEnd = (TextView) view.findViewById(R.id.tv_date_end);
            Button btnReset = (Button) view.findViewById(R.id.btn_reset);
            Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
            tvName.setText(name);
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
                    tvDateStart.setText("");
                    tvDateEnd.setText("");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateStart = tvDateStart.getText().toString();
                    dateEnd = tvDateEnd.getText().toString();
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            // A background drawable together with outside-touchable lets taps outside the popup
            // dismiss it; ll_main's own click listener dismisses it too.
            mPopup.setBackgroundDrawable(new BitmapDrawable());

            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // Dims the activity window to 70% opacity while the popup shows; poponDismissListener sets
        // it back to 1.
        backgroundAlpha(0.7f);//透明度
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        // Places the popup's top edge just under the top bar, full width from x 0: a bar at screen
        // y 60 with height 120 puts the popup at y 180.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismissal, whether by outside touch, ll_main or Confirm, and undoes the
     * dimming and icon change made on opening.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    private void selectDate(final TextView textView) {
        Calendar calendar = java.util.Calendar.getInstance();
        // The dialog opens on the current date from the device calendar.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added. Month and day below 10 get a
                // leading zero, so month index 2 and day 5 become 03 and 05 in the year-MM-dd
                // text.
                monthOfYear = monthOfYear + 1;
                String date = year + "-" + (monthOfYear < 10 ? "0" + monthOfYear : monthOfYear) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                textView.setText(date);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
