/*
 * Lets the user fill in and submit a new outbound plan: cargo owner, plate number, phone, contact,
 * send date, a release choice, a remark, the outbound orders held in the shared list from
 * MyApplication.sApp.getKcInfo(), and optional photos. Photos are picked through Matisse after a
 * camera and storage permission check, then added to the PhotoGridViewAdapter grid. Submitting
 * validates the form, then sends message 0 to the handler, which compresses the grid's photos with
 * Luban into fileList. When compression finishes, or when there are no photos, message 1 builds a
 * multipart request and posts it with client.outPlanAddNew2. The order list is chosen on another
 * screen, so onResume reads the shared list again each time this screen returns to the front.
 */
package com.calrira.app.zhonglin.homeNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.PhotoGridViewAdapter;
import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.bean.ErrorBean;
import com.calrira.app.zhonglin.bean.UperCase;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.OutOrderActivity;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.calrira.app.zhonglin.view.XXYYDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Form screen for a new outbound plan; the submit flow runs in two steps through the handler field
 * at the end of the class.
 */
public class CkPlanAdd3Activity extends BaseAutoActivity  {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_info)
    TextView mTvFhrq;
    @BindView(R.id.tv_kc_select_show)
    TextView mTvIsShow;
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    /**
     * Holds the cargo owner; onCreate fills it with the user's company, and submit refuses an
     * empty value.
     */
    @BindView(R.id.et_hqf)
    TextView mEtHqf;
    @BindView(R.id.et_carnumber)
    EditText etCarnumber;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.tv_bz)
    EditText mEdBz;
    @BindView(R.id.gv_pic)
    protected RecyclerView mGvPic;
    @BindView(R.id.tv_company_my)
    TextView tvCompanyMy;
    @BindView(R.id.layout_per_2)
    RelativeLayout LayouFx;
    @BindView(R.id.radio_per)
    RadioGroup radio_per;
    /**
     * Request code for the Matisse picker; its results arrive in onActivityResult as a list of
     * file paths.
     */
    private static final int REQUEST_CODE_CHOOSE = 10;
    private static final int CAMERA_REQUEST_CODE = 2; // 调用照相机返回图片文件
    private static final int IMAGE_REQUEST_CODE = 1;
    /**
     * Matched in onRequestPermissionsResult, so only the request made from the explanation
     * dialog's confirm button opens the picker.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0; //权限请求标志

    private PopupWindow mPowChangeImg;

    /**
     * Set from the gallery result's data in onActivityResult before being passed to
     * getImageToView.
     */
    private Uri imageUri;
    private String imagePath;
    /**
     * Both permissions must be granted before selectImg runs; the same array goes to
     * checkPermissionAllGranted and requestPermissions.
     */
    String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Read from the launching intent; "0" hides the release row, and any other value shows it.
     */
    private String isFxqx;

    // 图片Adapter
    private PhotoGridViewAdapter gridviewAdapter;

    /**
     * Progress dialog created in onCreate; the handler shows it during compression and keeps it up
     * through the upload.
     */
    private ProgressDialog mDialog;
    /**
     * 存储调用相机时的图像路径，回传时按次序添加
     */
    private LinkedList<String> photoPathList = new LinkedList<>();
    /**
     * 回传图像的Uri，回传时按次序添加
     */
    private LinkedList<String> photoUriList = new LinkedList<>();

    String pics = "";
    /**
     * Compressed photo files from Luban, sent as the upFiles parts; cleared at the start of each
     * submit.
     */
    private List<File> fileList;
    /**
     * "1" when radio_btn_1 is checked and "0" for radio_btn_2; it starts at "0", so the empty
     * check on submit passes even if no radio button is checked.
     */
    private String isFz = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_add_3);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkPlanAdd3Activity", this);
        tvCompanyMy.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        mEtHqf.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
        // The caller must pass extras, because getExtras() is dereferenced directly.
        isFxqx = getIntent().getExtras().getString("isFxqx");
        // A transformation method only changes how the text is shown, so the submit code calls
        // toUpperCase on the plate itself.
        etCarnumber.setTransformationMethod(new UperCase());
        mDialog= new ProgressDialog(this);
        fileList = new ArrayList<>();

        radio_per.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_btn_1) {
                    isFz = "1";
                } else if (checkedId == R.id.radio_btn_2) {
                    isFz = "0";
                }
            }
        });

        // A null isFxqx takes the else branch and shows the release row.
        if ("0".equals(isFxqx)) {
            LayouFx.setVisibility(View.GONE);
        } else {
            LayouFx.setVisibility(View.VISIBLE);
        }

        // Defaults the send date to today, in the same yyyy-MM-dd form that selectDate writes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mTvFhrq.setText(sdf.format(new Date()).toString());
        initGridView();
    }

    @Override
    public void configActionBar() {
        title.setText("出库计划新增");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    /*****************
     * 按钮监听方法
     *****************/
    @OnClick({R.id.ll_back,
            R.id.btn_submit,
            R.id.layout_fhrq,
            R.id.layout_kcxz
    })
    void onclick(View view) {
        // Routes the four bound clicks: back, date picker, order selection and submit.
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                break;
            case R.id.layout_fhrq:
                selectDate(mTvFhrq);
                break;
            case R.id.layout_kcxz:
                // Opens the order selection screen with isNoNew set to "0"; the chosen orders are
                // read from the shared application state in onResume and at submit.
                Bundle bundle = new Bundle();
                bundle.putString("isNoNew","0");
                startNextActivity(bundle, OutOrderActivity.class);
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(mEtHqf.getText().toString().trim())) {
                    showToast("请输入货权方");
                    return;
                }
                // The plate is trimmed and upper-cased before checking; after the empty check it
                // must be 7 or 8 characters long, so 6 or 9 characters are rejected with different
                // messages.
                String carnumber = etCarnumber.getText().toString().trim()
                        .toUpperCase();
                if (carnumber.equals("")) {
                    showToast("请输入车牌号");
                    return;
                }
                if (carnumber.length() < 7) {
                    showToast("请输入正确车牌号(最小7位)");
                    return;
                }
                if (carnumber.length() > 8) {
                    showToast("请输入正确车牌号(最大8位)");
                    return;
                }
                if (TextUtils.isEmpty(isFz)) {
                    showToast("请选择是否放行");
                    return;
                }
                // At least one outbound order must be in the shared list, because it is sent as
                // the kcDate field.
                if (MyApplication.sApp.getKcInfo() == null || MyApplication.sApp.getKcInfo().size() == 0) {
                    showToast("请选择出库单");
                    return;
                }
                // Validation passed; the handler runs compression and then upload, so onclick
                // returns right away.
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void requestFailed(String errString, RequestType requestType) {
    }

    @Override
    public void requestCallBack(String response, RequestType requestType) {
        // Both request types show the server message and leave the screen; the handler's upload
        // uses its own Retrofit callback, so its result is handled there rather than here.
        switch (requestType) {
            case outPlanAdd:
                showToast(response);
                onBackPressed();
                break;
            case outPlanAddNew:
                showToast(response);
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the order prompt each time the screen resumes, because the list is picked on
        // another screen and kept in application state; a null or empty list shows the same
        // prompt.
        if (MyApplication.sApp.getKcInfo() != null) {
            if (MyApplication.sApp.getKcInfo().size() != 0) {
                mTvIsShow.setText("点击进入出库单内容");
            } else {
                mTvIsShow.setText("请选择出库单");
            }
        } else {
            mTvIsShow.setText("请选择出库单");

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On success the picker opens right away, so the user does not have to tap the add button
        // again.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                selectImg();
            } else {
                showToast("权限已拒绝");
            }
        }
    }

    /**
     * 是否获取所有的权限
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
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


    @SuppressWarnings("deprecation")
    private void selectDate(final TextView Update) {
        Calendar calendar = Calendar.getInstance();
        // The picker starts on today, because Calendar.MONTH is zero-based just like the picker's
        // month argument.
        new DatePickerDialog(this, R.style.AppTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month arrives zero-based, so month index 2 with day 5 becomes 3, is padded
                // to "03" and "05", and is written as year-03-05.
                monthOfYear += 1;
                String monthDay;
                if (monthOfYear < 10) monthDay = "0" + monthOfYear;
                else monthDay = monthOfYear + "";
                if (dayOfMonth < 10) {
                    Update.setText(new StringBuilder().append(year).append("-").append(monthDay)
                            .append("-").append("0" + dayOfMonth));
                } else
                    Update.setText(new StringBuilder().append(year).append("-").append(monthDay)
                            .append("-").append(dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void initGridView() {
        gridviewAdapter = new PhotoGridViewAdapter(this,
                new PhotoGridViewAdapter.IOnAddClickListener() {

                    @Override
                    public void onAddClickListener(View view, int postion) {
                        // Runtime permission checks only apply from API 23 upward; older versions
                        // go straight to selectImg.
                        if (Build.VERSION.SDK_INT >= 23) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(CkPlanAdd3Activity.this,
                                    Manifest.permission.CAMERA);

                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                // When the system says a rationale should be shown, CommonTools
                                // shows its warning dialog and no permission request is made.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(CkPlanAdd3Activity.this, Manifest.permission.CAMERA)) {
                                    CommonTools.showWaringDialog(CkPlanAdd3Activity.this);
                                    return;
                                }
                            }

                            int writeExternal = ContextCompat.checkSelfPermission(CkPlanAdd3Activity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (writeExternal != PackageManager.PERMISSION_GRANTED) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(CkPlanAdd3Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    CommonTools.showWaringDialog(CkPlanAdd3Activity.this);
                                    return;
                                }
                            }
                            // If both permissions are already granted, the picker opens without
                            // the explanation dialog.
                            if (checkPermissionAllGranted(permissions)) {
                                selectImg();
                                return;
                            }
                            // Otherwise the dialog explains why photo and file access is needed,
                            // and the request is only made on confirm; the result comes back in
                            // onRequestPermissionsResult.
                            final XXYYDialog dialog = new XXYYDialog(CkPlanAdd3Activity.this, XXYYDialog.DialogType.TWO_BUTTON);
                            dialog.setText("确认", "取消");
                            dialog.setDesc("此功能需要获取访问您设备上的照片媒体内容和文件权限，上传出库照片，用于显示出库情况查看");
                            dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                                @Override
                                public void onConfirm() {
                                    ActivityCompat.requestPermissions(mActivity, permissions, MY_PERMISSION_REQUEST_CODE);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancle() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        } else {
                            selectImg();
                        }
                    }
                },
                new PhotoGridViewAdapter.IOnPhotoClickListener() {

                    @Override
                    public void onPhotoClickListener(View view, int postion) {
                    }
                },
                new PhotoGridViewAdapter.IOnDeleteClickListener() {

                    @Override
                    public void onDeleteClickListener(View view, int postion) {
                        // Deleting removes the entry from the adapter, which is the list that the
                        // submit flow reads photos from.
                        gridviewAdapter.removeItem(postion);
                    }
                }
        );
        // A three-column grid, matching the span count of 3 passed to the spacing decoration.
        mGvPic.setLayoutManager(new GridLayoutManager(this, 3));
        mGvPic.addItemDecoration(new GridSpacingItemDecoration(3, 20, false ));
        mGvPic.setAdapter(gridviewAdapter);
    }

    //处理从相机或者相册返回的照片, 并把它显示在view上
    private void getImageToView(Uri imageUri) {
       // A null uri is ignored; otherwise the uri and the current imagePath are appended together,
       // and the grid position is the new uri's index in photoUriList.
       if (imageUri != null){
           photoUriList.add(imageUri.toString());
           photoPathList.add(imagePath);
           gridviewAdapter.addItem(imageUri.toString(), photoUriList.size() - 1);
       }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE: //相机
                    getImageToView(imageUri);
                    break;
                case IMAGE_REQUEST_CODE: // 相册
                    // For the gallery, the picked uri comes from the result intent and replaces
                    // imageUri.
                    imageUri = data.getData();
                    getImageToView(imageUri);
                    break;
                case REQUEST_CODE_CHOOSE:
                    // Matisse returns file paths; each one is passed to the adapter with position
                    // getItemCount() - 1, read again on every loop pass.
                    for (String p : Matisse.obtainPathResult(data)) {
                        gridviewAdapter.addItem(p + "", gridviewAdapter.getItemCount() - 1);
                    }
                    break;

            }
        }

    }

    @Override
    public void showDialog(boolean isShow) {
        // Creates and configures a dialog only when none exists, and never shows it twice; a false
        // isShow does nothing here.
        if (isShow) {
            try {
                if (mDialog == null) {
                    mDialog = new ProgressDialog(this);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("正在加载...");
                }
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * 选择图片
     */
    private void selectImg() {
        // Allows up to nine images plus camera capture; the FileProvider authority, package name
        // plus ".fileprovider", must match the provider declared for the app, and the result
        // returns as REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, mActivity.getPackageName() + ".fileprovider"))
                .maxSelectable(9)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.ZhStyle)
                .forResult(REQUEST_CODE_CHOOSE);

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("正在加载...");
                    mDialog.show();
                    // Clearing here keeps a second submit from re-sending files compressed for an
                    // earlier attempt.
                    fileList.clear();
                    final List<String> mNewFile = new ArrayList<>();
                    // Null and empty entries in the adapter list are skipped, so a list of [a, "",
                    // b] gives mNewFile [a, b].
                    for (int i = 0; i < gridviewAdapter.photoList.size(); i++) {
                        if (gridviewAdapter.photoList.get(i) != null && !"".equals(gridviewAdapter.photoList.get(i))) {

                            mNewFile.add(gridviewAdapter.photoList.get(i));
                        }
                    }
                    // With no photos, compression is skipped and the upload runs with an empty
                    // fileList.
                    if (mNewFile.size() == 0) {
                        handler.sendEmptyMessage(1);
                        break;
                    }

                    // Luban writes its output to CommonTools.getPath(); files under the ignoreBy
                    // threshold of 100 (Luban measures it in KB) are not compressed, and the
                    // filter keeps empty paths and .gif files out of compression.
                    Luban.with(CkPlanAdd3Activity.this).load(mNewFile)
                            .ignoreBy(100)
                            .setTargetDir(CommonTools.getPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Called once per file; the upload starts only when the count
                                    // reaches mNewFile's size, so three photos send message 1
                                    // after the third success.
                                    fileList.add(file);
                                    if (fileList.size() == mNewFile.size()) {
                                        handler.sendEmptyMessage(1);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression error closes the progress dialog and shows a
                                    // toast; the upload is not started from this path.
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    showToast("图片压缩失败，请重试");
                                }
                            }).launch();
                    break;
                case 1:
                    // Each form field is wrapped as a RequestBody part; the plate is trimmed and
                    // upper-cased again so the server gets the same value that was validated.
                    Map<String, RequestBody> fileMap = new HashMap<>();
                    fileMap.put("userId", CommonTools.toRequestBody(MyApplication.sApp.getUserInfo().getUserId()));
                    fileMap.put("companyMy", CommonTools.toRequestBody(tvCompanyMy.getText().toString()));
                    fileMap.put("plateNumber", CommonTools.toRequestBody(etCarnumber.getText().toString().trim().toUpperCase()));
                    fileMap.put("tel", CommonTools.toRequestBody(etTel.getText().toString()));
                    fileMap.put("zkTel", CommonTools.toRequestBody(etContact.getText().toString()));
                    fileMap.put("sendDate", CommonTools.toRequestBody(mTvFhrq.getText().toString()));
                    fileMap.put("isFx", CommonTools.toRequestBody(isFz));
                    fileMap.put("remark", CommonTools.toRequestBody(mEdBz.getText().toString().trim()));
                    // The shared order list is sent as one JSON string through mGson.
                    fileMap.put("kcDate", CommonTools.toRequestBody(mGson.toJson(MyApplication.sApp.getKcInfo())));

                    // The compressed files travel as multipart parts named upFiles next to the
                    // field map.
                    client.outPlanAddNew2(fileMap, CommonTools.filesToMultipartBodyParts("upFiles", fileList)).enqueue(new retrofit2.Callback<BaseBean>() {
                        @Override
                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            // A null body returns after closeDialog without a toast, so the user
                            // stays on the form.
                            closeDialog();
                            if (null == response.body()) return;
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            // A result of 1 means success: the Luban output is deleted through
                            // CommonTools.deleteLuban and the screen closes. Any other result
                            // parses the error string as JSON into ErrorBean and shows its info
                            // only when it is present.
                            if (1 == response.body().getResult()) {
                                showToast("操作成功");
                                CommonTools.deleteLuban();
                                finish();
                            } else {
                                ErrorBean errorBean = mGson.fromJson(response.body().getError(), ErrorBean.class);
                                if (null != errorBean && !TextUtils.isEmpty(errorBean.getErrorInfo())) {
                                    showToast(errorBean.getErrorInfo());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseBean> call, Throwable t) {
                            // A network failure shows a toast, logs the cause and closes the
                            // dialog; the form stays filled, so the user can submit again.
                            showToast("网络错误，请稍后再试");
                            Log.v("retorfit请求错误打印", t.getMessage() + t.getCause() + t.getLocalizedMessage());

                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                        }
                    });
                    break;
            }
        }
    };

}
