/*
 * Loads the current user's company certification record once, when the screen is created, and
 * fills a read-only form from the returned JSON map. The raw JSON is kept so the edit button can
 * pass it to CompanyRzAddActivity under the key "data". The status field picks the status image
 * and, for states 1 and 2, shows the edit button. The licence picture's address is stored in url
 * so that tapping the image can open it full screen.
 */
package com.calrira.app.zhonglin.home;

import android.os.Bundle;
import android.text.TextUtils;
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

public class CompanyRzActivity extends BaseAutoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.image_filter)
    ImageView imageFilter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_company_jc)
    TextView tvCompanyJc;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;

    @BindView(R.id.tv_license)
    TextView tvLicense;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;

    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_khmc)
    TextView tvKhmc;
    @BindView(R.id.tv_khyh)
    TextView tvKhyh;
    @BindView(R.id.tv_khzh)
    TextView tvKhzh;
    @BindView(R.id.tv_code)
    TextView code;
    @BindView(R.id.image)
    ImageView image;

    /**
     * Raw response of the last qyrzInfo request, null until it arrives; it is passed on unchanged
     * to the edit screen.
     */
    String jsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_rz);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CompanyRzActivity", this);

        // The request is sent only here, so this screen does not reload when the user comes back
        // from the edit screen.
        sendRequest();

    }

    @Override
    public void configActionBar() {
        title.setText("企业认证");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * The edit button does not appear until status is 1 or 2, and the image opens the viewer only
     * after a response has set url.
     */
    @OnClick({R.id.ll_back, R.id.image, R.id.ll_right})
    void onclick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.ll_right: // 头部编辑按钮
                Bundle bundle = new Bundle();
                bundle.putString("data", jsonData);
                startNextActivity(bundle, CompanyRzAddActivity.class);
                break;
            case R.id.image: // 执照
                bundle = new Bundle();
                // url starts as an empty string and is replaced by the response's pic value, so a
                // tap before any load or with no picture does nothing.
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title", "执照照片");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
                break;
        }
    }

    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.qyrzInfo(map), RequestType.qyrzInfo);
    }

    @Override
    public void requestCallBack(String jsonData, RequestType type) {
        switch (type) {
            case qyrzInfo:
                // The raw text is stored before parsing so the edit screen receives exactly what
                // the server sent.
                this.jsonData = jsonData;
                // The response must be one JSON object; Gson reads each value as a string, and
                // initView shows each one by key.
                Map<String, String> map = mGson.fromJson(jsonData, new TypeToken<Map<String, String>>() {
                }.getType());
                initView(map);
                break;

            default:
                break;
        }
    }

    @Override
    public void requestFailed(String errorMsg, RequestType type) {

    }

    private void initView(Map<String, String> map) {
        tvCompanyname.setText(map.get("companyName"));
        tvCompanyJc.setText(map.get("shortName"));
        tvCompanyCode.setText(map.get("companyCode"));
        tvLicense.setText(map.get("licenseNumber"));
        tvDateStart.setText(map.get("dateStart"));
        tvDateEnd.setText(map.get("dateEnd"));
        // Each missing part counts as an empty string, so the words "null" are never shown; with
        // PROVINCE "A", CITY absent and AREA "C" the view shows "AC".
        tvPcd.setText((map.get("PROVINCE") == null ? "" : map.get("PROVINCE")) + (map.get("CITY") == null ? "" : map.get("CITY")) + (map.get("AREA") == null ? "" : map.get("AREA")));
        tvAddress.setText(map.get("address"));
        tvName.setText(map.get("name"));
        tvTel.setText(map.get("phone"));
        tvKhmc.setText(map.get("khName"));
        tvKhyh.setText(map.get("khBank"));
        tvKhzh.setText(map.get("khAccount"));
        code.setText(map.get("ic"));
        url = map.get("pic");
        BitmapAsset.loadImage(getApplicationContext(), map.get("pic"), image, R.mipmap.ic_launcher, R.mipmap.ic_launcher);

        // Status codes: 1 shows the pending image, 2 the rejected image, 3 the completed image; 1
        // and 2 also show the edit button labelled "编辑" and hide the filter icon.
        String status = map.get("status");
        if (status != null) {
            switch (status) {
                case "1": //待审核
                    ivState.setImageResource(R.drawable.image_rzz);
                    llRight.setVisibility(View.VISIBLE);
                    imageFilter.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                    break;
                case "2": //审核不通过
                    ivState.setImageResource(R.drawable.image_rzsb);
                    llRight.setVisibility(View.VISIBLE);
                    imageFilter.setVisibility(View.GONE);
                    tvRight.setText("编辑");
                    break;
                // Status 3 changes only the image, so the right bar keeps whatever visibility the
                // layout gives it.
                case "3": //审核完成
                    ivState.setImageResource(R.drawable.image_rzwc);
                    break;
                // Status 0, any other value and a missing status leave the status image and the
                // right bar as they were.
                case "0": //未认证
                    break;
            }
        }
    }

    /**
     * Licence picture address, filled in by initView and read by the image click handler.
     */
    private String url = "";


}
