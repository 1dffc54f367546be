/*
 * Shows a list of rows fetched from the server's bxSituation endpoint for the id and tdh extras of
 * the launching Intent, with a filter popup that narrows the request by a type value. Every
 * onResume and every pull-to-refresh clears the adapter, resets currentPage to 1 and calls
 * sendRequest. The reply arrives in requestCallBack, where Gson turns it into a list of string
 * maps handed to RkqkAdapter. The popup writes the shared status field, and its confirm button
 * triggers the same reload, so the next request carries the chosen type. While the popup is open
 * the window is dimmed, and its dismiss listener restores full opacity and the filter icon.
 */
package com.calrira.app.zhonglin.homeNew;

import android.graphics.drawable.BitmapDrawable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.RkqkAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RkqkListActivity extends BaseAutoActivity {

    /**
     * Page counter shared by the refresh and callback paths. Refresh resets it to 1. After an
     * empty or failed reply it steps back one and is clamped so it never drops below 1.
     */
    int currentPage = 1;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.layout_top)
    LinearLayout llTopbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.et_ordernumber)
    EditText etOrdernumber;
    @BindView(R.id.layout_00)
    LinearLayout mLayout00;
    RkqkAdapter adapter;
    private PopupWindow mPopup;
    /**
     * Sent as the type parameter on each request. It is empty until a popup option sets "0" or
     * "1". The first option and the reset button set it back to empty.
     */
    private String status = "";

    public RkqkListActivity() {
    }


    /**
     * Pull-to-refresh clears the list, restarts from page 1 and requests again. The spinner is
     * stopped straight after the request is sent, not when the reply arrives.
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
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView
            .LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage++;
            sendRequest();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rkdt_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RkdtListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mLayout00.setVisibility(View.GONE);
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity comes to the front, which includes the first
        // showing right after onCreate, so onCreate itself sends no request.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("背箱情况");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        // Shows ll_right, the click target that opens the filter popup.
        llRight.setVisibility(View.VISIBLE);
    }

    /**
     * ll_right swaps in the selected filter icon before opening the popup, and the popup's dismiss
     * listener swaps it back to the unselected icon.
     */
    @OnClick({R.id.ll_back, R.id.ll_right})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                imageFilter.setImageResource(R.drawable.icon_filter_select);
                showPopupWindow();
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        adapter = new RkqkAdapter(mActivity);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Same reset as the pull-to-refresh listener but without touching the spinner. It is called
     * from onResume and from the popup's confirm button.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }
    /**
     * getIntent().getExtras() must be non-null, so this screen has to be started with a Bundle
     * holding id and tdh. The reply is routed back to requestCallBack tagged RequestType.rkdt.
     */
    private void sendRequest() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("planId", getIntent().getExtras().getString("id"));
        params.put("tdh",getIntent().getExtras().getString("tdh"));
        params.put("type",status);


        sendRequest(client.bxSituation(params), RequestType.rkdt);
    }


    /**
     * Parses the reply as a JSON array of string maps and passes it to
     * adapter.notifyDataSetChanged, the same call the refresh paths make with null before
     * requesting. A null or empty list is reported to loadMoreFinish as empty and steps
     * currentPage back: page 1 empty goes to 0, then is clamped to 1.
     */
    @Override
    public void requestCallBack(String result, RequestType requestType) {

        switch (requestType) {
            case rkdt:
                List<Map<String, String>> listData = mGson.fromJson(result, new
                        TypeToken<List<Map<String, String>>>() {
                        }.getType());
                adapter.notifyDataSetChanged(listData);

                recyclerView.loadMoreFinish(listData == null || listData.size() == 0, true);
                if (listData == null || listData.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On a failed rkdt request, steps currentPage back one, never below 1, and ends the load-more
     * state with a not-empty flag. The adapter is not touched, so the rows already shown stay.
     */
    @Override
    public void requestFailed(String result, RequestType requestType) {
        if (requestType == RequestType.rkdt) {
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            recyclerView.loadMoreFinish(false, true);
        }
    }

    /**
     * The popup is built only once and reused on later opens, so the highlight from the previous
     * pick is still in place when it reappears.
     */
    protected void showPopupWindow() {
        if (mPopup == null) {
            // Inflated with the application context and no parent, so the root's layout params are
            // not applied. Width and height are set on the popup below instead.
            View view = LayoutInflater.from(this.getApplication()).inflate(R.layout
                    .popupwindow_td_xdt, null);
            mPopup = new PopupWindow(this.getApplication());
            mPopup.setContentView(view);
            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout ll = view.findViewById(R.id.ll_main);
            final TextView tvNpz = view.findViewById(R.id.tv_pz);
            final TextView tvPz = view.findViewById(R.id.tv_zc);
            final TextView tvWc = view.findViewById(R.id.tv_js);
            final TextView tvSelectTime = view.findViewById(R.id.tv_select_time);
            LinearLayout llTime = view.findViewById(R.id.layout_time);
            // The time-range row of the shared layout is not used by this screen.
            llTime.setVisibility(View.GONE);
            // Tapping ll_main closes the popup without reloading. An option tapped before that has
            // already changed status, so it takes effect on the next refresh or onResume.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPopup.dismiss();
                }
            });
            final Button btnReset = view.findViewById(R.id.btn_reset);
            Button btnConfirm = view.findViewById(R.id.btn_confirm);
            // Relabels the three options. Each option's handler sets status, gives itself green
            // text and a green border, and greys the other two.
            tvNpz.setText("全部");
            tvPz.setText("完成");
            tvWc.setText("未完成");
            tvNpz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    status= "";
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

                    status = "0";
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
                    status = "1";
                    tvWc.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvWc.setBackground(getResources().getDrawable(R.drawable.shape_border_green));
                    tvNpz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvNpz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                    tvPz.setTextColor(getResources().getColor(R.color.tv_state));
                    tvPz.setBackgroundColor(getResources().getColor(R.color.select_ku));
                }
            });

            // Reset clears status and gives all three options the gray border, but it does not
            // reload. The list changes only after confirm or another refresh.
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

            // Confirm closes the popup, which restores alpha and the icon through the dismiss
            // listener, then reloads page 1 with the current status.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopup.dismiss();
                    RkqkListActivity.this.onRefresh();
                }
            });
            // Focusable, outside-touchable and a non-null background together let a tap outside or
            // the back key dismiss the popup, which fires poponDismissListener.
            mPopup.setFocusable(true);
            mPopup.setOutsideTouchable(true);
            mPopup.setBackgroundDrawable(new BitmapDrawable());
            mPopup.setOnDismissListener(new poponDismissListener());
        }
        // Dim the screen each time the popup is shown; onDismiss restores it
        backgroundAlpha(0.7f);

        // Places the popup's left edge at screen x 0 and its top just under the top bar. For a bar
        // at y 100 with height 120, the popup opens at y 220.
        int[] location = new int[2];
        llTopbar.getLocationOnScreen(location);
        mPopup.showAtLocation(llTopbar, Gravity.NO_GRAVITY, 0, location[1] + llTopbar.getHeight());
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so every view on the screen fades
        // together: 0.7 while the popup is open and 1 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Runs on any dismissal (confirm, a tap on ll_main, a tap outside, or back), so the dimming
     * and the selected icon do not outlive the popup.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            imageFilter.setImageResource(R.drawable.icon_filter_unselect);
        }
    }
}
