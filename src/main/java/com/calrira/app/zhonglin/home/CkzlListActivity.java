/*
 * Shows a paged list of outbound instructions for the logged-in user, with an optional start/end
 * date filter chosen in a drop-down popup. Every reload resets currentPage to 1 and calls
 * sendRequest, which sends userId, the two filter dates, page size and page index. A
 * pull-to-refresh, a return to the foreground or a confirmed filter triggers a reload, and
 * scrolling to the end asks for the next page. requestCallBack hands each parsed page to the
 * adapter; requestFailed and empty pages step currentPage back so the same page is asked for
 * again.
 */
package com.calrira.app.zhonglin.home;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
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
import com.calrira.app.zhonglin.adapter.CkzlAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkzlListActivity extends BaseAutoActivity {

    /**
     * Top bar; the popups are placed relative to its on-screen position.
     */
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
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    PopupWindow mPopup;
    PopupWindow mXiePopupWindow;
    CkzlAdapter adapter;
    /**
     * Filter bounds sent with every request; they stay empty until the popup's confirm button
     * copies the picked dates in, and they survive later refreshes.
     */
    String dateStart = "";
    String dateEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ckzl_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkzlListActivity", this);

        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("出库指令");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right: // 头部过滤按钮
                showPopupWindow("签到时间");
                break;
        }
    }

    /**
     * The load-more listener only advances the page and requests it; results arrive through
     * requestCallBack.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String, String> map = adapter.dataList.get(position);
            }
        });
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new CkzlAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh restarts at page 1, then clears the spinner right away instead of waiting
     * for the response.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Increments before sending, so requestCallBack and requestFailed can undo it when nothing
     * comes back.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage += 1;
            sendRequest();
        }
    };

    /**
     * One-based index of the last page asked for; the two listeners and the callbacks keep it at 1
     * or more.
     */
    int currentPage = 1;

    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * Sends nothing when the user id is empty, so then no callback follows and currentPage keeps
     * its new value.
     */
    private void sendRequest() {
        if (!TextUtils.isEmpty(MyApplication.sApp.getUserInfo().getUserId())) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
            map.put("dateStart", dateStart);
            map.put("dateEnd", dateEnd);
            // The server receives every value as a string, so the page size and index are
            // converted with + "".
            map.put("pageSize", Const.PAGESIZE + "");
            map.put("pageIndex", currentPage + "");
            sendRequest(client.ckzl(map), RequestType.ckzl);
        }
    }

    @Override
    public void requestCallBack(String jsonData, RequestType type) {
        switch (type) {
            case ckzl:
                // The response body is expected to be a JSON array of objects whose values Gson
                // reads as strings.
                List<Map<String, String>> list = mGson.fromJson(jsonData, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(list);
                // The first argument is true when the page came back null or empty, telling the
                // list that this load brought no data.
                recyclerView.loadMoreFinish((list == null || list.size() == 0), true);
                // A page with no data rolls the counter back, for example from 4 to 3, so the next
                // load-more asks for page 4 again; the floor of 1 keeps the first page from going
                // to 0.
                if ((list == null || list.size() == 0)) {
                    currentPage -= 1;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestFailed(String errorMsg, RequestType type) {
        if (type == RequestType.ckzl) {
            currentPage -= 1;
            if (currentPage < 1) {
                currentPage = 1;
            }
            recyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * The popup is built only on the first call; its listeners capture the date views, so later
     * calls reuse them, and label sets the heading only on that first build.
     */
    protected void showPopupWindow(String label) {
        if (mPopup == null) {
            View contentView = LayoutInflater.from(getApplication())
                    .inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(contentView);
            mPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout llMain = contentView.findViewById(R.id.ll_main);
            LinearLayout llDateStart = contentView.findViewById(R.id.ll_date_start);
            LinearLayout llDateEnd = contentView.findViewById(R.id.ll_date_end);
            TextView tvDateStart = contentView.findViewById(R.id.tv_date_start);
            TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
            Button btnReset = contentView.findViewById(R.id.btn_reset);
            Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
            TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);

            tvName.setText(label);

            // Tapping the popup's outer area closes it without applying the dates.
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
            // Reset only empties the two date views; the active filter changes only when confirm
            // is pressed afterwards.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvDateStart.setText("");
                    tvDateEnd.setText("");
                }
            });
            // Confirm copies whatever the views show, even empty text, which sends empty bounds
            // and so drops the filter, then reloads from page 1.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateStart = tvDateStart.getText().toString();
                    dateEnd = tvDateEnd.getText().toString();
                    mPopup.dismiss();
                    onRefresh();
                }
            });

            mPopup.setFocusable(true);// 获取焦点
            mPopup.setOutsideTouchable(true);// 点击外部隐藏,要与下面一句话同时使用
            // 需要设置一个背景,要不然点击外部无法隐藏
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener()); // 设置玩蒙版后，要恢复亮度
        }

        // The window is dimmed to 0.7 before showing; the dismiss listener restores it. The y
        // offset puts the popup just below the top bar: its top on screen plus its height.
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        backgroundAlpha(0.7f);
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0,
                location[1] + llTopbar.getHeight()); // 需要指定Gravity

    }

    protected void showXieyPopupWindow() {
        if (mXiePopupWindow == null) {
            View contentView = LayoutInflater.from(getApplication())
                    .inflate(R.layout.popupwindow_xieyi, null);
            mXiePopupWindow = new PopupWindow(getApplication());
            mXiePopupWindow.setContentView(contentView);
            mXiePopupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            mXiePopupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
            mXiePopupWindow.setFocusable(true);// 获取焦点
            mXiePopupWindow.setOutsideTouchable(true);// 点击外部隐藏,要与下面一句话同时使用
            // 需要设置一个背景,要不然点击外部无法隐藏
            mXiePopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mXiePopupWindow.setOnDismissListener(new poponDismissListener()); // 设置玩蒙版后，要恢复亮度
        }
        backgroundAlpha(0.7f);

        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        mXiePopupWindow.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, 0); // 需要指定Gravity

    }

    /**
     * Shared by both popups: on any dismissal it restores full window brightness and sets the
     * filter icon back to its unselected image.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes alpha on the whole activity window, so everything behind the popup dims or
        // returns to full brightness together.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Opens a date picker set to today and writes the picked date into the given view as
     * year-month-day with two-digit month and day.
     */
    private void selectDate(final TextView etDate) {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);
        // 日期选择
        DatePickerDialog pickerDialog = new DatePickerDialog(this,
                R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {

                // DatePicker months start at 0, so index 2 becomes month 3, which the padding
                // below turns into "03"; a day of 7 likewise becomes "07".
                month = month + 1;

                String sDay = "" + day;
                String smonth = "" + month;
                if (month < 10) {
                    smonth = '0' + smonth;
                }
                if (day < 10) {
                    sDay = '0' + sDay;
                }

                String date = year + "-" + smonth + "-" + sDay;
                etDate.setText(date);

            }
        }, mYear, mMonth, mDay);

        pickerDialog.show();

    }

}
