/*
 * Shows a record fetched with grrzInfo for the current user and, for some statuses, offers an edit
 * action that opens PersonRzAddActivity. On create it sends the user id taken from MyApplication.
 * The reply is kept raw in jsonData and parsed into a string map, and initView writes that map
 * into the text fields, the photo and the state badge. The edit screen receives the raw JSON, so
 * the edit action carries data only after the reply has arrived.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.Map;

public class PersonRzActivity extends BaseAutoActivity {

    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;

    /**
     * Raw grrzInfo response. It stays null until the reply arrives and is passed unchanged under
     * "data" to the edit screen.
     */
    String jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_rz);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("PersonRzActivity", this);
        sendRequest();
    }

    @Override
    public void configActionBar() {
        title.setText("个人认证");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({ R.id.ll_back, R.id.ll_right})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right:
                Bundle bundle = new Bundle();
                bundle.putString("data",jsonData);
                // initView shows ll_right for status 1 or 2, and it runs after jsonData is set in
                // the same callback.
                startNextActivity(bundle,PersonRzAddActivity.class);
                break;
            default:
                break;
        }
    }

    private void sendRequest() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.grrzInfo(params), RequestType.grrzInfo);
    }

    @Override
    public void requestFailed(String reason, RequestType requestType) {
    }

    @Override
    public void requestCallBack(String data, RequestType requestType) {
        switch (requestType) {
            case grrzInfo:
                jsonData = data;
                // Gson maps the response object to string values. A key missing from the JSON just
                // gives null from map.get below.
                Map<String,String> map = mGson.fromJson(data,new TypeToken<Map<String, String>>() {}.getType());
                initView(map);
                break;
            default:
                break;
        }
    }

    private void initView(Map<String, String> map) {
        tvName.setText(map.get("name"));
        tvTel.setText(map.get("tel"));
        // Any gender value other than "1", including a missing one, shows the second label.
        if ("1".equals(map.get("gender"))) {
            tvGender.setText("男");
        } else {
            tvGender.setText("女");
        }
        tvCarnumber.setText(map.get("cardnumber"));
        BitmapAsset.loadImage(this, map.get("pic"), image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        String status = map.get("status");
        // A null or unlisted status leaves the badge, the edit action and image_filter as they
        // were. Status 3 changes only the badge.
        if(status != null )
            switch (status) {
                case "1"://认证中
                    // Statuses 1 and 2 differ only in the badge image. Both show the edit action,
                    // hide image_filter and set the right-hand text.
                    ivState.setImageResource(R.drawable.image_rzz);
                    llRight.setVisibility(View.VISIBLE);
                    imageFilter.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                    break;
                case "2"://失败
                    ivState.setImageResource(R.drawable.image_rzsb);
                    llRight.setVisibility(View.VISIBLE);
                    imageFilter.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                    break;
                case "3"://成功
                    ivState.setImageResource(R.drawable.image_rzwc);
                    break;
            }
    }
}
