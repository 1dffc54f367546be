/*
 * Shows the loading details of one outbound plan, whose id comes from the "id" intent extra.
 * onCreate sets up the list before sending the single request, so the adapter exists by the time
 * requestCallBack parses the reply into a ZhuancMxBean. requestCallBack fills the list and shows
 * the total piece count and total volume.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.CkPlanMxAdapter;
import com.calrira.app.zhonglin.bean.ZhuancMxBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class CkPlanMxActivity extends BaseAutoActivity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_js)
    TextView mTvJs;
    @BindView(R.id.tv_fs)
    TextView mTvFs;

    private CkPlanMxAdapter mCkPlanMxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_mx);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity(CkPlanMxActivity.class.getSimpleName(), this);
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        title.setText("装车明细");
        initRecyclerView();
        // Runs once after the adapter is set, so the screen loads its data only on creation and
        // not on resume.
        sendRequest();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        //禁止内嵌recyclerView滑动
        recyclerView.setNestedScrollingEnabled(false);
        mCkPlanMxAdapter = new CkPlanMxAdapter(mActivity);
        recyclerView.setAdapter(mCkPlanMxAdapter);
    }

    @OnClick(R.id.ll_back)
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        // The reply is handled the same way whatever its request type.
        Type type = new TypeToken<ZhuancMxBean>() {
        }.getType();

        ZhuancMxBean bean = mGson.fromJson(result, type);
        //添加主数据到列表中
        mCkPlanMxAdapter.notifyDataSetChanged(bean.getData());
        mTvJs.setText("总件数：" + bean.getJs());
        mTvFs.setText("总方数：" + bean.getFs());
    }

    /**
     * A failed request leaves the list and the totals as they were set up in the layout.
     */
    @Override
    public void requestFailed(String error, RequestType requestType) {

    }

    /**
     * Title and back button are set in onCreate instead.
     */
    @Override
    public void configActionBar() {

    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        // Expects the extras to contain "id", which the list screen puts in when it opens this
        // one.
        params.put("id", getIntent().getExtras().getString("id"));
        sendRequest(client.getListDataInfo(params), RequestType.outPlanDetail);
    }
}
