/*
 * Shows a list of image URLs in a swipeable pager of zoomable PhotoViews. For one particular
 * title, it also offers a save button that downloads the current page's image into a folder under
 * the public Pictures directory. onCreate reads the intent extras, splits the URL list into pics
 * and builds the adapter, which creates one PhotoView per entry as the pager asks for it. A save
 * tap either starts the download directly (below API 23) or goes through an explanation dialog and
 * a permission request whose result handler starts the same download. Each save path sets
 * currentFile before calling downloadPicture, because the completion callback reads it to register
 * the file.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.PhotoViewPager;
import com.calrira.app.zhonglin.view.XXYYDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Shows the comma-separated image URLs from the "url" extra in a pager, opening at the "pos"
 * extra. It can save the image on the current page to the public Pictures folder.
 */
public class PictureViewActivity extends BaseAutoActivity {
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mTvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_filter)
    ImageView mImgFitter;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView mTvRight1;
    @BindView(R.id.pager_photo)
    PhotoViewPager viewPager;
    /**
     * pics comes from splitting picUrl on commas. For example, "a.jpg,b.jpg," gives two entries,
     * because String.split drops trailing empty strings. An empty or missing extra gives zero
     * pages.
     */
    String picUrl;String[] pics;
    /**
     * Both storage permissions are requested together by the confirm button of the explanation
     * dialog.
     */
    private String biaoti;String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * currentFile is the target of the latest save and is read by the download completion
     * callback. clickPostion starts as the "pos" extra and is overwritten as pages are created.
     */
    private File currentFile;private int clickPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        ButterKnife.bind(this);
        picUrl = getIntent().getStringExtra("url");
        biaoti = getIntent().getStringExtra("title");
        clickPostion = getIntent().getIntExtra("pos", 0);
        title.setText(biaoti);
        if (!TextUtils.isEmpty(picUrl))
            pics = picUrl.split(",");
        else
            pics = new String[0];
        // Only a title equal to this literal shows the right-hand area, with the button and filter
        // icon hidden and the text view relabelled as the save action. Every other title leaves
        // the area invisible, so the save tap is not offered.
        if ("结束装车信息".equals(biaoti)) {
            llRight.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE); mImgFitter.setVisibility(View.GONE);
            mTvRight1.setVisibility(View.VISIBLE); mTvRight1.setText("保存");
        } else {
            llRight.setVisibility(View.INVISIBLE);
        }
        // initView must run after pics is set, since the adapter's count and pages read it.
        initView();
    }
    private void initView() {
        // The PhotoViews are created with the application context rather than the activity.
        MyImageAdapter adapter = new MyImageAdapter(getApplicationContext());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(clickPostion);//显示点击的那一张
    }
    @Override
    public void configActionBar() {
        mBtnLeft.setVisibility(View.VISIBLE); mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;

            case R.id.tv_right:
                // From API 23 on, storage access is granted at run time, so the save goes through
                // a dialog and a permission request. Older versions save straight away.
                if (Build.VERSION.SDK_INT>=23){
                    // The explanation dialog appears when the permission is already granted or
                    // when the system reports that no rationale should be shown. Only when a
                    // rationale is due does the warning dialog from CommonTools appear instead.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        final XXYYDialog dialog = new XXYYDialog(this, XXYYDialog.DialogType.TWO_BUTTON);
                        dialog.setText("确认", "取消");
                        dialog.setDesc("此功能需要获取访问您设备上的照片媒体内容和文件、储存权限，下载公众号二维码图片，用于方便扫码关注");
                        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
                            @Override
                            public void onConfirm() {
                                // The outcome arrives in onRequestPermissionsResult with
                                // MY_PERMISSION_REQUEST_CODE, which performs the actual save.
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
                        CommonTools.showWaringDialog(this);
                    }
                }else {
                    // Builds the path Pictures/<folder>/<current millis>.jpg, creating the folder
                    // if needed. The time-based name gives each save a new file.
                    File picfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File file = new File(picfile, "中林图库");
                    if (!file.exists()) file.mkdirs();
                    String fileName = System.currentTimeMillis() + ".jpg";
                    // Must be set before the download starts, because completed() decodes and
                    // registers this file.
                    currentFile = new File(file, fileName);
                    downloadPicture(picUrl, file + "/" + fileName);
                }
                break;
        }
    }
    /**
     * Returns false at the first permission that is not granted. An empty array yields true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * The URL is taken from the pager's current page, not from the first argument. The second argument
     * is the full target path. With an empty pics array this indexing throws.
     */
    void downloadPicture(String string, String savePath){
        String url= pics[viewPager.getCurrentItem()];
        // URL delimiters and existing "%" escapes are kept as they are, and other characters are
        // percent-encoded, e.g. "a b.jpg" becomes "a%20b.jpg".
        url = Uri.encode(url, ":/?#[]@!$&'()*+,;=%");
        // The download runs asynchronously. Only completed and error react to it; the other
        // callbacks are empty.
        FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.d("123","下载完成+++++++++");
                        showToast("保存成功");
                        // Once the file is written, it is decoded and added to the system media
                        // store under its file name. A media-scanner broadcast for the file path
                        // follows.
                        Bitmap bitmap = BitmapFactory.decodeFile(currentFile.getAbsolutePath());
                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, currentFile.getName(), null);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // 最后通知图库更新
                        intent.setData(Uri.fromFile(currentFile));
                        sendBroadcast(intent);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Shows the exception message of a failed download as a toast.
                        showToast(e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }
                }).start();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                // When PermissionUtil.verifyPermissions accepts the grant results, the same path
                // building and download as in the pre-23 branch run. Otherwise a denial toast is
                // shown.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    File picfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File file = new File(picfile, "中林图库");
                    if (!file.exists()) file.mkdirs();
                    String fileName = System.currentTimeMillis() + ".jpg";
                    currentFile = new File(file, fileName);
                    downloadPicture(picUrl, file + "/" + fileName);
                } else {
                    showToast("权限已拒绝");
                }
                break;
            default:
                break;
        }
    }
    /**
     * This activity sends no requests through the base class, so both network callbacks are empty.
     */
    @Override
    public void requestCallBack(String json, RequestType type) {

    }

    @Override
    public void requestFailed(String error, RequestType type) {

    }
    /**
     * Creates one PhotoView per URL as the pager needs it and loads the image into it, with the
     * launcher icon as both placeholder and error image.
     */
    class MyImageAdapter extends PagerAdapter {
        Context context;

        public MyImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {//Position相对于Viewpager的[0,count)
            // pics is set in onCreate before the adapter is created, so the null check only
            // matters for use before that point.
            return pics == null ? 0 : pics.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//position:[0,count)
            // Records the position of the page being created.
            clickPostion= position;
            String url = pics[position];
            PhotoView bitmapView = new PhotoView(context);
            BitmapAsset.loadImage(context, url, bitmapView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
            container.addView(bitmapView);
            return bitmapView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it is removed directly, and isViewFromObject
            // compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
