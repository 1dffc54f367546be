/*
 * Shows a list of 开征公司 entries and returns the one the user taps to the activity that started it.
 * onCreate binds the views, registers the activity with ExitSystemTask, attaches
 * KzgsSelectListAdapter to the list and at once sends a stockCondition request for the current
 * user. requestCallBack parses the JSON into AllSelectInfo and hands its company list to the
 * adapter. Tapping an item marks it selected, puts that item's id under the key textDate in an
 * Intent, sets RESULT_OK and closes the screen, so a caller must start this screen for a result to
 * receive the id.
 */
package com.calrira.app.zhonglin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.KzgsSelectListAdapter;
import com.calrira.app.zhonglin.bean.AllSelectInfo;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HqKZgsSelectActivity extends BaseAutoActivity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.title)
    TextView title;

    KzgsSelectListAdapter mSelectListAdapter;

    @BindView(R.id.recycler_view_grade)
    RecyclerView mRecyclerView;
    List<SelectInfo> listDate;


    @BindView(R.id.image_filter)
    ImageView mImageFiller;


    @BindView(R.id.btn_right_1)
    Button mBtnrighr;

    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hq_kzgs_select);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("HqKZgsSelectActivity", this);

        mSelectListAdapter = new KzgsSelectListAdapter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mSelectListAdapter);

        // The item listener reads dataList at the tapped position, so it depends on
        // requestCallBack having already filled the adapter.
        mSelectListAdapter.setItemClickListener(new KzgsSelectListAdapter.IOnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                mSelectListAdapter.setSelectItem(position);
                mSelectListAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("textDate", mSelectListAdapter.dataList.get(position).getId());
                // setResult must come before onBackPressed, because Android delivers the result
                // when the activity finishes.
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });

        selectRequest();

    }



    @Override
    public void configActionBar() {
        title.setText("开征公司");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * Only the back area is wired here. It closes the screen without setting a result, so the
     * caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.ll_back})
    void onclick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case stockCondition:
                // Only stockCondition responses are handled; other request types fall through and
                // are ignored.
                AllSelectInfo selectInfo = mGson.fromJson(result, new TypeToken<AllSelectInfo>(){}.getType());

                mSelectListAdapter.notifyDataSetChanged(selectInfo.getCompanyKz());

                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType type) {

    }

    private void selectRequest() {
        Map<String, String> map = new HashMap<>();
        // Requests the company options for the logged-in user; HqListActivity uses the same call
        // to fill its filter popup.
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.stockCondition(map), RequestType.stockCondition);
    }
}
