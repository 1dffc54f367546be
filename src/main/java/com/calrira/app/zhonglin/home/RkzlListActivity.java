/*
 * Shows a paged, searchable list of rows, each a string map parsed from the rkzl response, and
 * lets the user sign a row through a confirm dialog that sends a qd request. A reload (on resume,
 * on a search tap or on pull-down) hands the adapter null, sets currentPage to 1 and calls
 * sendRequest, while load-more raises currentPage by one and calls it again. Responses arrive in
 * requestCallBack, which feeds rkzl rows to the adapter and rolls the page back on an empty
 * result; requestFailed rolls it back on a failed load. A sign tap stores the row in changeMap,
 * and the qd callback later marks that same map as signed.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.calrira.app.zhonglin.adapter.RkzlAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.XXYYDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RkzlListActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.et_search)
    EditText etSearch;

    RkzlAdapter adapter;
    /**
     * One-based index of the page last requested. Load-more raises it before sending, and the
     * failure and empty-result paths lower it again without going below 1.
     */
    int currentPage = 1;
    /**
     * Row position of the last sign tap.
     */
    private int changePos;
    /**
     * Row data of the last sign tap. The qd callback writes the signed state into this row.
     */
    private Map<String, String> changeMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rkzl_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RkzlListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the foreground, including the first time it opens,
        // so page 1 is always fetched fresh. It depends on onCreate having already built the
        // adapter in initRecyclerView.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("入库指令");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @Override
    public void requestFailed(String error, RequestType requestType) {
        if (requestType == RequestType.rkzl) {
            // Undoes the increment of a failed load-more. If page 3 fails, currentPage returns to
            // 2 so the next load-more asks for page 3 again; a failed first page stays at 1.
            if (currentPage > 1) {
                currentPage--;
            }
            // Reports the load as finished, with data not empty and more available, so the
            // load-more footer can start another attempt.
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_search})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            // Search re-runs the first-page load with whatever text is currently in etSearch.
            case R.id.ll_search:
                onRefresh();
                break;
        }
    }

    /**
     * Pull-down does the same reset as onRefresh() but also stops the spinner right after sending,
     * so the indicator does not wait for the response.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        /**
         * 下拉刷新
         */
        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                Map<String, String> stringStringMap = adapter.dataList.get(position);
            }
        });
        // Turns on the library's built-in load-more footer, which calls mLoadMoreListener when the
        // user scrolls to the end.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new RkzlAdapter(mActivity);
        // A sign tap remembers the row's position and map, then asks for confirmation; nothing is
        // sent until the dialog's confirm.
        adapter.setQdClickListener(new RkzlAdapter.IOnQdClickListener() {
            @Override
            public void onQdClick(Map<String, String> map, int pos) {
                changePos = pos;
                changeMap = map;
                // The row's orderNumber value is what qdRequest later sends as tdh.
                dailogVersionAdvice(map.get("boxNumber"), map.get("orderNumber"));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新数据
     */
    private void onRefresh() {
        // The page goes back to 1 before sendRequest reads it, so a reload never asks for a later
        // page.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    /**
     * 上拉加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Increments before sending so the request asks for the next page; the failure and
            // empty-result paths undo it.
            currentPage++;
            sendRequest();
        }
    };

    private void sendRequest() {
        // A fresh map is built on each call, with the page size from Const and the current page
        // both sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // The search term is trimmed, so surrounding spaces never reach the server.
        params.put("search", etSearch.getText().toString().trim());
        params.put("pageSize", Const.PAGESIZE + "");
        params.put("pageIndex", currentPage + "");
        sendRequest(client.rkzl(params), RequestType.rkzl);
    }

    private void qdRequest(String boxNumber, String tdh) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("boxNumber", boxNumber);
        params.put("tdh", tdh);
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.qd(params), RequestType.qd);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case rkzl:
                // Gson returns null for a JSON null result, and the checks below treat that the
                // same as an empty list.
                List<Map<String, String>> list = (List<Map<String, String>>) mGson.fromJson(result,
                        new TypeToken<List<Map<String, String>>>() {
                        }.getType());
                adapter.notifyDataSetChanged(list);

                // True when the page brought no rows; it is passed as the data-empty flag.
                boolean bState = list == null || list.size() == 0;
                recyclerView.loadMoreFinish(bState, true);

                if (list == null || list.size() == 0) {
                    // Undoes the increment for a page that returned nothing. If page 4 is empty,
                    // currentPage drops to 3 so a later load-more retries page 4; an empty first
                    // page goes from 1 to 0 and is clamped back to 1.
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
            case qd:
                // The server's reply text is shown as it arrives.
                showToast(result);
                // Marks the tapped row's data locally without a reload; a reloaded list no longer
                // holds it, so no other row is touched.
                changeMap.put("stateSign", "已签到");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Confirm sends the qd request with the box and order numbers captured from the tapped row,
     * then closes the dialog. Cancel only closes it, and changeMap stays set until the next tap
     * replaces it.
     */
    private void dailogVersionAdvice(final String id, final String tdhId) {
        final XXYYDialog dialog = new XXYYDialog(this, XXYYDialog.DialogType.TWO_BUTTON);
        dialog.setText("确认", "取消");
        dialog.setDesc("确定签到？");
        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                qdRequest(id, tdhId);
                dialog.dismiss();
            }

            @Override
            public void onCancle() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
