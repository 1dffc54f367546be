/*
 * Shows a paged list of the items recorded for one box, along with two totals for that box. The
 * box id arrives in the launching intent as "boxId". Resume, pull-to-refresh and load-more all
 * lead to sendRequest, and the reply returns through requestCallBack or requestFailed, tagged
 * RequestType.rkxInfo. These paths share currentPage: it is reset to 1 on a refresh, raised on
 * load-more, and stepped back when a page is empty or fails. initRecyclerView creates the adapter
 * during onCreate, so it must run before the onRefresh call in onResume.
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

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.RkxInfoAdapter;
import com.calrira.app.zhonglin.bean.RkxInfo;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RkxInfoListActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_js)
    TextView tvJs;
    @BindView(R.id.tv_fs)
    TextView tvFs;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    RkxInfoAdapter adapter;
    /**
     * Page index of the latest request; it starts at 1 and is kept at 1 or above.
     */
    int currentPage = 1;

    /**
     * Identifies the box whose items are listed; it is sent with every page request.
     */
    String boxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rkx_info_list);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RkxInfoListActivity", this);
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // boxId request parameter.
        boxId = getIntent().getStringExtra("boxId");
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on first display and on each return to this screen.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("入库箱信息");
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
        // Declares that adapter changes do not change the list's own size, so RecyclerView can
        // skip laying out its container again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Item taps get a listener that does nothing, so rows on this screen open no further
        // screen.
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        recyclerView.useDefaultLoadMore();

        // 设置加载更多监听。
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        // 定义Adapter
        adapter = new RkxInfoAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh() {
        adapter.notifyDataSetChanged(null);//每次刷新清空原来的数据
        currentPage = 1;// 加载数据页码复位
        sendRequest();
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            adapter.notifyDataSetChanged(null); // 刷新的时候需要把Adapter中的数据也清除一下
            currentPage = 1;// 加载数据页码复位
            sendRequest();
            // The spinner is hidden as soon as the request goes out, before any reply arrives.
            mRefreshLayout.setRefreshing(false);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, after page 1 this requests page 2.
            currentPage++;// 每次加载更多页码累加
            sendRequest();
        }
    };

    private void sendRequest() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        paramsMap.put("boxId", boxId);
        paramsMap.put("pageSize", Const.PAGESIZE+"");
        paramsMap.put("pageIndex", currentPage+"");

        sendRequest(client.rkxInfo(paramsMap), RequestType.rkxInfo);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case rkxInfo:
                // The reply is an object, not a bare array: the rows come from its dataList, and
                // the two totals come from its js and fs values.
                RkxInfo info = mGson.fromJson(result, RkxInfo.class);
                List<Map<String, String>> list = info.getDataList();
                adapter.notifyDataSetChanged(list);
                recyclerView.loadMoreFinish(list==null || list.size()==0, true);

                // An empty page undoes the load-more step. An empty page 4 leaves currentPage at
                // 3; an empty first page drops to 0 and is clamped back to 1.
                if (list == null || list.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }

                // The totals are rewritten after every reply, including load-more pages; a missing
                // value shows only the label.
                tvJs.setText("件数："+(info.getJs()==null?"":info.getJs()));
                tvFs.setText("方数："+(info.getFs()==null?"":info.getFs()));
                break;
        }
    }

    @Override
    public void requestFailed(String msg, RequestType type) {
        switch (type) {
            case rkxInfo:
                // A failed page undoes onLoadMore's increment, so the next load-more retries it.
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
                // Passing false for empty data and true for more keeps load-more enabled after an
                // error.
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }
}
