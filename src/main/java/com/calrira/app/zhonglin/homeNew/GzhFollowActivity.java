/*
 * Shows instructions for following an account by scanning a QR code from the photo album, rendered
 * as fixed HTML in a WebView, and lets the user save the bundled QR image to the device. A save
 * starts from a long press on the image or from the top-right button after a confirm dialog, and
 * both pass the drawable to saveBitmfile. Below API 23 the file is written at once; from API 23
 * either a warning dialog appears or storage permissions are requested, and
 * onRequestPermissionsResult reloads the drawable and writes it. The network callbacks are present
 * but do nothing.
 */
package com.calrira.app.zhonglin.homeNew;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.XXYYDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GzhFollowActivity extends BaseAutoActivity {

    @BindView(R.id.id_web)
    WebView mWebId;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right_2)
    Button mBtnRight;
    @BindView(R.id.img_code)
    ImageView mImgCode;


    String picUrl;
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/OA头像/";

    /**
     * Last file written by saveFiel; used after the write to register it with the gallery.
     */
    private File currentFile;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Both storage permissions are requested together by saveBitmfile.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void requestCallBack(String vl, RequestType tag) {

    }

    @Override
    public void requestFailed(String vl, RequestType tag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gzh_follow);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("GzhFollowActivity", this);

        mWebId.getSettings().setJavaScriptEnabled(true);
        mWebId.setWebChromeClient(new WebChromeClient());
        // A null base URL is enough because the page uses inline styles and needs no external
        // resources.
        mWebId.loadDataWithBaseURL(null, getHtml(), "text/html", "utf-8", null);

        mImgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Loads the bundled QR drawable as a bitmap; the cast requires it to be a bitmap
                // drawable.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_er_code)).getBitmap();
                saveBitmfile(bitmap);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }


    @Override
    public void configActionBar() {
        title.setText("公众号关注");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setBackgroundResource(R.drawable.bg_down);
    }

    @OnClick({R.id.ll_back, R.id.btn_right_2})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                GzhFollowActivity.super.onBackPressed();
                break;
            case R.id.btn_right_2:
                // Two-button dialog; only confirm starts the save, and cancel just closes it.
                final XXYYDialog dialog = new XXYYDialog(this, XXYYDialog.DialogType.TWO_BUTTON);
                dialog.setText("确认", "取消");
                dialog.setDesc("此功能需要获取访问您设备上的文件权限，保存二维码图片便于微信扫码关注公众号");
                dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                    @Override
                    public void onCancle() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_er_code)).getBitmap();
                        saveBitmfile(bitmap);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the five instruction paragraphs as one string, with inline-styled spans for the
     * button names.
     */
    private String getHtml() {
        String html = "";
        html += "<p>1. 打开手机微信的<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">发现</span>标签，点击<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">扫一扫</span>按钮</p>" +
                "<p>2. 从二维码扫描窗口点击右上角的<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">...</span>更多按钮</p>" +
                "<p>3. 选择<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">从相册选择二维码</span>按钮</p>" +
                "<p>4. 从手机相册里选择要扫描的二维码（长按下边的二维码图片即可保存到手机相册）</p>" +
                "<p>5. 从扫描结果<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">详细资料</span>窗口点击<span style=\"color:#ffffff;background-color:#5CB450;padding:5px;border-radius:5px;display:inline-block;font-size:15px\">关注</span>按钮</p>";
        return html;

    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        // An empty array returns true.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            // On success the drawable is reloaded here rather than carried through the request,
            // then written by saveFiel; otherwise a denial toast is shown.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.bg_er_code)).getBitmap();
                saveFiel(bitmap);
            } else {
                showToast("权限已拒绝");
            }
        }
    }

    /**
     * The bitmap argument is written directly only below API 23. From API 23, if either storage
     * permission is denied and the system asks for an explanation, a warning dialog is shown. In
     * every other case, including both already granted, the permissions are requested and saving
     * continues in onRequestPermissionsResult.
     */
    public void saveBitmfile(final Bitmap bitmap) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonTools.showWaringDialog(this);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                CommonTools.showWaringDialog(this);
            } else {
                ActivityCompat.requestPermissions(this, permissions, MY_PERMISSION_REQUEST_CODE);
            }
        } else {
            saveFiel(bitmap);
        }
    }

    /**
     * Writes into a 中林图库 folder under the public Pictures directory, creating it when absent; the
     * file name is the current time in milliseconds plus .jpg.
     */
    private void saveFiel(Bitmap bitmap) {
        File realFile = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File dir = new File(realFile, "中林图库");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String picName = System.currentTimeMillis() + ".jpg";
        currentFile = new File(dir, picName);
        try {
            FileOutputStream fos = new FileOutputStream(currentFile);
            // Quality 100 is the highest JPEG setting; the stream is flushed and closed before the
            // success toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            showToast("保存成功！");
        } catch (IOException e) {
            // An IOException prints the trace, tells the user and skips the gallery insert and scan.
            e.printStackTrace();
            showToast("保存失败！");
            return;
        }

        // 保存图片后插入系统相册
        MediaStore.Images.Media.insertImage(getContentResolver(),
                BitmapFactory.decodeFile(currentFile.getAbsolutePath()), currentFile.getName(), null);
        // 最后通知图片更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast carries a file URI of the saved file.
        Uri uri = Uri.fromFile(currentFile);
        intent.setData(uri);
        sendBroadcast(intent);
    }


}
