/*
 * Lets a user fill in a personal verification form (name, gender, phone, ID number) with a photo
 * from the gallery or camera, and submits it to the server. onCreate can prefill the form from a
 * JSON map in the "data" intent extra. Tapping the photo shows a permission explanation dialog,
 * then onRequestPermissionsResult, then a bottom popup that starts either the gallery or the
 * camera. onActivityResult stores the chosen image in imageUri and imagePath. The submit button
 * validates the fields, encodes the image and sends it with the form, after which requestCallBack
 * updates the cached user info and closes the screen.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.calrira.app.zhonglin.utill.IdentityUtils;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.XXYYDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PersonRzAddActivity extends BaseAutoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_cardnumber)
    EditText etCardnumber;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * imagePath is set only when a camera photo is taken. imageUri holds whichever image came
     * last, the camera output file or the gallery pick.
     */
    private String imagePath;
    private Uri imageUri;
    /**
     * Set by getImageUri before the camera starts and copied into imagePath and imageUri only when
     * the capture returns RESULT_OK, so a cancelled capture leaves the earlier image in place.
     */
    private String pendingImagePath;
    private Uri pendingImageUri;
    /**
     * Built on first use in showPopThImg and reused on later calls.
     */
    private PopupWindow mPowChangeImg;
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
     */
    private static final int IMAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;

    /**
     * Matched in onRequestPermissionsResult to find the result of the request made from the
     * explanation dialog.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Both permissions are requested together in one call from the explanation dialog's confirm
     * button.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_rz_add);
        ButterKnife.bind(this);
        // Registers this activity with ExitSystemTask under the key "PersonRzAddActivity".
        ExitSystemTask.getInstance().putActivity("PersonRzAddActivity", this);
        // Optional JSON object of string fields whose keys are the ones initView reads (name, tel,
        // gender, cardnumber); when it is absent or empty, the form starts blank.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            Map<String, String> resultMap = mGson.fromJson(data, new TypeToken<Map<String, String>>() {
            }.getType());
            initView(resultMap);
        }
    }

    @Override
    public void configActionBar() {
        title.setText("个人认证");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.btn_submit, R.id.ll_back, R.id.image})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.image:
                // Runtime permissions exist only from API 23, so older devices go straight to the
                // picture popup.
                if (Build.VERSION.SDK_INT >= 23) {
                    final XXYYDialog dialog;
                    // If a permission is denied and the system would show a rationale for it, a
                    // warning dialog is shown instead of asking again. The camera is checked
                    // first, then storage.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        CommonTools.showWaringDialog(this);
                    } else if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CommonTools.showWaringDialog(this);
                    } else {
                        // 先说明用途，确认后再申请权限
                        dialog = new XXYYDialog(this, XXYYDialog.DialogType.TWO_BUTTON);
                        dialog.setText("确认", "取消");
                        dialog.setDesc("此功能需要获取访问您设备上的照片媒体内容和文件、相机、储存权限，上传用户身份证信息，以便平台系统审核。");
                        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                ActivityCompat.requestPermissions(mActivity, permissions,
                                        MY_PERMISSION_REQUEST_CODE);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancle() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                } else {
                    showPopThImg();
                }
                break;
            case R.id.btn_submit:
                // On an IOException nothing is submitted and the user sees a message.
                try {
                    sendrequest();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("图片读取失败");
                }
                break;
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    private void sendRequestDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        sendRequest(client.grrzInfo(params), RequestType.grrzInfo);
    }

    private void sendrequest() throws IOException {
        // Checks run in order and stop at the first failure, each with its own toast: name, phone
        // and ID number must be non-empty, then the ID number must pass IdentityUtils.checkIDCard.
        // Values are trimmed, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(etTel.getText().toString().trim())) {
            showToast("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(etCardnumber.getText().toString().trim())) {
            showToast("请输入身份证号");
            return;
        } else if (!IdentityUtils.checkIDCard(etCardnumber.getText().toString().trim())) {
            showToast("请输入正确身份证号");
            return;
        }
        // The four form fields are packed into one JSON object and sent as the "info" string
        // inside the request.
        Map params = new HashMap<>();
        params.put("name", etName.getText().toString().trim());
        // Gender is "1" when the male radio is checked and "0" otherwise, the same coding initView
        // reads back.
        params.put("gender", rbMale.isChecked() ? "1" : "0");
        params.put("tel", etTel.getText().toString().trim());
        params.put("cardnumber", etCardnumber.getText().toString().trim());
        // Passes both the URI and the camera file path of the selected image to
        // CommonTools.getBase64; an IOException from it propagates to onclick.
        String base64 = CommonTools.getBase64(this, imageUri, imagePath, 2097152);

        Map<String, String> requestParams = new HashMap<>();
        // userId comes from the user info cached in MyApplication, as it does for the detail
        // request.
        requestParams.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        requestParams.put("pic", base64);
        requestParams.put("info", mGson.toJson(params));
        sendRequest(client.grrztj(requestParams), RequestType.grrztj);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case grrzInfo:
                // The server result is parsed as a string map and shown in the form, the same way
                // as the intent extra in onCreate.
                Map<String, String> resultMap = mGson.fromJson(result, new TypeToken<Map<String, String>>() {
                }.getType());
                initView(resultMap);
                break;
            case grrztj:
                // The result text is shown as returned. The cached user info then gets renzheng
                // "1" and rzType "0" and is stored back before the screen closes.
                showToast(result);
                UserBean userInfo = MyApplication.sApp.getUserInfo();
                userInfo.setRenzheng("1");
                userInfo.setRzType("0");
                MyApplication.sApp.setUserInfo(userInfo);
                onBackPressed();
                break;
        }
    }

    @Override
    public void requestFailed(String result, RequestType requestType) {

    }

    private void initView(Map<String, String> resultMap) {
        // A missing key yields null, which TextView.setText shows as empty text.
        etName.setText(resultMap.get("name"));
        etTel.setText(resultMap.get("tel"));
        // Gender defaults to male when blank; "1" selects male and any other value selects female,
        // so "0" and "2" both check rbFemale.
        if (TextUtils.isEmpty(resultMap.get("gender"))) {
            rbMale.setChecked(true);
        } else {
            if ("1".equals(resultMap.get("gender"))) {
                rbMale.setChecked(true);
            } else {
                rbFemale.setChecked(true);
            }
        }
        etCardnumber.setText(resultMap.get("cardnumber"));
    }

    private void showPopThImg() {
        View view = (RelativeLayout) LayoutInflater.from(PersonRzAddActivity.this).inflate(
                R.layout.layout_pop_camera, null);
        RelativeLayout r1 = (RelativeLayout) view
                .findViewById(R.id.relative_dialog);
        Button addpic_bot_btn1 = (Button) view
                .findViewById(R.id.addpic_bot_btn1);
        Button addpic_bot_btn2 = (Button) view
                .findViewById(R.id.addpic_bot_btn2);
        Button addpic_bot_btn3 = (Button) view
                .findViewById(R.id.addpic_bot_btn3);
        // The background drawable, together with setOutsideTouchable, lets a touch outside the
        // window dismiss it.
        if (mPowChangeImg == null) {
            mPowChangeImg = new PopupWindow(PersonRzAddActivity.this);
            mPowChangeImg.setBackgroundDrawable(new BitmapDrawable());
            mPowChangeImg.setTouchable(true);
            mPowChangeImg.setOutsideTouchable(true);
            mPowChangeImg.setContentView(view);
            mPowChangeImg.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            mPowChangeImg.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            mPowChangeImg.setAnimationStyle(R.style.MyDialog);
        }
        // Shown at the bottom of the screen; mLlMain only supplies the window to attach to.
        mPowChangeImg.showAtLocation(mLlMain, Gravity.BOTTOM, 0, 0);
        mPowChangeImg.update();
        // Button 1 opens the gallery and button 2 the camera; button 3 and a tap on the
        // surrounding relative_dialog layout only close the popup.
        addpic_bot_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");
                /* 使用Intent.ACTION_GET_CONTENT这个Action */
                intent.setAction(Intent.ACTION_GET_CONTENT);
                /* 取得相片后返回本画面 */
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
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
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowChangeImg.dismiss();
            }
        });
    }

    /**
     * 相机获取
     */
    public void TakePhoto() {
        // The camera writes the image to the URI from getImageUri. That call also records the URI
        // and file path as pending until the capture succeeds.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 判断是否挂载了SD卡
        if (CommonTools.hasSdcard()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
        } else {
            Toast.makeText(PersonRzAddActivity.this, "未找到存储卡！", Toast.LENGTH_LONG)
                    .show();
        }
        // Lets the camera app read the content URI; the flag is added whether or not an output URI
        // was set.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    //拍照获取图片Uri
    private Uri getImageUri() {
        //定义图片格式
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        // The name is the capture time to the second, so two photos taken in the same second get
        // the same file name.
        String imageFileName = timeStamp + ".jpg";
        // Photos go into a zhonglin folder at the root of external storage, which is created on
        // first use.
        File path = new File(Environment.getExternalStorageDirectory()
                .getPath() + "/zhonglin");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The plain file path is kept beside the URI, and both are passed to getBase64.
        pendingImagePath = path + "/" + imageFileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pendingImageUri = FileProvider.getUriForFile(
                    PersonRzAddActivity.this,
                    getPackageName() + ".fileprovider",
                    new File(path, imageFileName));
        } else {
            pendingImageUri = Uri.fromFile(new File(path, imageFileName));

        }
        return pendingImageUri;
    }

    /**
     * 使用照相机拍照成功后，调用该方法
     */
    private void getImageToView(Uri imageUri1) {
        // Glide loads the image into the form's ImageView, scaled to fit; a null URI leaves the
        // view unchanged.
        if (imageUri1 != null) {
            Glide.with(this)
                    .load(imageUri1)
                    .fitCenter().into(image);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previously chosen image stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case IMAGE_REQUEST_CODE:
                    // For a gallery pick only the returned content URI is kept; imagePath keeps
                    // whatever it held before.
                    imageUri = data.getData();
                    getImageToView(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // The photo is taken from the pending file set in getImageUri rather than from
                    // the returned intent.
                    imagePath = pendingImagePath;
                    imageUri = pendingImageUri;
                    getImageToView(imageUri);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // The popup opens only when PermissionUtil.verifyPermissions accepts the grant
                // results; otherwise a toast says the permission was not granted.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    showPopThImg();
                } else {
                    showToast("权限未授权");
                }
                break;
        }
    }
}
