/*
 * Shows the driver and vehicle record of the logged-in user. onCreate binds the views and asks the
 * server once, passing the user's id. The reply is a flat map of strings that goes through
 * requestCallBack into initView. initView fills the text rows and reveals the rows that match the
 * user's role.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.Map;

public class DriverInfoActivity extends BaseAutoActivity {

  @BindView(R.id.tv_carnumber)
  TextView tvCarnumber;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_jszh)
  TextView tvJszh;
  @BindView(R.id.tv_cd)
  TextView tvCd;
  @BindView(R.id.tv_tel)
  TextView tvTel;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.btn_left)
  Button mBtnLeft;
  @BindView(R.id.ll_name)
  LinearLayout llName;
  @BindView(R.id.ll_jszh)
  LinearLayout llJszh;
  @BindView(R.id.ll_cd)
  LinearLayout llCd;
  @BindView(R.id.line_name)
  TextView lineName;
  @BindView(R.id.line_jszh)
  TextView lineJszh;
  @BindView(R.id.line_cd)
  TextView lineCd;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_driver_info);
    ButterKnife.bind(this);
    // Registers this screen with ExitSystemTask under its class name.
    ExitSystemTask.getInstance().putActivity("DriverInfoActivity",this);

    // Called only from onCreate, so the data loads once per creation and not on every resume.
    sendRequest();
  }

  @Override
  public void configActionBar() {
    mBtnLeft.setVisibility(View.VISIBLE);
    mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
  }

  @OnClick({R.id.ll_back})
  void onclick(View v){
    int id = v.getId();
    // ll_back is the only id bound to this handler, and it goes straight to the default back
    // behaviour.
    if (id == R.id.ll_back) {
      super.onBackPressed();
    }
  }

  private void sendRequest() {
    Map<String, String> params = new HashMap<>();
    // getUserInfo() is dereferenced here, so a user must be set before this screen opens; the user
    // id is the only parameter sent.
    params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
    sendRequest(client.driverInfo(params), RequestType.driverInfo);
  }

  @Override
  public void requestCallBack(String result, RequestType type) {
    switch (type){
      case driverInfo:
        // The body is parsed as one JSON object with string values; the anonymous TypeToken gives
        // Gson the generic Map<String, String> type.
        Map<String,String> map=mGson.fromJson(result, new TypeToken<Map<String, String>>(){}.getType());
       initView(map);
        break;
      default:
        break;
    }
  }

  private void initView(Map<String, String> info) {
    // A key missing from the response yields null from the map. All five texts are set for every
    // role, including rows that stay hidden.
    tvCarnumber.setText(info.get("number"));
    tvName.setText(info.get("name"));
    tvJszh.setText(info.get("licenceNumber"));
    tvCd.setText(info.get("sscd"));
    tvTel.setText(info.get("tel"));
    // Role "3" reveals the cd row and its divider, and role "2" reveals the name and jszh rows
    // with theirs. Any other role leaves the title unset and those rows as the layout defines
    // them.
    if(MyApplication.sApp.getUserInfo().getRole().equals("3")){
      title.setText("入库司机（车辆）");
      llCd.setVisibility(View.VISIBLE);
      lineCd.setVisibility(View.VISIBLE);
    }else if(MyApplication.sApp.getUserInfo().getRole().equals("2")){
      title.setText("出库司机（车辆）");
      llName.setVisibility(View.VISIBLE);
      lineName.setVisibility(View.VISIBLE);
      llJszh.setVisibility(View.VISIBLE);
      lineJszh.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void requestFailed(String result, RequestType type) {

  }
}
