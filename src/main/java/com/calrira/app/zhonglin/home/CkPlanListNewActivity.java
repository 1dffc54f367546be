/*
 * Shows a paged list of outbound plans from the server, filtered by plate number and an optional
 * date range picked in a popup. Refreshes (on resume, search, pull-down, popup confirm) reset
 * currentPage to 1 and call sendRequest, while scrolling to the end increments currentPage first.
 * requestCallBack hands each page to the adapter and steps the page back when a page comes back
 * empty; requestFailed does the same for a failed load-more. Each response also carries two
 * permission flags, which decide whether the add button is shown and are passed on to the add and
 * detail screens.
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
import com.calrira.app.zhonglin.adapter.CkPlanAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.homeNew.CkPlanAdd3Activity;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkPlanListNewActivity extends BaseAutoActivity {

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
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    /**
     * Built lazily on the first filter tap and reused afterwards, so the date text views inside it
     * keep their values between openings.
     */
    PopupWindow mPopup;
    CkPlanAdapter adapter;
    /**
     * One-based page index sent as pageIndex; it is moved forward before a load-more request and
     * rolled back when that page fails or is empty.
     */
    int currentPage = 1;
    /**
     * Filter bounds in the text shown by the date pickers; they stay empty until the popup's
     * confirm button copies them, and are sent as they are with every request.
     */
    String dateStart = "";
    String dateEnd = "";
    /**
     * Written on each detail tap but read only inside that same tap handler.
     */
    private String statusShenhe;

    /**
     * Both flags keep the "0" default until the first outPlan response overwrites them, and are
     * overwritten again by every later page.
     */
    private String isFxqx = "0";    //是否发送到指令系统权限  1有权限 0无权限
    private String isXbqx = "0";    //是否下达权限  1有权限 0无权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_list);

        ButterKnife.bind(this);
        // Registers this screen with the global activity registry under its simple class name.
        ExitSystemTask.getInstance().putActivity(CkPlanListNewActivity.class.getSimpleName(), this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the front, so plans added or changed
        // on the screens it opens show up on return.
        onRefresh();
        if (MyApplication.sApp.getKcInfo() != null) {
            MyApplication.sApp.getDelKcInfo();
        }
    }

    @Override
    public void configActionBar() {
        title.setText("出库计划");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        llRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.btn_add, R.id.ll_search})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                // Shows the filter icon as selected while the popup is open; poponDismissListener
                // switches it back.
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow("提交时间");
                break;
            case R.id.ll_search:
                onRefresh();
                break;
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putString("isFxqx", isFxqx);
                // Opens the add screen with the send-permission flag from the latest response.
                startNextActivity(bundle, CkPlanAdd3Activity.class);
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                // The row is looked up in the adapter's current list by position; id and isEdit
                // come from that row, while both permission flags come from the latest response.
                Map<String, String> data = adapter.dataList.get(position);
                bundle.putString("id", data.get("id"));
                bundle.putString("isFxqx", isFxqx);
                bundle.putString("isEdit", data.get("isEdit"));
                bundle.putString("isXbqx", isXbqx);
                startNextActivity(bundle, CkPlanDetailNewActivity.class);
            }
        });
        // 加载更多的开关和监听。
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);

        adapter = new CkPlanAdapter(mActivity);
        adapter.setMxClickListener(new CkPlanAdapter.IOnMxClickListener() {
            @Override
            public void onMxClick(Map<String, String> map) {

                // Without an audit status, or with status "0", only the picture in "pic" can be
                // shown, and a toast appears when there is none. Any other status opens the
                // loading-detail list for the plan id.
                statusShenhe = map.get("statusShenhe").toString();

                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(statusShenhe) || "0".equals(statusShenhe)) {
                    if (TextUtils.isEmpty(map.get("pic"))) {
                        showToast("暂无装车明细");
                    } else {
                        bundle.putString("url", map.get("pic"));
                        bundle.putString("title", "装车明细");
                        startNextActivity(bundle, PictureViewActivity.class);
                    }
                } else {
                    bundle.putString("url", map.get("pic"));
                    bundle.putString("title", "装车明细");
                    bundle.putString("id", map.get("id"));
                    startNextActivity(bundle, CkPlanMxActivity.class);
                }

            }
        });
        recyclerView.setAdapter(adapter);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh does the same reset as onRefresh but also stops the spinner straight
            // after the request is sent, without waiting for the response.
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);//刷新完成
        }
    };

    /**
     * Page-1 reload used by onResume, the search button and the popup's confirm button: the
     * adapter is handed null before the first page is requested.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Page is advanced before the request; requestFailed or an empty reply in
            // requestCallBack undoes the step.
            currentPage++;
            sendRequest();
        }
    };

    /**
     * A failed load-more steps currentPage back and finishes the load-more footer so the same page
     * is requested next time.
     */
    @Override
    public void requestFailed(String error, RequestType requestType) {
        // Page-1 failures are left alone because there is no earlier page to fall back to. For
        // example, a failed page 3 sets currentPage to 2, so the next load-more asks for page 3
        // again.
        if (requestType == RequestType.outPlan && currentPage > 1) {
            currentPage--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // The plate filter is read when each request is built, so text typed without pressing
        // search also applies to later load-more pages.
        params.put("plateNumer", etCarnumber.getText().toString().trim());
        params.put("dateStart", dateStart);
        params.put("dateEnd", dateEnd);
        params.put("pageSize", Const.PAGESIZE + "");
        params.put("pageIndex", currentPage + "");
        sendRequest(client.outPlan0(params), RequestType.outPlan);

    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case outPlan:
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                // The body is parsed as a generic map; "data" is expected to hold the rows as
                // string maps, and "isFxqx" and "isXbqx" must be present because toString is
                // called on them.
                Map<String, Object> map = mGson.fromJson(result, type);
                List<Map<String, String>> data = (List<Map<String, String>>) map.get("data");
                adapter.notifyDataSetChanged(data);
                // The first argument flags an empty page for the load-more footer.
                recyclerView.loadMoreFinish(data == null || data.size() == 0, true);
                // 如果请求回来的数据等于0
                if (data == null || data.size() == 0) {
                    // 有可能是异常了，但是我们都认为是没有更多数据了，所以page--，下次再请求的时候还用这个page请求；
                    currentPage--;
                    // Example: an empty page 4 sets currentPage back to 3, so the next load-more
                    // asks for 4 again. An empty page 1 would give 0, which is clamped to 1.
                    if (currentPage < 1) currentPage = 1;
                }

                isFxqx = map.get("isFxqx").toString();
                isXbqx = map.get("isXbqx").toString();

                // The add button is shown only when the response grants isXbqx "1", and it is
                // re-evaluated on every page.
                if ("1".equals(isXbqx)) {
                    mBtnAdd.setVisibility(View.VISIBLE);
                } else {
                    mBtnAdd.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }


    protected void showPopupWindow(String title) {

        // The popup is built only once, so the title passed in takes effect on the first call
        // only.
        if (mPopup == null) {
            View contentView = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_condition_date, null);
            mPopup = new PopupWindow(getApplication());
            mPopup.setContentView(contentView);
            mPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            LinearLayout layoutMain = contentView.findViewById(R.id.ll_main);
            LinearLayout layoutDateStart = contentView.findViewById(R.id.ll_date_start);
            LinearLayout layoutDateEnd = contentView.findViewById(R.id.ll_date_end);
            TextView tvDateStart = contentView.findViewById(R.id.tv_date_start);
            TextView tvDateEnd = contentView.findViewById(R.id.tv_date_end);
            Button btnReset = contentView.findViewById(R.id.btn_reset);
            Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
            TextView tvTitle = contentView.findViewById(R.id.tv_name);
            tvTitle.setText(title);
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                }
            });
            layoutDateStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(tvDateStart);
                }
            });
            layoutDateEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate(tvDateEnd);
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears only the text views; the active filter changes only when
                    // confirm copies these values and reloads page 1.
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
            // A background drawable together with focusable and outside-touchable lets taps
            // outside the popup dismiss it.
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new CkPlanListNewActivity.poponDismissListener());
        }

        // Dims the window behind the popup; the dismiss listener restores full opacity.
        backgroundAlpha(0.7f);

        int[] location = new int[2];

        llTopbar.getLocationOnScreen(location);
        // Places the popup just under the top bar: its y is the bar's top on screen plus its
        // height, for example 72 + 120 = 192 pixels.
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0,
                location[1] + llTopbar.getHeight());
    }

    /**
     * Changes the alpha of the whole activity window, from 0.0 (invisible) to 1.0 (opaque), by
     * rewriting its layout attributes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on every dismiss path (outside tap, background tap, confirm), so the dimming and the
     * filter icon are always restored.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }

    private void selectDate(TextView tvDate) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                // DatePicker months are zero-based, so 1 is added and month and day are
                // zero-padded to two digits; for example m=2, d=5 gives the year followed by
                // "-03-05".
                int month = m + 1;
                String strMonth = (month < 10) ? ("0" + month) : month + "";
                String strDay = (d < 10) ? ("0" + d) : d + "";
                String dateStr = y + "-" + strMonth + "-" + strDay;
                tvDate.setText(dateStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
