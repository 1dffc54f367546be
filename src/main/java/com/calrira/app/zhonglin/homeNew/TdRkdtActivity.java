/*
 * Lists inbound records for the current user, filtered by an order number typed into a search
 * field. Startup, the search button and swipe refresh all hand the adapter null, reset currentPage
 * to 1 and send the same request. That request carries only the user id and the trimmed search
 * text, and its reply is parsed as a list of string maps for the adapter. Tapping a row opens
 * RkqkListActivity with that row's "id" and "tdh".
 */
package com.calrira.app.zhonglin.homeNew;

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
import com.calrira.app.zhonglin.adapter.TdRkdtAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TdRkdtActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.et_ordernumber)
    EditText etOrdernumber;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    TdRkdtAdapter adapter;
    int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_rkdt);
        ButterKnife.bind(this);
        // Registered under the key "RkdtListActivity" in the shared activity registry.
        ExitSystemTask.getInstance().putActivity("RkdtListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
        // Must come after initRecyclerView, since onRefresh uses the adapter created there.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void configActionBar() {
        title.setText("入库情况");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }


    @OnClick({
            R.id.ll_back, R.id.ll_search,
    })
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_search:
                onRefresh();
                break;
        }
    }

    /**
     * Unlike the private onRefresh, this listener stops the spinner right after sending, so it
     * does not wait for the reply.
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
        }
    };

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes straight into adapter.dataList. Each row map is expected to
                // hold "id" and "tdh" for the next screen.
                Map<String, String> m = adapter.dataList.get(position);
                Bundle b = new Bundle();
                b.putString("id", m.get("id"));
                b.putString("tdh", m.get("tdh"));
                startNextActivity(b, RkqkListActivity.class);
            }
        });
        adapter = new TdRkdtAdapter(mActivity);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Used at startup and by the search button; it does not touch the refresh spinner.
     */
    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // An empty search box sends an empty string as "tdh".
        param.put("tdh", etOrdernumber.getText().toString().trim());
        sendRequest(client.rxdt(param), RequestType.rkdt);
    }


    @Override
    public void requestCallBack(String json, RequestType requestType) {
        switch (requestType) {
            case rkdt:
                // The rkdt reply must be a JSON array of string-to-string objects; each parsed
                // list goes straight to the adapter.
                List<Map<String, String>> temList = mGson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(temList);
                break;
        }
    }

    /**
     * Failed requests are ignored, so the list keeps whatever the adapter last received.
     */
    @Override
    public void requestFailed(String json, RequestType requestType) {

    }
}
