/*
 * Shows a paged, pull-to-refresh list of box-status records for the order number passed in the
 * intent, with a popup to filter by status and end date. Each fetch builds a parameter map from
 * orderNumber, endTime, status and currentPage and hands it, tagged xdt, to the inherited
 * sendRequest. Results come back through requestCallBack or requestFailed, which feed parsed rows
 * to the adapter and step the page back when a page is empty or fails. A pull or a filter confirm
 * restarts at page 1, and load-more advances one page. The popup is built on first use and reused
 * afterwards, and the window is dimmed while it is open.
 */
package com.calrira.app.zhonglin.homeNew;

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
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.TdXdtAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 箱动态
 */
public class TdXdtActivity extends BaseAutoActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and must not be touched before it
     * runs.
     */
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    TdXdtAdapter adapter;

    /**
     * Created on the first showPopupWindow call, then reused, so filter choices persist between
     * openings.
     */
    PopupWindow mPopup;
    /**
     * One-based page sent as pageIndex: load-more raises it, refresh resets it to 1, and an empty
     * or failed page lowers it again, clamped so it never drops below 1.
     */
    int currentPage = 1;
    /**
     * Sent as "type"; empty means no status chosen. The popup options set it to "0", "1" or "3",
     * and reset empties it.
     */
    String status = "";
    /**
     * Overwritten in onCreate with the "orderNumber" extra and sent as "id" on every request.
     */
    String orderNumber = "";
    /**
     * Sent as "dateEnd"; stays empty until a date is picked, then holds the yyyy-MM-dd text built
     * in selectDate.
     */
    private String endTime = "";//查询日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_xdt);
        ButterKnife.bind(this);

        ExitSystemTask.getInstance().putActivity("TdXdtActivity", this);

        // Must be read before initRecyclerView, because that method sends the first request.
        orderNumber = getIntent().getStringExtra("orderNumber");

        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    public void configActionBar() {
        title.setText("箱动态");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Calls the superclass back handling directly, bypassing any onBackPressed
                // override in this class.
                super.onBackPressed();
                break;
            //筛选
            case R.id.ll_right:
                // The icon switches to its selected look here; poponDismissListener switches it
                // back when the popup closes.
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.useDefaultLoadMore();// 使用默认的加载更多的View。
        recyclerView.setLoadMoreListener(mLoadMoreListener);// 加载更多的监听。

        adapter = new TdXdtAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Issues the first page-1 request as soon as the list is ready.
        sendRequest();
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            TdXdtActivity.this.onRefresh();
            // Hides the spinner right after the request is sent, without waiting for the response.
            mRefreshLayout.setRefreshing(false);
        }
    };

    private void onRefresh(){
        adapter.notifyDataSetChanged(null);
        // The adapter is given null first, then the request restarts at page 1 with the current
        // filters.
        currentPage = 1;
        sendRequest();
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is advanced before sending; if that page comes back empty or fails, the
            // callbacks undo the step.
            currentPage++;
            sendRequest();
        }
    };
    /**
     * 请求数据
     */
    private void sendRequest() {
        // For example, after two load-mores with no filters the map is id=orderNumber, dateEnd="",
        // type="", pageSize=Const.PAGESIZE, pageIndex="3".
        Map<String,String> map = new HashMap<>();
        map.put("id",orderNumber);
        map.put("dateEnd",endTime);
        map.put("type",status);
        map.put("pageSize",Const.PAGESIZE+"");
        map.put("pageIndex",currentPage+"");
        sendRequest(client.boxDt(map), RequestType.xdt);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case xdt:
                // Parses the response as a JSON array of string-to-string objects; Gson returns
                // null for empty input, which the null checks below cover.
                List<Map<String, String>> list = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {}.getType());
                adapter.notifyDataSetChanged(list);
                // The first argument is true when no rows came back; the second is always passed
                // as true.
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                if (list == null || list.size() == 0){
                    // Example: an empty page 3 sets the page back to 2, so the next load-more asks
                    // for page 3 again; an empty page 1 gives 0, which is clamped to 1.
                    currentPage--;
                    if (currentPage<1){
                        currentPage = 1;
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(String error, RequestType type) {
        switch (type) {
            case xdt:
                // Undoes the page advance the same way as an empty page, so the failed page is
                // requested again next time.
                currentPage--;
                if (currentPage<1){
                    currentPage = 1;
                }
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }

    protected void showPopupWindow() {
        if (mPopup == null) {
            // Building the view, finding its children and wiring the listeners happen only on this
            // first call.
            View popupWindow = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_td_xdt, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(popupWindow);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout llMain = (LinearLayout) popupWindow.findViewById(R.id.ll_main);
            final TextView tvNpz = (TextView) popupWindow.findViewById(R.id.tv_pz);
            final TextView tvPz = (TextView) popupWindow.findViewById(R.id.tv_zc);
            final TextView tvWc = (TextView) popupWindow.findViewById(R.id.tv_js);
            final TextView tvTime = (TextView) popupWindow.findViewById(R.id.tv_select_time);
            // Tapping ll_main closes the popup without reloading; the chosen status and date stay
            // in the fields until the next refresh.
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            Button btnReset = (Button) popupWindow.findViewById(R.id.btn_reset);
            Button btnConfirm = (Button) popupWindow.findViewById(R.id.btn_confirm);
            // The three options act as a single choice: each click sets status and highlights
            // itself with the green border, and greys out the other two.
            tvNpz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "0";
                    tvNpz.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvNpz.setBackground(getResources().getDrawable(R.drawable.shape_border_green));
                    tvPz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvPz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                    tvWc.setTextColor(getResources().getColor(R.color.tv_state));
                    tvWc.setBackgroundColor(getResources().getColor(R.color.select_ku));
                }
            });
            tvPz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "1";
                    tvPz.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvPz.setBackground(getResources().getDrawable(R.drawable.shape_border_green));
                    tvNpz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvNpz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                    tvWc.setTextColor(getResources().getColor(R.color.tv_state));
                    tvWc.setBackgroundColor(getResources().getColor(R.color.select_ku));
                }
            });
            tvWc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "3";
                    tvWc.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvWc.setBackground(getResources().getDrawable(R.drawable.shape_border_green));
                    tvNpz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvNpz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                    tvPz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvPz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                }
            });
            // Clears status and gives all three options the gray border again; nothing reloads
            // until confirm is pressed.
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status = "";
                    tvWc.setTextColor(getResources().getColor(R.color.tv_state));
                    tvWc.setBackground(getResources().getDrawable(R.drawable.shape_border_gray));
                    tvNpz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvNpz.setBackground(getResources().getDrawable(R.drawable.shape_border_gray));
                    tvPz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvPz.setBackground(getResources().getDrawable(R.drawable.shape_border_gray));

                }
            });
            // selectDate only opens the dialog; the picked date reaches tvTime and endTime in the
            // dialog's callback.
            tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(tvTime);
                    endTime = tvTime.getText().toString();
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the popup, then reloads from page 1 using the current status and
                    // endTime.
                    mPopup.dismiss();
                    onRefresh();
                }
            });
            // Focusable, outside-touchable and a non-null background together let a touch outside
            // the popup dismiss it.
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // Dimming is applied on every show, and the dismiss listener sets the alpha back to 1.
        backgroundAlpha(0.7f); //透明度
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        // Anchors the popup just under the top bar: a bar whose top is at y=72 with height 120
        // puts the popup at x=0, y=192.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window's alpha, so 0.7 makes the whole activity window partly transparent
        // behind the popup.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 添加PopupWindow关闭事件
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs however the popup closes (outside touch, ll_main tap or confirm), so the window
            // and icon always return to normal.
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }
    private void selectDate(final TextView timeTV){
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based; month index 2 and day 5 become "03" and "05",
                // giving year + "-03-05".
                monthOfYear+=1;
                String month = monthOfYear<10?"0"+monthOfYear:""+monthOfYear;
                String day = dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth;
                String ft = year+"-"+month+"-"+day;
                timeTV.setText(ft);
                endTime = ft;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
