/*
 * Lets the user fill in an outbound plan (company, plate number, phone, contact, send date, a
 * yes/no choice and a remark) and submits it through the client's outPlanAdd call. onCreate binds
 * the views, pre-fills both company fields from the logged-in user, sets today's date and records
 * the radio choice in isFz. A submit click checks the owner field and the plate length, then
 * drives a two-step handler. Message 0 shows a progress dialog and posts message 1, which
 * dismisses it, builds the request map from the current field values and sends it. A reply tagged
 * outPlanAdd is shown as a toast and closes the screen.
 */
package com.calrira.app.zhonglin.home;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.bean.UperCase;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CkPlanEditActivity extends BaseAutoActivity {

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_company_my)
    TextView tvCompanyMy;
    @BindView(R.id.et_carnumber)
    EditText etCarnumber;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_hqf)
    TextView mEtHqf;
    @BindView(R.id.tv_info)
    TextView mTvFhrq;
    @BindView(R.id.tv_kc_select_show)
    TextView mTvIsShow;
    @BindView(R.id.tv_bz)
    EditText mEdBz;
    @BindView(R.id.radio_per)
    RadioGroup radio_per;
    /**
     * Holds "1" or "0" from the radio group and is sent as the "isFx" field; it stays null until
     * the user picks a button.
     */
    private String isFz;

    private static final int MY_PERMISSION_REQUEST_CODE = 0; //权限请求标志
    String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int IMAGE_REQUEST_CODE = 1;//自定义选择图片结果码请求码
    private static final int CAMERA_REQUEST_CODE = 2;//自定义照相 请求码
    ProgressDialog mDialog;
    /**
     * Sent unchanged as the "pic" field of the request.
     */
    String pics = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_add_new);
        //将ButterKnife注入Activity
        ButterKnife.bind(this);
        // Registers this activity in the shared ExitSystemTask registry under the key
        // "CkPlanAddActivity".
        ExitSystemTask.getInstance().putActivity("CkPlanAddActivity",this);//添加到全局对象
        initGridView();
        // Both the displayed company and the owner field start with the user's own company, so the
        // owner check in sendRequest passes unless the user clears that field.
        tvCompanyMy.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        mEtHqf.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        // A transformation method only changes how the plate is displayed; the value sent is
        // upper-cased separately when the request map is built.
        etCarnumber.setTransformationMethod(new UperCase());
        mDialog= new ProgressDialog(this);
        radio_per.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the two buttons, including -1 when the group is
                // cleared, leaves isFz unchanged.
                switch (i){
                    case R.id.radio_btn_1:
                        isFz="1";
                        break;
                    case R.id.radio_btn_2:
                        isFz="0";
                        break;

                }

            }
        });
        // Today's date uses the same yyyy-MM-dd shape that selectDate writes, so sendDate has one
        // format whether or not the user picks a date.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        mTvFhrq.setText(dateFormat.format(new Date()).toString());
    }

    private void initGridView(){

    }

    @Override
    public void configActionBar() {
        title.setText("出库计划详情");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }
    @OnClick({R.id.ll_back, R.id.btn_submit,R.id.layout_fhrq,R.id.layout_kcxz})
    void onclick(View v) {
        int vid = v.getId();
        switch (vid) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.btn_submit:
                sendRequest();
                break;
            case R.id.layout_fhrq:
                selectDate(mTvFhrq);
                break;
            case R.id.layout_kcxz:
                startNextActivity(null,OutOrderActivity.class);
                break;
        }

    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("正在加载...");
                    mDialog.show();
                    // Logs how many comma-separated entries pics holds; for example, "a,b" gives
                    // 2.
                    Log.d("API resul", pics.split(",").length + "ssssssss");
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    mDialog.dismiss();
                    // The map is built from the field values as they are when message 1 runs, not
                    // when submit was tapped.
                    Map<String,String> map=new HashMap<String,String>();
                    map.put("userId",MyApplication.sApp.getUserInfo().getUserId());
                    map.put("companyMy",tvCompanyMy.getText().toString());
                    // Trimmed and upper-cased here because the EditText itself keeps whatever case
                    // was typed.
                    map.put("plateNumber",etCarnumber.getText().toString().trim().toUpperCase());
                    map.put("tel",etTel.getText().toString());
                    map.put("contact",etContact.getText().toString());
                    map.put("sendDate",mTvFhrq.getText().toString());
                    // isFz stays null until a radio button is picked, and a null field cannot be
                    // sent.
                    if (isFz != null) {
                        map.put("isFx",isFz);
                    }
                    map.put("remark",mEdBz.getText().toString().trim());
                    map.put("pic",pics);
                    // client is inherited. The call is tagged with RequestType.outPlanAdd, the
                    // value requestCallBack switches on.
                    Call<BaseBean> call = client.outPlanAdd(map);
                    sendRequest(call, RequestType.outPlanAdd);
                    break;
            }
        }
    };
    private void sendRequest() {
        // Checks run in order and stop at the first failure, each with its own toast; nothing is
        // sent unless all of them pass.
        if(TextUtils.isEmpty(mEtHqf.getText().toString().trim())){
            showToast("请输入货权方");
            return;
        }
        String promiseStr=etCarnumber.getText().toString().trim().toUpperCase();
        if (promiseStr.equals("")) {
            showToast("请输入车牌号");
            return;
        }
        // Only trimmed plates of length 7 or 8 pass: 6 characters get the first toast and 9 get
        // the second.
        if (promiseStr.length() < 7) {
            showToast("请输入正确车牌号(最小7位)");
            return;
        }
        if (promiseStr.length() > 8) {
            showToast("请输入正确车牌号(最大8位)");
            return;
        }
        // Starts the handler chain rather than building the request directly here.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void requestCallBack(String response, RequestType requestType) {
        switch(requestType){
            case outPlanAdd:
                // Shows the server's response text and leaves the screen; no other request type is
                // handled.
                showToast(response);
                onBackPressed();
                break;
        }
    }
    @Override
    public void requestFailed(String e, RequestType requestType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 0 are passed to PermissionUtil.verifyPermissions.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            PermissionUtil.verifyPermissions(grantResults);
        }
    }

    /**
     * 检测某权限是否全部允许
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            // A value of 0 is PackageManager.PERMISSION_GRANTED, so any permission that is not
            // granted makes the result false; an empty array returns true.
            if (ContextCompat.checkSelfPermission(this,permission) != 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void showDialog(boolean b) {
        // Only a true argument has an effect: it creates the dialog if none exists and shows it
        // unless it is already showing. Any exception raised here is ignored.
        if (b) {
            try {
                if (null == mDialog) {
                    mDialog = new ProgressDialog(this);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("正在加载...");
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            } catch (Exception e1) {
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void selectDate(final TextView textView){
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(

                this,

                R.style.AppTheme,

                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker dp, int year, int month,

                                          int dayOfMonth) {
                        String months;
                        String dayOfMonths;
                        // DatePicker months are zero-based, so one is added, and month and day are
                        // padded to two digits. For example, month index 2 and day 5 produce
                        // "-03-05" after the year.
                        if ((month+1) <10){
                            months = "0" + (month + 1);
                        }else {
                            months =  (month + 1) + "";
                        }
                        if ((dayOfMonth) <10){
                            dayOfMonths = "0" + (dayOfMonth );
                        }else {
                            dayOfMonths =  (dayOfMonth ) + "";
                        }
                        String dateStr=year + "-" + months + "-" + dayOfMonths;
                        // Writes to whichever TextView was passed; the only caller passes mTvFhrq,
                        // which is later read as sendDate.
                        textView.setText(dateStr);
                    }

                },

                // 设置初始日期

                c.get(Calendar.YEAR), c.get(Calendar.MONTH),

                c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
