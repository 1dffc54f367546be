/*
 * Shows notices as a paged list, reloading page 1 whenever the screen resumes or is pulled down
 * and fetching the next page when the list scrolls to its end. Every load goes through
 * sendRequest, which reads the shared currentPage counter, and the base activity routes the reply
 * back by RequestType. requestCallBack hands each page to the adapter, and both the empty-reply
 * branch and requestFailed roll currentPage back, so a retried load-more asks for the same page
 * again.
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
import com.calrira.app.zhonglin.adapter.NoticeAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends BaseAutoActivity {

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.btn_left)
    Button mBtnLeft;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView, which onCreate runs before onResume, so both refresh paths can
     * use it.
     */
    NoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        ButterKnife.bind(this);
        // Registers this activity with ExitSystemTask under the key "NoticeListActivity".
        ExitSystemTask.getInstance().putActivity("NoticeListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first page is
        // requested here rather than in onCreate.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("公告");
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

    /**
     * 1-based index sent as pageIndex; load-more raises it before the request, and requestFailed
     * or an empty reply lowers it again, never below 1.
     */
    int currentPage = 1;

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Passes null to the adapter and goes back to page 1 before requesting, then stops the
            // spinner at once without waiting for the reply.
            adapter.notifyDataSetChanged(null);
            currentPage = 1;
            sendRequest();
            mRefreshLayout.setRefreshing(false);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the request, so when the list is on page 2 this call asks for page 3;
            // a failure or an empty reply undoes the step.
            currentPage++;
            sendRequest();
        }
    };

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Map<String,String> mapInfo = adapter.dataList.get(position);
            }
        });
        // Turns on the library's own load-more footer; reaching it calls mLoadMoreListener.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(mLoadMoreListener);

        adapter = new NoticeAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same reset as the pull-to-refresh listener, but it leaves the spinner alone; onResume calls
     * it.
     */
    private void onRefresh() {

        adapter.notifyDataSetChanged(null);
        currentPage = 1;
        sendRequest();
    }

    private void sendRequest(){
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        // All values go as strings, e.g. pageIndex "2" for the second page and pageSize from
        // Const.PAGESIZE.
        params.put("pageSize", Const.PAGESIZE+"");
        params.put("pageIndex", currentPage+"");
        sendRequest(client.noticeList(params), RequestType.noticeList);
    }

    @Override
    public void requestFailed(String result, RequestType type) {
        if (type == RequestType.noticeList) {
            // Only load-more moves past page 1, so a failed first-page request leaves the counter
            // at 1.
            if (currentPage > 1)
                currentPage--;
            // loadMoreFinish(false, true) reports data that is not empty with more still to come,
            // so the footer allows another attempt.
            recyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type){
            case noticeList:
                List<Map<String, String>> list1 = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                adapter.notifyDataSetChanged(list1);
                // A null or empty page is reported as empty data while hasMore stays true.
                recyclerView.loadMoreFinish(list1 == null || list1.size() == 0, true);
                // no more data: step back to the last page that had results
                if(list1 == null || list1.size() == 0){
                    currentPage--;
                    // An empty reply to the page-1 request would take the counter to 0, so it is
                    // set back to 1.
                    if(currentPage<1)
                        currentPage = 1;
                }
                break;
        }
    }
}
