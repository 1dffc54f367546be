/*
 * Shows one outbound plan fetched by plan id and lets the user either edit and resubmit it or
 * release it, depending on three string flags passed in the intent. onCreate reads the flags,
 * locks or unlocks the form and asks for the plan detail. requestCallBack routes the detail JSON
 * to initView, which fills the fields and the pictures and adds each stock line as a KcInfo to the
 * list held by MyApplication.sApp. onResume and addRequest read that list back, and addRequest
 * recomputes each line's square amount before posting the edit. Replies to the release, pass and
 * edit requests each show the returned text and close the screen.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.SimplePictureAdapter;
import com.calrira.app.zhonglin.bean.KcInfo;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Remarks:出库计划详情
 */

public class CkPlanDetailNewActivity extends BaseAutoActivity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_kc_select_show)
    TextView mTvKcSelec;
    /**
     * Plan id taken from the intent. It is sent as planId by the detail, release and pass
     * requests, and as id by the edit request.
     */
    String id;
    /**
     * Mode flags from the intent, compared only against "0" or "1". isXbqx "0" means view only,
     * isEdit "0" means the form is locked, and isFxqx "1" allows releasing.
     */
    private String isEdit;
    private String isFxqx;
    private String isXbqx;

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_main)
    RelativeLayout mLlMain;
    @BindView(R.id.tv_company_my)
    TextView tvCompanyMy;

    @BindView(R.id.tv_carnumber)
    EditText mEtCarnumber;
    //判断权限集合
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 权限请求码
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;

    private static final int IMAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private PopupWindow mPowChangeImg;
    @BindView(R.id.layout_kc)
    RelativeLayout mLayoyrCk;
    @BindView(R.id.layout_rq)
    RelativeLayout mLayoutRq;
    private Uri imageUri;
    private String imagePath;
    private LinkedList<String> photoPathList = new LinkedList<>();
    private LinkedList<String> photoUriList = new LinkedList<>();
    @BindView(R.id.recyclerview_jszc)
    RecyclerView recyclerview_jszc;
    @BindView(R.id.layout_jszc)
    LinearLayout mLayoutJszc;
    SimplePictureAdapter pictureJszcAdapter;
    @BindView(R.id.tv_bz)
    EditText mEdBz;
    @BindView(R.id.tv_tel)
    EditText mEdTel;
    @BindView(R.id.tv_contact)
    EditText mEdContact;
    @BindView(R.id.layout_per_2)
    RelativeLayout mLayoutFx;
    @BindView(R.id.tv_company_fqf)
    TextView mTvHqf;
    @BindView(R.id.radio_btn_1)
    RadioButton mRadioBtn1;
    @BindView(R.id.radio_btn_2)
    RadioButton mRadioBtn2;
    @BindView(R.id.radio_per)
    RadioGroup mRiadio;
    /**
     * Release choice sent as isFx, where "1" means release and "0" means not. The radio listener
     * keeps it in step with the checked button, including the buttons that initView checks from
     * the server value.
     */
    private String fx = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_new_detail);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkPlanDetailActivity", this);
        id = getIntent().getStringExtra("id");
        isEdit = getIntent().getStringExtra("isEdit");
        isFxqx = getIntent().getStringExtra("isFxqx");
        isXbqx = getIntent().getStringExtra("isXbqx");
        // View-only mode: every input and the date row are disabled and the submit button is
        // hidden, whatever isEdit and isFxqx say.
        if ("0".equals(isXbqx)) {
            mEtCarnumber.setEnabled(false);
            mEdTel.setEnabled(false);
            mEdContact.setEnabled(false);
            mEdBz.setEnabled(false);
            mLayoutRq.setEnabled(false);
            mRiadio.setEnabled(false);
            mLayoutFx.setEnabled(false);
            mLayoutFx.setVisibility(View.VISIBLE);
            mBtnSubmit.setVisibility(View.GONE);
            mRadioBtn1.setEnabled(false);
            mRadioBtn2.setEnabled(false);
            mTvKcSelec.setText("点击查看出库内容");
        } else {
            //判断是否是编辑不可编辑
            if ("0".equals(isEdit)) {
                mEtCarnumber.setEnabled(false);
                mEdTel.setEnabled(false);
                mEdContact.setEnabled(false);
                mEdBz.setEnabled(false);
                mLayoutRq.setEnabled(false);
                mRiadio.setEnabled(false);
                mLayoutFx.setEnabled(false);
                mLayoutFx.setVisibility(View.VISIBLE);
                mBtnSubmit.setVisibility(View.GONE);
                mRadioBtn1.setEnabled(false);
                mRadioBtn2.setEnabled(false);
                mTvKcSelec.setText("点击查看出库内容");
                if ("1".equals(isFxqx)) {
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mBtnSubmit.setText("放行");
                }
            } else {
                // Editable mode: submit stays visible, and the release-choice row is hidden for
                // users without release rights.
                mBtnSubmit.setVisibility(View.VISIBLE);
                mTvKcSelec.setText("点击查看出库内容");
                if ("0".equals(isFxqx)) {
                    mLayoutFx.setVisibility(View.GONE);
                } else {
                    mLayoutFx.setVisibility(View.VISIBLE);
                }
            }

        }

        sendRequest();
        initRecycleview();
        // Registered before any detail arrives, so the setChecked calls in initView also pass
        // through here and set fx.
        mRiadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (R.id.radio_btn_1 == i) {
                    fx = "1";
                } else if (R.id.radio_btn_2 == i) {
                    fx = "0";
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order screen can change the shared stock list, so the label is refreshed on every
        // return. A null list leaves the label as it was.
        if (MyApplication.sApp.getKcInfo() != null) {
            if (MyApplication.sApp.getKcInfo().size() != 0) {
                mTvKcSelec.setText("点击查看出库内容");
            } else {
                mTvKcSelec.setText("请选择出库单");
            }
        }
    }

    /**
     * Three-column picture grid with 10 spacing. The click callback's second argument is a picture
     * URL string, not an index, and it is forwarded to the viewer.
     */
    private void initRecycleview() {
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        recyclerview_jszc.setLayoutManager(manager1);
        recyclerview_jszc.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        pictureJszcAdapter = new SimplePictureAdapter(getApplicationContext());
        recyclerview_jszc.setAdapter(pictureJszcAdapter);
        pictureJszcAdapter.setItemClickListener((v, pos) -> {
            Bundle bundle = new Bundle();
            // Empty URLs are ignored, so clicking an empty cell opens nothing.
            if (!TextUtils.isEmpty(pos)) {
                bundle.putString("url", pos);
                bundle.putString("title", "结束装车信息");
                startNextActivity(bundle, PictureViewActivity.class);
            }
        });
    }

    @Override
    public void configActionBar() {
        title.setText("出库计划详情");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back, R.id.layout_rq, R.id.layout_kc, R.id.btn_submit})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_rq:
                selectDate(tvInfo);
                break;
            case R.id.layout_kc:
                // The order screen gets the plan id under both planId and id. Its edit flag is
                // forced to "0" in view-only mode and otherwise copies isEdit.
                Bundle bundle = new Bundle();
                bundle.putString("isNoNew", "1");
                bundle.putString("planId", id);
                bundle.putString("id", id);
                if ("0".equals(isXbqx)) {
                    bundle.putString("idEdit", "0");
                } else {
                    bundle.putString("idEdit", isEdit);
                }
                startNextActivity(bundle, OutOrderActivity.class);
                break;
            case R.id.btn_submit:
                // With isEdit "0" the submit button is only ever shown as the release action, so
                // it sends the release request. Otherwise it submits the edited plan.
                if ("0".equals(isEdit)) {
                    sendFxRequest();
                } else {
                    addRequest();
                }
                break;
            case R.id.ll_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Asks for the plan detail. The reply comes back through requestCallBack tagged outPlanDetail.
     */
    private void sendRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("planId", id);
        sendRequest(client.outPlanDetail0(params), RequestType.outPlanDetail);
    }

    private void sendFxRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("planId", id);
        sendRequest(client.fangxing(params), RequestType.fangxing
        );
    }

    /**
     * Every picture is Base64-encoded with a 1024*1024 limit and the results are joined with a
     * trailing comma, so two pictures give "A,B,". Index a pairs photoUriList with photoPathList,
     * so both lists must be the same length. A picture that throws IOException is left out of the
     * string.
     */
    private void sendPassRequest() {
        if (photoUriList.size() == 0) {
            showToast("请提交图片");
            return;
        }
        String pics = "";
        for (int a = 0; a < photoUriList.size(); a++) {
            try {
                pics = pics + CommonTools.getBase64(this, Uri.parse(photoUriList.get(a)), photoPathList.get(a), 1024 * 1024) + ",";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("planId", id);
        params.put("pic", pics);
        sendRequest(client.outPlanPass(params), RequestType.outPlanPass);
    }

    @Override
    public void requestCallBack(String json, RequestType requestType) {
        switch (requestType) {
            case outPlanDetail: {
                // Gson parses into a generic map. initView casts each field it reads to String, so
                // those fields must arrive as JSON strings or be absent.
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> map = mGson.fromJson(json, type);
                initView(map);
                break;
            }
            case outPlanPass:
                showToast(json);
                onBackPressed();
                break;
            case outPlanAddNew:
                showToast(json);
                onBackPressed();
                break;
            case fangxing:
                showToast(json);
                onBackPressed();
                break;
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void requestFailed(String json, RequestType requestType) {
    }

    private void initView(Map<String, Object> map) {
        mTvHqf.setText((String) map.get("companyMy"));
        tvCompanyMy.setText((String) map.get("companyMy"));
        mEtCarnumber.setText((String) map.get("plateNumber"));
        mEdTel.setText((String) map.get("tel"));
        mEdContact.setText((String) map.get("contact"));
        // Only "1" checks the release button. Any other value, including a missing field, checks
        // "not released" and makes the date text visible.
        if ("1".equals((String) map.get("fx"))) {
            mRadioBtn1.setChecked(true);
        } else {
            mRadioBtn2.setChecked(true);
            tvInfo.setVisibility(View.VISIBLE);
        }
        // Button visibility is decided again now that the server's fx is known. In locked mode a
        // plan already released ("1") hides the button even for users allowed to release.
        if ("0".equals(isXbqx)) {
            mBtnSubmit.setVisibility(View.GONE);
        } else {
            if ("0".equals(isEdit)) {
                if ("1".equals((String) map.get("fx"))) {
                    mBtnSubmit.setVisibility(View.GONE);
                } else {
                    if ("1".equals(isFxqx)) {
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        mBtnSubmit.setText("放行");
                    } else {
                        mBtnSubmit.setVisibility(View.GONE);
                    }
                }
            }
        }
        tvInfo.setText((String) map.get("sendDate"));
        mEdBz.setText((String) map.get("remark"));
        // pic2 is a comma-separated list of picture URLs. When it is empty or missing, the whole
        // picture section is hidden.
        if (!TextUtils.isEmpty((String) map.get("pic2"))) {
            pictureJszcAdapter.notifyDataSetChanged(Arrays.asList((((String) map.get("pic2")).split(","))));
        } else {
            mLayoutJszc.setVisibility(View.GONE);
        }
        // ckdata holds one map per stock line, and each becomes a KcInfo added to the list in
        // MyApplication.sApp. A missing ckdata leaves the list and the label untouched.
        List list = (List) map.get("ckdata");
        if (list != null) {
            KcInfo kcInfo;
            for (int a = 0; a < list.size(); a++) {
                kcInfo = new KcInfo();
                kcInfo.setNum((String) ((Map) list.get(a)).get("num"));
                kcInfo.setBh((String) ((Map) list.get(a)).get("bh"));
                kcInfo.setBrand((String) ((Map) list.get(a)).get("brand"));
                kcInfo.setBreed((String) ((Map) list.get(a)).get("breed"));
                kcInfo.setCw((String) ((Map) list.get(a)).get("storageLocationName"));
                kcInfo.setKcId((String) ((Map) list.get(a)).get("id"));
                kcInfo.setByJs((String) ((Map) list.get(a)).get("js"));
                kcInfo.setLastfs((String) ((Map) list.get(a)).get("lastfs"));
                kcInfo.setLevel((String) ((Map) list.get(a)).get("level"));
                kcInfo.setWidth((String) ((Map) list.get(a)).get("width"));
                kcInfo.setLength((String) ((Map) list.get(a)).get("length"));
                kcInfo.setPs((String) ((Map) list.get(a)).get("ps"));
                kcInfo.setThickness((String) ((Map) list.get(a)).get("thickness"));
                kcInfo.setSquare((String) ((Map) list.get(a)).get("square"));
                kcInfo.setStandard((String) ((Map) list.get(a)).get("standard"));
                kcInfo.setKcjs((String) ((Map) list.get(a)).get("kcjs"));
                kcInfo.setKcfs((String) ((Map) list.get(a)).get("kcfs"));
                // OldFs and SquareShow both start as the server's square, alongside Square itself.
                kcInfo.setOldFs((String) ((Map) list.get(a)).get("square"));
                kcInfo.setSquareShow((String) ((Map) list.get(a)).get("square"));
                // When viewing, js and lastjs both come from the server's "js". When editing, both
                // come from "lastjs". The order screen writes its edits into js, and addRequest
                // compares js against lastjs.
                if ("0".equals(isEdit)) {
                    kcInfo.setJs((String) ((Map) list.get(a)).get("js"));
                    kcInfo.setLastjs((String) ((Map) list.get(a)).get("js"));
                } else {
                    kcInfo.setJs((String) ((Map) list.get(a)).get("lastjs"));
                    kcInfo.setLastjs((String) ((Map) list.get(a)).get("lastjs"));
                }
                // OldJs and OriginalJs keep the starting piece count chosen just above.
                kcInfo.setOldJs(kcInfo.getJs());
                kcInfo.setOriginalJs(kcInfo.getJs());
                MyApplication.sApp.addKcInfo(kcInfo);
            }
            // An empty ckdata array still reaches here and sets the prompt to choose an order.
            if (list.size() != 0) {
                mTvKcSelec.setText("点击查看出库内容");
            } else {
                mTvKcSelec.setText("请选择出库单");
            }
        }

    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        boolean isAllGranted = true;
        for (String permission : permissions) { //循环判断的方法
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        return isAllGranted;
    }

    /**
     * The picker opens on today's date. Calendar months start at 0, so the month is incremented
     * and zero-padded; month index 2 with day 5 gives "-03-05" after the year.
     */
    private void selectDate(final TextView dateView) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(CkPlanDetailNewActivity.this, R.style.AppTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        monthOfYear += 1;
                        String date = year + "-" +
                                (monthOfYear < 10 ? ("0" + monthOfYear) : monthOfYear) +
                                "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        dateView.setText(date);
                    }
                },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dpd.show();
    }

    /**
     * 提交出库计划修改
     */
    private void addRequest() {
        // Checks run in order and the first failure shows a toast and stops. Company first, then
        // the plate.
        if (TextUtils.isEmpty(tvCompanyMy.getText().toString().trim())) {
            showToast("请输入货权方");
            return;
        }
        String plateNumber = "";
        // The plate is trimmed and upper-cased before the length checks, so " ab12345 " is
        // accepted as "AB12345" (7 characters). Anything outside 7 to 8 characters is rejected.
        plateNumber = mEtCarnumber.getText().toString().trim().toUpperCase();
        if (plateNumber.equals("")) {
            showToast("请输入车牌号");
            return;
        }
        if (plateNumber.length() < 7) {
            showToast("请输入正确车牌号(最小7位)");
            return;
        }
        if (plateNumber.length() > 8) {
            showToast("请输入正确车牌号(最大8位)");
            return;
        }
        // The release choice is checked only for users allowed to release.
        if ("1".equals(isFxqx)) {
            if (TextUtils.isEmpty(fx)) {
                showToast("请选择是否放行");
                return;
            }
        }
        // Only a null list is rejected. An empty list passes and sends an empty JSON array.
        if (MyApplication.sApp.getKcInfo() == null) {
            showToast("请选择出库单");
            return;
        }
        // The plate is read and normalised again rather than reusing plateNumber. The contact
        // field is sent under the key zkTel.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        params.put("id", id);
        params.put("companyMy", tvCompanyMy.getText().toString());
        params.put("plateNumber", mEtCarnumber.getText().toString().trim().toUpperCase());
        params.put("tel", mEdTel.getText().toString());
        params.put("zkTel", mEdContact.getText().toString());
        params.put("sendDate", tvInfo.getText().toString());
        params.put("isFx", fx);
        params.put("remark", mEdBz.getText().toString().trim());
        // Each stock line becomes a map with kcId, js and square, in the list's order.
        List<Map<String, String>> ary = new ArrayList<>();
        for (int a = 0; a < MyApplication.sApp.getKcInfo().size(); a++) {
            KcInfo kcInfo = MyApplication.sApp.getKcInfo().get(a);
            Map<String, String> map = new HashMap<>();
            double cksl = 0;
            // getJs must hold a plain integer string here, because this parse sits outside the
            // try below. A value such as "3.5", an empty string or null throws and ends the
            // submit.
            double num = Integer.valueOf(kcInfo.getJs());
            map.put("kcId", MyApplication.sApp.getKcInfo().get(a).getKcId());
            map.put("js", MyApplication.sApp.getKcInfo().get(a).getJs());
            try {
                // When isEdit is "0", the stored lastfs is sent unchanged.
                if ("0".equals(isEdit)) {
                    cksl = Double.parseDouble(kcInfo.getLastfs());
                } else {
                    // An unchanged piece count keeps lastfs. A previous count of "0" gives 0,
                    // which keeps the division below from running.
                    if (kcInfo.getJs().equals(kcInfo.getLastjs())) {
                        cksl = Double.parseDouble(kcInfo.getLastfs());
                    } else {
                        if (kcInfo.getLastjs().equals("0")) {
                            cksl = 0;
                        } else {
                            // In edit mode, getLastjs holds the server's "lastjs", as loaded in
                            // initView, and getJs the count set in the order screen. When the two
                            // differ, the square amount is scaled by the new piece count. For
                            // example, lastfs 10, lastjs 3 and num 2 give 6.666…, sent as 6.667.
                            double lastfs = Double.parseDouble(kcInfo.getLastfs());
                            double lastjs = Double.parseDouble(kcInfo.getLastjs());//当前计划出库件数
                            cksl = (lastfs / lastjs) * num;
                            try {
                                cksl = BigDecimal.valueOf(cksl).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                            } catch (Exception e) {
                                cksl = 0;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Zero is always sent as "0.0". Other values use Double's string form, so 6.667 is
            // sent as "6.667".
            if (cksl == 0) {
                map.put("square", "" + 0.0);
            } else {
                map.put("square", "" + cksl);
            }
            ary.add(map);
        }
        Log.d("ssssaaa", "" + ary.size());
        // The lines are serialised as a JSON array under kcDate. The reply is handled under
        // outPlanAddNew, which shows the text and closes the screen.
        params.put("kcDate", mGson.toJson(ary));
        sendRequest(client.outPlanEdit(params), RequestType.outPlanAddNew);
    }


}
