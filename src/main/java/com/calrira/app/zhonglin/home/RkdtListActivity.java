/*
 * Shows a paged list of entries fetched from the server, with an optional order-number filter, and
 * opens a detail screen for the tapped entry. Resume, pull-to-refresh, the search button and
 * scrolling to the end all lead to sendRequest, which posts the current page index. The reply
 * comes back through requestCallBack or requestFailed, tagged RequestType.rkdt. All these paths
 * share currentPage: it is reset to 1 on a refresh, raised by one on load-more, and stepped back
 * when a page is empty or fails.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.calrira.app.zhonglin.adapter.RkdtAdapter;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RkdtListActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.et_ordernumber)
    EditText etOrdernumber;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_00)
    LinearLayout mLayout00;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerView;
    RkdtAdapter adapter;
    /**
     * Index of the most recently requested page; it starts at 1 and is never left below 1.
     */
    int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rkdt_list);
        ButterKnife.bind(this);
        // Registers this screen under its class name with the app's exit helper.
        ExitSystemTask.getInstance().putActivity("RkdtListActivity", this);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mLayout00.setVisibility(View.VISIBLE);
        // This must run in onCreate, before onResume calls onRefresh, because onRefresh uses the
        // adapter created here.
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from the detail screen, so the list reloads
        // from page 1 each time.
        onRefresh();
    }

    @Override
    public void configActionBar() {
        title.setText("入库动态");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back, R.id.ll_search})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_search:
                // The search button reloads from page 1, so the text in etOrdernumber filters the
                // whole list, not just later pages.
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 设置监听器。
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // position indexes the adapter's dataList directly, so the rows shown must match
                // that list one for one.
                Map<String, String> item = adapter.dataList.get(position);//得到当前点击的item数据
                Bundle bundle = new Bundle();
                // The tapped row's orderNumber value goes to the next screen under the same key.
                bundle.putString("orderNumber", item.get("orderNumber"));
                startNextActivity(bundle, xdtListActivity.class);

            }
        });
        recyclerView.useDefaultLoadMore();

        // 设置加载更多监听。
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        // 定义Adapter
        adapter = new RkdtAdapter(mActivity);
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
            // The spinner is hidden right after the request is sent, not when the reply arrives.
            mRefreshLayout.setRefreshing(false);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // For example, after pages 1 and 2 are loaded, this asks for page 3.
            currentPage++;// 每次加载更多页码累加
            sendRequest();
        }
    };

    private void sendRequest() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        // An empty filter field sends an empty string; spaces around the text are trimmed.
        paramsMap.put("orderNumber", etOrdernumber.getText().toString().trim());
        paramsMap.put("pageSize", Const.PAGESIZE+"");
        paramsMap.put("pageIndex", currentPage+"");

        // The base-class overload takes the prepared call plus the type that tags the reply.
        sendRequest(client.rkdt(paramsMap), RequestType.rkdt);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case rkdt:
                // The reply body is parsed as a JSON array of flat objects whose keys and values
                // are all strings.
                List<Map<String, String>> list = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {}.getType());
                adapter.notifyDataSetChanged(list);
                // A null or empty page is reported as empty data while load-more stays enabled.
                recyclerView.loadMoreFinish(list==null || list.size()==0, true);

                // An empty page means the index went past the data, so it is stepped back. An
                // empty page 3 leaves currentPage at 2, while an empty first page goes from 1 to 0
                // and is clamped back to 1.
                if (list == null || list.size() == 0) {
                    currentPage--;
                    if (currentPage < 1) {
                        currentPage = 1;
                    }
                }
                break;
        }
    }

    @Override
    public void requestFailed(String msg, RequestType type) {
        switch (type) {
            case rkdt:
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
                // A failure is reported as non-empty data with more to come, so the user can
                // scroll again to retry the same page.
                recyclerView.loadMoreFinish(false, true);
                break;
        }
    }
}
