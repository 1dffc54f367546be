/*
 * Form screen for entering company verification data and a licence photo, then submitting them.
 * Fields can be prefilled from a JSON map passed as the "data" extra or returned by a detail
 * request. The region comes from PcdSelectActivity and the photo from the gallery or camera; both
 * arrive through onActivityResult and are stored in the province, city, district, imageUri and
 * imagePath fields. On API 23 and above, tapping the image first asks for camera and storage
 * permission, and the chooser opens only from onRequestPermissionsResult. Submit checks the
 * required fields, Base64-encodes the photo and posts it together with a JSON string of the form.
 * A successful reply marks the cached user as verified and closes the screen.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.XXYYDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CompanyRzAddActivity extends BaseAutoActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.et_companyname)
    EditText etCompanyname;
    @BindView(R.id.et_company_jc)
    EditText etCompanyJc;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.et_license)
    EditText etLicense;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_khmc)
    EditText etKhmc;
    @BindView(R.id.et_khyh)
    EditText etKhyh;
    @BindView(R.id.et_khzh)
    EditText etKhzh;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * File path and URI of the chosen photo; both are passed to CommonTools.getBase64 at submit
     * time.
     */
    private String imagePath;
    private Uri imageUri;
    private PopupWindow mPowChangeImg;
    /**
     * Request codes that onActivityResult uses to tell the gallery, camera and region picker
     * results apart.
     */
    private static final int IMAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CITY_REQUEST_CODE = 10;
    /**
     * Region ids, not names: the picker or the prefill map fills them, and they are sent as
     * PROVINCE, CITY and AREA. An empty district blocks submit.
     */
    String province = "";
    String city = "";
    String district = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_rz_add);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CompanyRzAddActivity", this);
        // Optional JSON object of string values; when present it prefills the form with the same
        // keys that initView reads.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            Map<String, String> map = mGson.fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
            initView(map);
        }
        mBtnSubmit.setClickable(true);

    }

    @Override
    public void configActionBar() {
        title.setText("企业认证");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /**
     * One handler for the back row, both date fields, the region field, the photo and the submit
     * button, chosen by view id.
     */
    @OnClick({R.id.ll_back, R.id.tv_date_start, R.id.tv_date_end, R.id.tv_pcd, R.id.image, R.id.btn_submit})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.tv_date_start:
                selectDate(tvDateStart);
                break;
            case R.id.tv_date_end:
                selectDate(tvDateEnd);
                break;
            case R.id.tv_pcd:
                // Opens the region picker; its result is handled under CITY_REQUEST_CODE in
                // onActivityResult.
                startNextActivityForResult(null, PcdSelectActivity.class, CITY_REQUEST_CODE);
                break;
            case R.id.image:
                if (Build.VERSION.SDK_INT>=23){
                    // If a permission is missing and the system says a rationale should be shown
                    // (the user denied it before), a warning dialog is shown instead of asking
                    // again.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                        CommonTools.showWaringDialog(this);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        CommonTools.showWaringDialog(this);
                        return;
                    }
                    // On API 23 and above an explanation dialog is always shown and the method
                    // returns; the photo chooser opens later, from onRequestPermissionsResult,
                    // once both permissions are granted.
                    final XXYYDialog dialog = new XXYYDialog(this, XXYYDialog.DialogType.TWO_BUTTON);
                    dialog.setText("确认", "取消");
                    dialog.setDesc("此功能需要获取访问您设备上的相机、照片媒体内容和文件、存储权限，上传企业身份证信息，以便平台系统审核。");
                    dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Asks for the CAMERA and WRITE_EXTERNAL_STORAGE entries of the
                            // permissions field, using request code 0, which
                            // onRequestPermissionsResult matches.
                            ActivityCompat.requestPermissions(mActivity, permissions, MY_PERMISSION_REQUEST_CODE);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancle() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return;
                }
                // Reached only below API 23, where these permissions are granted at install time.
                this.showPopThImg();
                break;
            case R.id.btn_submit:
                try {
                    sendrequest();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("请提交执照照片");
                }
                break;
        }
    }

    private void sendRequestDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.qyrzInfo(map), RequestType.qyrzInfo);
    }

    /**
     * Checks fields in order and stops at the first failure with one toast, so the user sees one
     * problem at a time. The company code, end date and the field read by etCode are not checked
     * and may be sent empty.
     */
    private void sendrequest() throws IOException {
        if (TextUtils.isEmpty(etCompanyname.getText().toString().trim())) {
            showToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(etCompanyJc.getText().toString().trim())) {
            showToast("请输入企业简称");
            return;
        }
        if (TextUtils.isEmpty(etLicense.getText().toString().trim())) {
            showToast("请输入统一社会信用代码");
            return;
        }
        if (TextUtils.isEmpty(tvDateStart.getText().toString().trim())) {
            showToast("请输入营业年限起始时间");
            return;
        }
        // The region is checked through district, the id set by the picker or prefill, not through
        // the tvPcd text.
        if (TextUtils.isEmpty(district)) {
            showToast("请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            showToast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            showToast("请输入手机号码");
            return;
        }
        // After the non-empty check, the phone number must also pass
        // CommonTools.isChinaPhoneLegal.
        if(!CommonTools.isChinaPhoneLegal(etTel.getText().toString().trim())){
            showToast("请正确输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(etKhmc.getText().toString().trim())) {
            showToast("请输入开户名称");
            return;
        }
        if (TextUtils.isEmpty(etKhyh.getText().toString().trim())) {
            showToast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(etKhzh.getText().toString().trim())) {
            showToast("请输入开户账号");
            return;
        }
        // Form values go into a separate map that is serialized to JSON and sent as the single
        // "info" parameter.
        Map<String, String> map = new HashMap<>();
        map.put("companyName", etCompanyname.getText().toString().trim());
        map.put("shortName", etCompanyJc.getText().toString().trim());
        map.put("companyCode", etCompanyCode.getText().toString().trim());
        map.put("licenseNumber", etLicense.getText().toString().trim());
        map.put("dateStart", tvDateStart.getText().toString().trim());
        map.put("dateEnd", tvDateEnd.getText().toString().trim());
        map.put("PROVINCE", province);
        map.put("CITY", city);
        map.put("AREA", district);
        map.put("address", etAddress.getText().toString().trim());
        map.put("name", etName.getText().toString().trim());
        map.put("phone", etTel.getText().toString().trim());
        map.put("khName", etKhmc.getText().toString().trim());
        map.put("khBank", etKhyh.getText().toString().trim());
        map.put("khAccount", etKhzh.getText().toString().trim());
        map.put("ic", etCode.getText().toString().trim());

        // Runs only after every text check passes, so the photo is encoded last. The third
        // argument is 2 * 1024 * 1024 = 2,097,152. An empty result stops the submit with the photo
        // prompt.
        String pic = CommonTools.getBase64(this, imageUri, imagePath, 2 * 1024 * 1024);
        if (TextUtils.isEmpty(pic)) {
            showToast("请提交执照照片");
            return;
        }

        // Outer request: user id, the encoded photo and the form JSON, sent as qyrztj.
        Map<String, String> map1 = new HashMap<>();
        map1.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map1.put("pic", pic);
        map1.put("info", mGson.toJson(map));

        sendRequest(client.qyrztj(map1), RequestType.qyrztj);
    }

    @Override
    public void requestCallBack(String result, RequestType type) {
        switch (type) {
            case qyrzInfo:
                Map<String, String> map = mGson.fromJson(result, new TypeToken<Map<String, String>>() {
                }.getType());
                initView(map);
                break;
            case qyrztj:
                showToast(result);
                UserBean userInfo = MyApplication.sApp.getUserInfo();
                // Marks the cached user as verified with type "1" and saves it back, so other
                // screens read the new state without another request.
                userInfo.setRenzheng("1");
                userInfo.setRzType("1");
                MyApplication.sApp.setUserInfo(userInfo);
                onBackPressed();
                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType type) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the form from a string map; missing keys give null, which the text setters receive as
     * is.
     */
    private void initView(Map<String, String> map) {
        etCompanyname.setText(map.get("companyName"));
        etCompanyJc.setText(map.get("shortName"));
        etCompanyCode.setText(map.get("companyCode"));
        etLicense.setText(map.get("licenseNumber"));
        tvDateStart.setText(map.get("dateStart"));
        tvDateEnd.setText(map.get("dateEnd"));
        // Names for display, with any missing part replaced by an empty string: PROVINCE "A", CITY
        // null, AREA "C" gives "AC".
        tvPcd.setText((map.get("PROVINCE") == null ? "" : map.get("PROVINCE")) + (map.get("CITY") == null ? "" : map.get("CITY")) + (map.get("AREA") == null ? "" : map.get("AREA")));
        // The ids come from the keys with an "id" suffix, while submit sends ids under the bare
        // PROVINCE, CITY and AREA keys.
        province = map.get("PROVINCEid");
        city = map.get("CITYid");
        district = map.get("AREAid");
        etAddress.setText(map.get("address"));
        etName.setText(map.get("name"));
        etTel.setText(map.get("phone"));
        etKhmc.setText(map.get("khName"));
        etKhyh.setText(map.get("khBank"));
        etKhzh.setText(map.get("khAccount"));
        etCode.setText(map.get("ic"));
    }


    /**
     * 时间选择器
     *
     * @param tv
     */
    private void selectDate(final TextView tv) {
        // The dialog opens on today's date, not on the date already shown in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at zero, so index 2 becomes 3.
                month = month + 1;
                // Pads month and day to two digits: year Y, month 3, day 5 gives "Y-03-05".
                String datetime = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                tv.setText(datetime);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * 选择图片
     */
    private void showPopThImg() {
        // The chooser layout has three buttons (album, camera, cancel) and a background container;
        // a tap on the container dismisses it.
        View popView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_pop_camera, null);
        RelativeLayout relative_dialog = (RelativeLayout) popView
                .findViewById(R.id.relative_dialog);
        Button addpic_bot_btn1 = (Button) popView
                .findViewById(R.id.addpic_bot_btn1);
        Button addpic_bot_btn2 = (Button) popView
                .findViewById(R.id.addpic_bot_btn2);
        Button addpic_bot_btn3 = (Button) popView
                .findViewById(R.id.addpic_bot_btn3);
        // The popup is created only on the first call and kept in mPowChangeImg; later calls show
        // the same window again.
        if (mPowChangeImg == null) {
            mPowChangeImg = new PopupWindow(this);
            // A background drawable is set so that outside touches can dismiss the popup.
            mPowChangeImg.setBackgroundDrawable(new BitmapDrawable());
            mPowChangeImg.setTouchable(true);
            mPowChangeImg.setOutsideTouchable(true);
            mPowChangeImg.setContentView(popView);
            mPowChangeImg.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPowChangeImg.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPowChangeImg.setAnimationStyle(R.style.MyDialog);
        }
        // Anchored to the root layout at the bottom of the screen, full width.
        mPowChangeImg.showAtLocation(mLlMain, Gravity.BOTTOM, 0, 0);
        mPowChangeImg.update();

        addpic_bot_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick; the selected URI comes back under IMAGE_REQUEST_CODE.
                Intent openAlbumIntent = new Intent();
                openAlbumIntent.setType("image/*");
                openAlbumIntent.setAction(Intent.ACTION_PICK);
                startActivityForResult(openAlbumIntent, IMAGE_REQUEST_CODE);
                overridePendingTransition(R.anim.enter_righttoleft,
                        R.anim.exit_righttoleft);
                mPowChangeImg.dismiss();
            }
        });
        addpic_bot_btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TakePhoto();
                mPowChangeImg.dismiss();
            }
        });
        addpic_bot_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowChangeImg.dismiss();
            }
        });
        relative_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowChangeImg.dismiss();
            }
        });
    }

    /**
     * 拍照
     */
    public void TakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (CommonTools.hasSdcard()) {
            // getImageUri also sets imagePath and imageUri, which onActivityResult and submit read
            // later. Without a storage card no output location is set, but the camera is still
            // started.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.getImageUri());
        } else {
            Toast.makeText(CompanyRzAddActivity.this, "未找到存储卡！", Toast.LENGTH_LONG)
                    .show();
        }
        // Lets the camera app read the content URI given as the output target.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Builds a file named from the current time in a "zhonglin" folder in external storage and
     * creates the folder if needed.
     */
    private Uri getImageUri() {

        // Names have second resolution, for example "20xx0102_030405.jpg", so two captures in the
        // same second use the same file name.
        String todayStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = todayStr + ".jpg";

        File file = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/zhonglin");
        if (!file.exists())
            file.mkdirs();
        imagePath = file + "/" + fileName;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(file, fileName));
        } else {
            imageUri = Uri.fromFile(new File(file, fileName));
        }
        return imageUri;
    }

    /**
     * 加载到页面
     *
     * @param imageUri
     */
    private void getImageToView(Uri imageUri) {
        // A null URI leaves the current image unchanged.
        if (imageUri != null) {
            Glide.with(getApplicationContext()).load(imageUri).fitCenter().into(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so earlier selections stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // A gallery pick replaces imageUri, so submit encodes the picked image.
                    imageUri = data.getData();
                    getImageToView(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera returns no data here; the URI stored before the capture is
                    // loaded.
                    getImageToView(imageUri);
                    break;
                case CITY_REQUEST_CODE:
                    // The picker returns a HashMap of names (province, city, name) for display and
                    // ids (provinceId, cityId, id) for submit.
                    HashMap<String, String> pcd = (HashMap<String, String>) data.getSerializableExtra("data");
                    tvPcd.setText(pcd.get("province") + pcd.get("city") + pcd.get("name"));
                    province = pcd.get("provinceId");
                    city = pcd.get("cityId");
                    district = pcd.get("id");
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * 检查是否已经授予权限集合中的所有权限
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }


    /**
     * Request code for the camera and storage permission request in onclick;
     * onRequestPermissionsResult checks it.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    showPopThImg();

                } else {
                    showToast("权限未授权");
                }
            }
        }
    }

}
