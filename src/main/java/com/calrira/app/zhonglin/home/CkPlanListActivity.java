/*
 * Shows a paged list of outbound plans fetched from the server, filtered by the plate-number text
 * field and by an optional start/end date range picked in a drop-down popup. Resuming, pressing
 * search, swiping down and confirming the popup all reload: each clears the adapter, sets
 * currentPage back to 1 and calls sendRequest. Scrolling to the end increments currentPage and
 * requests the next page. Results arrive in requestCallBack or requestFailed, which feed the
 * adapter and roll currentPage back when a page is empty or fails. Tapping a row opens the detail
 * screen with its "id", and the adapter's image callback opens a picture viewer with its "pic".
 */
package com.calrira.app.zhonglin.home;

import android.app.DatePickerDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.CkPlanAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkPlanListActivity extends BaseAutoActivity {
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
    @BindView(R.id.et_carnumber)
    EditText etCarnumber;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Created in initRecyclerView during onCreate; its dataList is what the row click handler
     * indexes by position, and passing null to notifyDataSetChanged is how every reload starts
     * before page 1 is requested.
     */
    CkPlanAdapter adapter;

    /**
     * One-based page index sent as "pageIndex". It is raised before a load-more request and
     * lowered again if that page is empty or fails, so the next scroll retries the same page. For
     * example, if page 3 comes back empty, currentPage drops from 3 to 2 and the next scroll asks
     * for page 3 again.
     */
    int currentPage = 1;
    /**
     * Built lazily on the first filter tap and then reused, so the date texts shown in it persist
     * between openings.
     */
    PopupWindow mPopup;

    /**
     * These change only when the popup's confirm button is pressed; they hold either yyyy-MM-dd
     * text from selectDate or an empty string, and the empty string is what gets sent when no
     * range is chosen.
     */
    String dateStart = "";
    String dateEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkPlanListActivity",this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen comes to the foreground, including the first
        // start after onCreate and each return from the add, detail or picture screens.
        onRefresh();
    }


    @Override
    public void configActionBar() {
        title.setText("\u51fa\u5e93\u8ba1\u5212");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves four views; ll_right switches the filter icon to its selected image
     * before opening the popup, and poponDismissListener switches it back.
     */
    @OnClick({R.id.ll_back,R.id.btn_add,R.id.ll_right,R.id.ll_search})
    void onclick(View v){
        switch (v.getId()){
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.btn_add:
                startNextActivity(null, CkPlanAddNewActivity.class);
                break;
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow("\u63d0\u4ea4\u65f6\u95f4");
                break;
            case R.id.ll_search:
                onRefresh();
                break;
        }
    }

    // 刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            // The spinner is turned off as soon as sendRequest returns, not in requestCallBack, so
            // it does not wait for the response.
            mRefreshLayout.setRefreshing(false);
        }
    };

    // 加载更多监听。
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            //加载更多
            currentPage++;
            sendRequest();
        }
    };

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String,String> map = adapter.dataList.get(position);
                Bundle bundle = new Bundle();
                // Only the row's "id" entry is handed to the detail screen.
                bundle.putString("id",map.get("id"));
                startNextActivity(bundle,CkPlanDetailActivity.class);
            }
        });
        // This default footer is the one whose state loadMoreFinish updates in requestCallBack and
        // requestFailed.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        adapter = new CkPlanAdapter(mActivity);
        adapter.setMxClickListener(new CkPlanAdapter.IOnMxClickListener() {
            @Override
            public void onMxClick(Map<String, String> map) {
                Bundle bundle = new Bundle();
                // The row's "pic" value is passed as "url", together with a fixed title, to the
                // picture viewer.
                bundle.putString("url",map.get("pic"));
                bundle.putString("title","\u88c5\u8f66\u660e\u7ec6");
                startNextActivity(bundle,PictureViewActivity.class);
            }
        });
        recyclerView.setAdapter(adapter); // 为SwipeRecyclerView绑定数据源。
    }

    /**
     * Shared by onResume, the search button and the popup's confirm button; unlike
     * mRefreshListener it leaves the refresh spinner alone.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * Builds every parameter as a string from the current UI and fields and tags the call as
     * RequestType.outPlan so the response is routed back by that type. For example, a second page
     * with no filter sends pageIndex "2" with dateStart and dateEnd both "".
     */
    private void sendRequest() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // Trimmed so that leading or trailing spaces typed in the field are not sent.
        map.put("plateNumer", etCarnumber.getText().toString().trim());
        map.put("dateStart", dateStart);
        map.put("dateEnd", dateEnd);
        map.put("pageSize", Const.PAGESIZE+"");
        map.put("pageIndex", currentPage+"");
        sendRequest(client.outPlan(map), RequestType.outPlan);
    }

    @Override
    public void requestCallBack(String responseString, RequestType type) {
        switch (type){
            case outPlan:
                // The body is parsed as a JSON array of string-to-string maps, one map per row.
                List<Map<String,String>> list = mGson.fromJson(responseString,new
                        TypeToken<List<Map<String, String>>>() {}.getType());
                adapter.notifyDataSetChanged(list);
                // An empty or missing page is reported to the footer as empty; the second argument
                // is true on every outcome.
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                if(list == null || list.size() == 0){
                    currentPage--;
                    // Clamping matters on page 1: an empty first page would drop currentPage to 0,
                    // and this puts it back to 1.
                    if(currentPage < 1)
                        currentPage = 1;
                }
                break;
        }
    }

    protected void showPopupWindow(String name) {
        // Views and listeners are wired only when the popup is first created; later calls reuse
        // it, so the date texts and the name label set on the first call remain.
        if (mPopup == null) {
            View view = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout llMain = view.findViewById(R.id.ll_main);
            LinearLayout llDateStart = view.findViewById(R.id.ll_date_start);
            LinearLayout llDateEnd = view.findViewById(R.id.ll_date_end);
            final TextView tvDateStart = view.findViewById(R.id.tv_date_start);
            final TextView tvDateEnd = view.findViewById(R.id.tv_date_end);
            Button btnReset = view.findViewById(R.id.btn_reset);
            Button btnConfirm = view.findViewById(R.id.btn_confirm);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(name);
            // Tapping the popup's root layout dismisses it without applying anything.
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
                    // Reset only clears the texts; dateStart and dateEnd keep their old values
                    // until confirm is pressed, so resetting and then dismissing leaves the
                    // previous filter in force.
                    tvDateStart.setText("");
                    tvDateEnd.setText("");
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies whatever the texts show, empty if nothing was picked or they were
                    // reset, then reloads from page 1.
                    dateStart = tvDateStart.getText().toString();
                    dateEnd = tvDateEnd.getText().toString();
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            mPopup.setFocusable(true);
            // A background drawable is set alongside outside-touchable so taps outside the popup
            // dismiss it; every dismissal, by any route, runs poponDismissListener.
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // 设置背景颜色变暗
        backgroundAlpha(0.7f);
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        // Anchors the popup just below the top bar at x 0: if the bar's top is at screen y 48 and
        // it is 96 px tall, the popup appears at y 144.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    /**
     * 设置popupWindow背景半透明
     */
    public void backgroundAlpha(float ba) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = ba;
        getWindow().setAttributes(lp);
    }

    /**
     * 当popUpWindow消失时，屏幕恢复亮度
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    @Override
    public void requestFailed(String responseString, RequestType type) {
        switch (type){
            case outPlan:
                currentPage--;
                if(currentPage < 1)
                    currentPage = 1;
                // The footer is told the data is not empty and more may follow, so the next scroll
                // retries the same page.
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }

    /**
     * 选择年月日
     */
    private void selectDate(final TextView textView){
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,R.style.AppTheme,
                new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1, and month and day are
                // zero-padded: month index 2 and day 5 give "-03-05".
                String sb = year + "-" + ((month + 1) < 10 ? "0" + (month + 1) : (month + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                textView.setText(sb);
            }
        }, mYear,mMonth,mDay);
        datePickerDialog.show();
    }

}
