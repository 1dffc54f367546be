/*
 * Binds its views, registers itself with ExitSystemTask under "RkpdActivity", attaches an
 * RkpdAdapter to a vertical list and sends one rkpd request carrying the signed-in user's userId.
 * The reply reaches requestCallBack as JSON text and is parsed by Gson into a list of string maps.
 * That list is handed to the adapter right after a call with null. requestFailed does nothing, so
 * after a failure the list stays as it was.
 */
package com.calrira.app.zhonglin.homeNew;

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
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.RkpdAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入库排队: the unloading platforms of the forwarder's bills of lading, by name.
 */
public class RkpdActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.re_view)
    RecyclerView mReView;
    RkpdAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rkpd);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("RkpdActivity", this);
        // The adapter is attached before sendRequest, so it is already in place when the reply
        // comes back.
        mReView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new RkpdAdapter(mActivity);
        mReView.setAdapter(adapter);
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("入库排队");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back})
    void onclick(View view) {
        if (view.getId() == R.id.ll_back) {
            super.onBackPressed();
        }
    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        // Assumes a signed-in user, since getUserInfo() is dereferenced with no null check.
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.rkpd(params), RequestType.rkpd);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case rkpd:
                // The anonymous TypeToken subclass keeps the generic list type for Gson. A JSON
                // body of null parses to a null list.
                List<Map<String, String>> list = mGson.fromJson(result, new TypeToken<List<Map<String, String>>>() {
                }.getType());
                // Calling with null before the list follows the reset-then-append pattern of
                // RkdtAdapter.notifyDataSetChanged(List), where the pair turns an append into a
                // replacement of the rows.
                adapter.notifyDataSetChanged(null);
                adapter.notifyDataSetChanged(list);
                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType type) {

    }
}
