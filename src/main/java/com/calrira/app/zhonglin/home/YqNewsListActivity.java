/*
 * Shows a paged news list whose kind comes from the "type" extra ("1" gives the title 行业动态,
 * anything else 园区资讯). Pull-to-refresh, onResume and the load-more footer all end in sendRequest,
 * which asks client.news for currentPage. requestCallBack passes each parsed page to YqNewsAdapter
 * and reports the load as finished. It steps currentPage back when the page is empty, and
 * requestFailed does the same on failure, so the next scroll asks for that page again. Tapping a
 * row opens WebViewActivity or YqNewsDetailActivity depending on the row's "category".
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.YqNewsAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 园区资讯列表
 */
public class YqNewsListActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Created in initRecyclerView; its dataList is read directly by the item click handler.
     */
    YqNewsAdapter adapter;
    /**
     * The page index is 1-based. Refresh resets it to 1, load-more increments it, and an empty
     * or failed response steps it back.
     */
    int currentPage = 1;
    /**
     * Resets the list to page 1. setRefreshing(false) runs right after the request is sent, so the
     * spinner hides without waiting for the response.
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
    String type;//1：行业动态，其他：园区资讯

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yq_news_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("YqNewsListActivity", this);
        // Must be non-null, since it is compared with equals below; it is also sent as the "type"
        // request parameter.
        type = getIntent().getStringExtra("type");
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
        if (type.equals("1")) {
            title.setText("行业动态");
        } else {
            title.setText("园区资讯");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load. Coming back from a detail
        // screen reloads from page 1, dropping any pages loaded by scrolling.
        onRefresh();
    }
    @Override
    public void configActionBar() {
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        //设置条目点击事件
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped position is used directly as an index into the adapter's data list.
                Map<String, String> map = adapter.dataList.get(position);
                String category = map.get("category");
                // Rows with no category, or a category other than "1" or "0", ignore the tap.
                if (category != null) {
                    if (category.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "详情");
                        bundle.putString("url", map.get("url"));
                        // No "flag" is put, so WebViewActivity treats the row's url as an address
                        // to load.
                        startNextActivity(bundle, WebViewActivity.class);
                    } else if (category.equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", map.get("id"));
                        startNextActivity(bundle, YqNewsDetailActivity.class);
                    }
                }
            }
        });
        // Adds the library's default footer; reaching the list end calls mLoadMoreListener.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new YqNewsAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // The page is advanced before the request, so an empty or failed reply must step it
            // back.
            currentPage++;
            sendRequest();
        }
    };

    private void onRefresh() {
        // The same null-then-page-1 reset as pull-to-refresh, without touching the refresh
        // spinner.
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map map = new HashMap<>();
        map.put("type", type);
        // All parameters are sent as strings, so the numbers are concatenated with "".
        map.put("pageSize", Const.PAGESIZE + "");
        map.put("pageIndex", currentPage + "");
        sendRequest(client.news(map), RequestType.news);
    }

    @Override
    public void requestCallBack(String response, RequestType type1) {
        switch (type1) {
            case news:
                List<Map<String, String>> list = mGson.fromJson(response, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // A null list is passed on to the adapter as-is when the response parses to
                // nothing.
                adapter.notifyDataSetChanged(list);
                // The first argument is true when the page came back empty or null; the second is
                // always true.
                recyclerView.loadMoreFinish(list == null || list.size() == 0, true);
                if (list == null || list.size() == 0) {
                    // Example: load-more moves currentPage to 3 and page 3 is empty, so it drops
                    // back to 2 and the next scroll asks for 3 again. An empty first page gives 0,
                    // which is clamped back to 1.
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(String response, RequestType type) {
        switch (type) {
            case news:
                // Example: a failed refresh at page 1 gives 0, clamped to 1; a failed load-more
                // from 2 to 3 returns to 2.
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }
}
