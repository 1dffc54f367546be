/*
 * Shows the user's bills as a paged list. onCreate binds the views, builds the list and requests
 * page 1. Pull-to-refresh restarts at page 1, and scrolling to the end asks for the next page.
 * Each request sends the user id, the page size and the shared currentPage. requestCallBack and
 * requestFailed then adjust that counter so that an empty or failed page is asked for again next
 * time. Tapping a row opens BillListActivity with that row's id.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calrira.app.zhonglin.adapter.BillAllAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillAllActivity extends BaseAutoActivity {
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
    BillAllAdapter adapter;
    /**
     * 1-based page index sent as pageIndex; load-more raises it before sending, and empty or
     * failed replies lower it again, never below 1.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_all);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("BillAllActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // The list and adapter are built before the first request, because requestCallBack hands
        // its results to the adapter.
        initRecyclerView();
        currentPage = 1;
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("账单管理");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * 刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            BillAllActivity.this.onRefresh();
            // The spinner is hidden as soon as the request is issued, not when the reply arrives.
            mRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Restarts paging: the adapter is notified with null and the counter returns to 1 before page
     * 1 is requested.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> form = new HashMap<>();
        // pageIndex follows currentPage and pageSize comes from Const.PAGESIZE; the RequestType
        // passed below is what requestCallBack and requestFailed switch on.
        form.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        form.put("pageSize", Const.PAGESIZE + "");
        form.put("pageIndex", currentPage + "");
        sendRequest(client.billcx(form), RequestType.bill);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case bill:
                List<Map<String, String>> list = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(list);
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                // An empty page means there is no such page, so the counter steps back. With
                // currentPage 3, load-more asks for 4, gets nothing and returns to 3, so the next
                // load-more asks for 4 again. On page 1 the counter drops to 0 and is clamped back
                // to 1.
                if (list == null || list.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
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

    @Override
    public void requestFailed(String result, RequestType type) {
        switch (type) {
            case bill:
                // A failed page steps currentPage back so the next load-more asks for it again.
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));// 布局管理器。

        // 点击监听。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // dataList is indexed by adapter position; the row's "id" value is what
                // BillListActivity reads from its extras under the same key.
                Map<String, String> map = adapter.dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", map.get("id"));
                startNextActivity(bundle, BillListActivity.class);
            }
        });

        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。

        // 设置adapter
        adapter = new BillAllAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        int i = view.getId();
        if (i == R.id.ll_back) {
            super.onBackPressed();

        }
    }
}
