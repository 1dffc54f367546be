/*
 * Shows a paged list fetched from the server in a swipe-to-refresh recycler, with a title and a
 * back button. currentPage is the shared state: pull-to-refresh clears the adapter and resets it
 * to 1, load-more advances it, and an empty or failed reply rolls it back. Requests go through the
 * base class's sendRequest with the staffListNew tag, and replies return through requestCallBack
 * or requestFailed. Tapping a row wraps its map in a MapInfo and opens RqpxActivity with request
 * code 11. When that screen returns isResh equal to 1, the list reloads from page 1.
 */
package com.calrira.app.zhonglin.homeNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.CkPlanCommentAdapter;
import com.calrira.app.zhonglin.bean.MapInfo;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkPlanCommentActivity extends BaseAutoActivity {
    /**
     * 1-based page index sent as pageIndex; the callbacks keep it at 1 or above.
     */
    int currentPage = 1;
    /**
     * Passing null to the adapter clears the old rows before page 1 is fetched; the spinner stops
     * at once instead of when the reply arrives.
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
     * The page is advanced before the request; requestCallBack or requestFailed undo the advance
     * if nothing comes back.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            currentPage++;
            sendRequest();
        }
    };

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;//刷新
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    CkPlanCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rqpx);
        ButterKnife.bind(this);
        // Registers this activity with ExitSystemTask under a fixed key.
        ExitSystemTask.getInstance().putActivity("CkPlanCommentActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);//设置刷新监听器

        // initRecyclerView already sends the first request, so ButterKnife.bind must run before it
        // or recyclerView would still be null.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.useDefaultLoadMore();//使用默认加载更多布局
        recyclerView.setLoadMoreListener(mLoadMoreListener);//设置加载更多监听器
        adapter = new CkPlanCommentAdapter(mActivity);
        adapter.setmIOnItemClickListener(new CkPlanCommentAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(Map<String, String> map) {

                MapInfo mapInfo = new MapInfo();
                mapInfo.setMap(map);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dateMap", mapInfo);
                // Request code 11 is the one onActivityResult checks before reloading.
                startNextActivityForResult(bundle, RqpxActivity.class, 11);
            }

        });

        recyclerView.setAdapter(adapter);
        currentPage = 1;
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("出库计划");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }


    @OnClick(R.id.ll_back)
    void onclick(View view) {
        if (view.getId() == R.id.ll_back) {
            super.onBackPressed();
        }
    }

    /**
     * Same reset-and-reload as the pull-to-refresh listener, but it leaves the spinner untouched.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    //请求数据
    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        // userId comes from the logged-in user; "1".equals also tolerates a null role, which falls
        // into the else branch and sends type 2.
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("pageSize", Const.PAGESIZE + "");
        map.put("pageIndex", currentPage + "");
        if ("1".equals(MyApplication.sApp.getUserInfo().getRole())) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }
        // The staffListNew tag is what steers the reply into the matching case of requestCallBack.
        sendRequest(client.ckPlanList(map), RequestType.staffListNew);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case staffListNew:
                // Gson can yield null here, for example on an empty body, so every use below
                // checks for null as well as an empty list.
                List<Map<String, String>> listMap = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(listMap);
                // An empty page is reported to the recycler as empty data. Example: page 3 comes
                // back empty, so currentPage drops to 2 and the next load-more asks for page 3
                // again.
                recyclerView.loadMoreFinish(listMap == null || listMap.size() == 0, true);
                if (listMap == null || listMap.size() == 0) {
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

    @Override
    public void requestFailed(String result, RequestType type) {
        if (type == RequestType.staffListNew) {
            // Undoes the advance made by load-more. Example: if page 1 fails, the index goes to 0
            // and is clamped back to 1.
            currentPage--;
            if (currentPage < 1) {
                currentPage = 1;
            }
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, for instance after a plain back press from the opened screen,
        // nothing is reloaded.
        if (data == null) {
            return;
        }
        // getInt returns 0 when isResh is absent, so only an explicit 1 triggers the reload.
        if (requestCode == 11 && 1 == data.getExtras().getInt("isResh")) {
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
        }

    }


}
