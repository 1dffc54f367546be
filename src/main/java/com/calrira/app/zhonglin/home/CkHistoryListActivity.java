/*
 * Shows the signed-in user's outbound history as a paged list that can be pulled to refresh,
 * loaded further by scrolling, and filtered by a start and end date. onResume, pull-to-refresh and
 * the filter's confirm button all reset to page 1 and call sendRequest; load-more advances
 * currentPage first. Every request carries the shared fields dateStart, dateEnd and currentPage.
 * Responses come back through requestCallBack or requestFailed, keyed by RequestType.ckHistory.
 * Those callbacks feed the adapter and move currentPage back when a page is empty or fails. The
 * date popup is built once and then reused, and it dims the window while it is open.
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
import com.calrira.app.zhonglin.adapter.CkHistoryAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkHistoryListActivity extends BaseAutoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    CkHistoryAdapter adapter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    PopupWindow mPopup;

    /**
     * Both dates start empty and are sent that way until the popup's confirm button copies the
     * chosen text into them.
     */
    String dateStart = "", dateEnd = "";
    /**
     * Page numbers are 1-based. Load-more raises the page before sending, and an empty or failed
     * response lowers it again, never below 1.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_history_list);
        ButterKnife.bind(this);

        // Registers this screen with ExitSystemTask under its class name as the key.
        ExitSystemTask.getInstance().putActivity("CkHistoryListActivity", this);

        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate sends no request, so the first load happens here, and the list reloads from
        // page 1 on every return to this screen.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("出库历史");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                // The icon switches to its selected image while the popup is open, and
                // poponDismissListener switches it back.
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow("签到时间");
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String, String> item = adapter.dataList.get(position);
            }
        });
        // The default load-more footer triggers mLoadMoreListener when the list is scrolled to the
        // end.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new CkHistoryAdapter(mActivity);
        recyclerView.setAdapter(adapter);

    }

    private void onRefresh() {
        // The adapter is given null before the page-1 request goes out, so it never receives
        // results that belong to the old filter or page.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("dateStart", dateStart);
        map.put("dateEnd", dateEnd);
        // Const.PAGESIZE and currentPage are sent as decimal strings, because the request map
        // holds only strings.
        map.put("pageSize", Const.PAGESIZE + "");
        map.put("pageIndex", currentPage + "");
        // The RequestType tag is what lets requestCallBack and requestFailed tell this response
        // apart from others.
        sendRequest(client.ckHistory(map), RequestType.ckHistory);
    }

    @Override
    public void requestCallBack(String json, RequestType request) {
        switch (request) {
            case ckHistory:
                // The JSON is expected to be an array of flat string-to-string objects, one per
                // row.
                List<Map<String, String>> list = mGson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(list);
                // The first flag is true when the page came back null or empty.
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                // For example, load-more raises the page from 2 to 3. If page 3 is empty, it drops
                // back to 2, so the next scroll asks for 3 again. An empty page 1 stays at 1.
                if (list == null || list.size() == 0) {
                    currentPage--;
                    if (currentPage < 1)
                        currentPage = 1;
                }
                break;
        }
    }

    @Override
    public void requestFailed(String msg, RequestType request) {
        switch (request) {
            case ckHistory:
                // A failed page undoes the load-more increment, so the next scroll asks for the
                // same page again.
                currentPage--;
                if (currentPage < 1)
                    currentPage = 1;
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }

    /**
     * Does the same work as onRefresh. The spinner is stopped as soon as the request is sent, not
     * when the response arrives.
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
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage++;
            sendRequest();
        }
    };

    /**
     * The name text is set only when the popup is first built, so a later call with a different
     * name reuses the first title.
     */
    protected void showPopupWindow(String name) {
        if (mPopup == null) {
            View conentView = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(conentView);
            mPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            LinearLayout llMain = (LinearLayout) conentView.findViewById(R.id.ll_main);
            LinearLayout llDateStart = (LinearLayout) conentView.findViewById(R.id.ll_date_start);
            LinearLayout llDateEnd = (LinearLayout) conentView.findViewById(R.id.ll_date_end);
            final TextView tvDateStart = (TextView) conentView.findViewById(R.id.tv_date_start);
            final TextView tvDateEnd = (TextView) conentView.findViewById(R.id.tv_date_end);
            Button btnReset = (Button) conentView.findViewById(R.id.btn_reset);
            Button btnConfirm = (Button) conentView.findViewById(R.id.btn_confirm);

            TextView tvName = (TextView) conentView.findViewById(R.id.tv_name);
            tvName.setText(name);

            // ll_main appears to be the popup's outer area, so a tap there closes the popup
            // without applying the dates.
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopup.dismiss();
                }
            });
            llDateStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDate(tvDateStart);
                }
            });

            llDateEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectDate(tvDateEnd);
                }
            });
            // Reset clears only the displayed text. dateStart and dateEnd keep their old values
            // until confirm is pressed.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvDateStart.setText("");
                    tvDateEnd.setText("");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty text is copied as an empty string, which clears that bound of the
                    // filter.
                    dateStart = tvDateStart.getText().toString();
                    dateEnd = tvDateEnd.getText().toString();
                    mPopup.dismiss();
                    onRefresh();
                }
            });

            //设置外部可点击
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            // 设置允许在外点击消失
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            //设置窗口消失监听
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // dim the background each time the popup is shown; the dismiss listener restores it
        backgroundAlpha(0.7f);

        // The popup is placed just under the top bar. For example, a bar at screen y=50 with
        // height 120 puts the popup at y=170, across the full width.
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    /**
     * Changes the alpha of the whole activity window, which dims everything behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity whenever the popup closes, whether through ll_main, an outside
            // touch or the confirm button.
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }

    }


    private void selectDate(final TextView textView) {

        Calendar now = Calendar.getInstance();
        // The picker opens on today's date and writes the chosen date into whichever text view was
        // passed in.
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months run from 0 to 11, so one is added to get the calendar month.
                month++;
                // Month and day are zero-padded to two digits. For example, picker month 8 and day
                // 7 become "09" and "07", so the text ends in "-09-07".
                String date = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                textView.setText(date);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }
}
