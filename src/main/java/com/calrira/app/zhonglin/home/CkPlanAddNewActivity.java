/*
 * Screen for entering a new outbound plan: it fills the company fields from the logged-in user,
 * lets the user pick a send date and whether to release, and opens another screen to choose stock
 * entries. The chosen entries are read from a list kept on MyApplication.sApp, both on resume to
 * update a hint label and on submit. On submit, sendRequest checks the inputs and builds a flat
 * string map. The map also holds a JSON array with one entry per stock item, including a prorated
 * volume, and is posted to the server. requestCallBack then shows the server text and closes the
 * screen.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.bean.UperCase;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CkPlanAddNewActivity extends BaseAutoActivity {
    /**
     * Request code matched in onRequestPermissionsResult; only results for this code are passed to
     * PermissionUtil.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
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
    @BindView(R.id.layout_per_2)
    RelativeLayout LayouFx;//是否放行选择

    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    private static final int IMAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    String pics = "";
    /**
     * Release flag sent as isFx; it stays "0" until the radio group picks button 1 ("1") or button
     * 2 ("0").
     */
    private String isFz = "0";//是否放行
    /**
     * Release permission read from the launching intent; the value "0" hides the release choice in
     * onCreate.
     */
    private String isFxqx;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_add_new);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkPlanAddActivity", this);
        //发货参数
        tvCompanyMy.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        mEtHqf.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        //放行权限
        isFxqx = getIntent().getExtras().getString("isFxqx");
        etCarnumber.setTransformationMethod(new UperCase());
        radio_per.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //是否放行发生改变时调用
                if (i == R.id.radio_btn_1) {
                    isFz = "1";
                } else if (i == R.id.radio_btn_2) {
                    isFz = "0";
                }
            }
        });
        // Any value other than "0", including a missing extra, leaves the release choice visible.
        if("0".equals(isFxqx)){
            LayouFx.setVisibility( View.GONE);
        }else{
            LayouFx.setVisibility( View.VISIBLE);
        }
        //出库日期初始化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); // 设置日期格式
        // Same yyyy-MM-dd form that selectDate writes, so sendDate has one format whichever way it
        // was set.
        mTvFhrq.setText(sdf.format(new Date()).toString()); // 当前日期

    }

    @Override
    public void configActionBar() {
        title.setText("出库计划新增");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);

    }

    @OnClick({R.id.btn_submit, R.id.layout_kcxz, R.id.ll_back, R.id.layout_fhrq})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit://提交
                sendRequest();
                break;
            case R.id.layout_kcxz://出库选择
                Bundle bundle = new Bundle();
                bundle.putString("isNoNew","0");
                // The selection is not returned as an activity result; this screen reads it from
                // MyApplication.sApp in onResume and sendRequest.
                startNextActivity(bundle, OutOrderActivity.class);
                break;
            case R.id.layout_fhrq://预计发货日期
                selectDate(mTvFhrq);
                break;
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; nothing is sent unless
     * holder, a car number of 7 to 8 characters, the release flag and a non-null stock list are
     * present.
     */
    private void sendRequest() {
        if (TextUtils.isEmpty(mEtHqf.getText().toString().trim())) {
            showToast("请输入货权方");
            return;
        }
        // Trimmed and upper-cased before the length checks, matching the value placed in
        // plateNumber below; e.g. " ab12345 " becomes "AB12345", 7 characters, and passes.
        String carNumber = etCarnumber.getText().toString().trim().toUpperCase();
        if (carNumber.equals("")) {
            showToast("请输入车牌号");
            return;
        }
        if (carNumber.length() < 7) {
            showToast("请输入正确车牌号(最小7位)");
            return;
        }
        if (carNumber.length() > 8) {
            showToast("请输入正确车牌号(最大8位)");
            return;
        }
        if(TextUtils.isEmpty(isFz)){
            showToast("请选择是否放行");
            return;
        }
        // Only null blocks submission; an empty list passes and sends an empty kcDate array.
        if (MyApplication.sApp.getKcInfo() == null) {
            showToast("请选择出库单");
            return;
        }

        Map<String, String> map = new HashMap<>();
        //发货参数
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("companyMy", tvCompanyMy.getText().toString());
        map.put("plateNumber", etCarnumber.getText().toString().trim().toUpperCase());
        map.put("tel", etTel.getText().toString());
        map.put("zkTel", etContact.getText().toString());
        map.put("sendDate", mTvFhrq.getText().toString());
        map.put("isFx", isFz);
        map.put("remark", mEdBz.getText().toString().trim());

        // One map per stock entry with kcId, js (the count sent this time) and square, serialized
        // to JSON as kcDate.
        List<Map<String, String>> listKc = new ArrayList<>();
        //出库详情
        //判断是整批或者尾批（修改过来更改发货件数）
        for (int i = 0; i < MyApplication.sApp.getKcInfo().size(); i++) {
            Map<String, String> map1 = new HashMap<>();
            double kc = 0.0;
            KcInfo kcInfo = MyApplication.sApp.getKcInfo().get(i);
            int byJs = Integer.valueOf(kcInfo.getByJs()).intValue();
            map1.put("kcId", MyApplication.sApp.getKcInfo().get(i).getKcId());
            map1.put("js", MyApplication.sApp.getKcInfo().get(i).getByJs());

            // A parse failure of lastfs or js inside this block falls back to a square of 0.
            try {
                //整车，发货件数总能发完
                if (kcInfo.getJs().equals(kcInfo.getByJs())) {
                    kc = Double.parseDouble(kcInfo.getLastfs());
                }//0件
                else if (kcInfo.getJs().equals("0")) {
                    kc = 0;
                }//不是整车
                else {

                    double lastfs=Double.parseDouble(kcInfo.getLastfs());
                    double js=Double.parseDouble(kcInfo.getJs());
                    double db=byJs;
                    // Otherwise the volume is prorated by count: e.g. lastfs 10, js 3, byJs 1
                    // gives 3.3333..., rounded half up to 3.333.
                    kc =lastfs/js*db;

                    kc = BigDecimal.valueOf(kc).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                }

            } catch (Exception e) {

                kc = 0;
            }
            // Zero is written as the literal "0.0"; other values use Java's double-to-string form,
            // e.g. "3.333".
            if(kc==0.0){
                map1.put("square", "0.0");
            }else {
                map1.put("square", kc + "");
            }

            listKc.add(map1);
        }

        // The stock list travels as one JSON string inside the otherwise flat form map.
        map.put("kcDate", mGson.toJson(listKc));
        sendRequest(client.outPlanAddNew(map), RequestType.outPlanAddNew);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case outPlanAdd:
                showToast(result);
                onBackPressed();
                break;
            case outPlanAddNew:
                showToast(result);
                onBackPressed();
                break;
        }
    }

    @Override
    public void requestFailed(String errorMsg, RequestType type) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a stock list filled while another screen was in front updates
        // the hint; a null or empty list leaves the label as it was.
        if (MyApplication.sApp.getKcInfo() != null && MyApplication.sApp.getKcInfo().size() != 0) {
            mTvIsShow.setText("点击进入出库单内容");
        }

    }

    //Android6.0申请权限的回调方法
    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {

            PermissionUtil.verifyPermissions(grantResults);
        }

    }

    /**
     * 判斷是否有權限
     */
    private boolean checkPermissionAllGranted(String[] permissionNames) {
        // An empty array yields true, since the loop never runs.
        for (String permission : permissionNames) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens a date picker starting at today and writes the picked date into tv as yyyy-MM-dd.
     */
    private void selectDate(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                String dateText = "";
                dateText = year + "-";
                // DatePicker months are zero-based, so 1 is added; months and days below 10 get a
                // leading zero, e.g. month 2, day 5 gives "-03-05".
                if (month + 1 < 10) {
                    dateText += "0" + (month + 1) + "-";
                } else {
                    dateText += (month + 1);
                    dateText += "-";
                }
                if (dayOfMonth < 10) {
                    dateText += "0" + dayOfMonth;
                } else {
                    dateText += dayOfMonth + "";
                }
                tv.setText(dateText);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dpd.show(); // 显示DatePickerDialog组件
    }
}
