/*
 * Shows a paged staff list requested through staffListNew for the ids held in the plers entry of
 * the MapInfo passed as dateMap. Page 1 loads on creation, further pages load through the recycler
 * view's load-more listener, and pull-to-refresh reloads from page 1. Tapping a row opens
 * RqpxDetailActivity for a result with request code 11. When that screen reports isResh as 1, this
 * screen reloads and remembers the flag. Leaving by the back area or the back key returns
 * RESULT_OK carrying isResh, so the caller can tell whether anything changed.
 */
package com.calrira.app.zhonglin.homeNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.calrira.app.zhonglin.adapter.RqpxAdapter;
import com.calrira.app.zhonglin.bean.MapInfo;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RqpxActivity extends BaseAutoActivity {

    /**
     * Map passed in as dateMap. Its plers entry feeds every request, and its id entry is forwarded
     * to the detail screen.
     */
    private MapInfo ckInfo;
    /**
     * Stays 0 until the detail screen reports a change, then stays 1 for the rest of this screen's
     * life. It is returned to the caller on exit.
     */
    private int isResh = 0;
    int currentPage = 1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    RqpxAdapter adapter;


    /**
     * The spinner is stopped straight after the request is sent, not when the reply arrives.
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
     * Called by the recycler view when the list is scrolled to its end. The page is advanced
     * before the request so that sendRequest asks for the next pageIndex, and the callback steps
     * it back if nothing came.
     */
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
        setContentView(R.layout.activity_rqpx);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RqpxActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // Must run before initRecyclerView, which sends the first request and reads ckInfo.
        ckInfo = (MapInfo) getIntent().getExtras().get("dateMap");
        initRecyclerView();
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        adapter = new RqpxAdapter(mActivity);
        adapter.setmIOnItemClickListener(new RqpxAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(Map<String, String> data) {
                MapInfo info = new MapInfo();
                info.setMap(data);
                Bundle b = new Bundle();
                b.putSerializable("dateMap", info);
                // Only the row map and the id from the passed-in map travel to the detail screen.
                // The code 11 is what onActivityResult checks.
                b.putString("ckId", (String) ckInfo.getMap().get("id"));
                startNextActivityForResult(b, RqpxDetailActivity.class, 11);
            }
        });
        recyclerView.setAdapter(adapter);
        // The first page loads here, once per creation. Later reloads come from refresh, load-more
        // or a detail result.
        currentPage = 1;
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("员工列表");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * This path and onKeyDown package isResh the same way before finishing.
     */
    @OnClick({R.id.ll_back})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                Intent data = new Intent();
                Bundle b = new Bundle();
                b.putInt("isResh", isResh);
                data.putExtras(b);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    private void onRefresh() {
        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // pageIndex is the 1-based currentPage, sent as text alongside Const.PAGESIZE.
        params.put("pageSize", Const.PAGESIZE + "");
        params.put("pageIndex", currentPage + "");
        params.put("ids", ckInfo.getMap().get("plers"));

        sendRequest(client.staffListNew(params), RequestType.staffListNew);
    }


    @Override
    public void requestCallBack(String result, RequestType requestType) {

        switch (requestType) {
            case staffListNew:
                List<Map<String, String>> listData = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(listData);

                // A null or empty page marks load-more as finished with no data and undoes the
                // advance. For example, if page 3 comes back empty, currentPage returns to 2, so
                // the next scroll asks for page 3 again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen closed without returning an Intent delivers null data, and the result is
        // ignored.
        if(data == null) {
            return;
        }
        switch (requestCode) {
            case 11:
                // Reloads only when the detail screen sent isResh 1. Once data is present,
                // getExtras() is expected to be non-null.
                if (1==data.getExtras().getInt("isResh")) {
                    isResh = 1;
                    adapter.notifyDataSetChanged(null);
                    currentPage = 1;
                    sendRequest();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on its down event and consumes it, so the default back handling
        // never finishes the activity without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            Intent data = new Intent();
            Bundle b = new Bundle();
            b.putInt("isResh", isResh);
            data.putExtras(b);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestFailed(String result, RequestType requestType) {
        // A failure on page 1 changes nothing. A failure on a later page steps back one: if page 4
        // fails, currentPage goes to 3, so the next load-more asks for page 4 again.
        if (requestType == RequestType.staffListNew && currentPage > 1) {
            currentPage--;
            recyclerView.loadMoreFinish(false, true);
        }
    }

}
