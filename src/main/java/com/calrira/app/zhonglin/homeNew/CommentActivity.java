/*
 * Lets the user rate a staff member on one of three grades, choose whether to stay anonymous, type
 * a message, attach up to nine photos and submit it all as one multipart request. onCreate reads
 * staffId, ckId and a MapInfo under "dateMap" from the intent extras, fills the header and
 * preselects the first grade. The submit button posts message 0 to the handler, which compresses
 * the chosen photos with Luban and then posts message 1, which builds the request and sends it
 * through client.release. On a result of 1 the activity returns RESULT_OK and finishes. Photos
 * come from the Matisse picker, opened after the camera and storage permissions are requested.
 */
package com.calrira.app.zhonglin.homeNew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.calrira.app.zhonglin.bean.MapInfo;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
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

public class CommentActivity extends BaseAutoActivity {
    /**
     * Passed to requestPermissions from the add cell and matched in onRequestPermissionsResult to
     * open the picker.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Matisse result code, matched in onActivityResult to add the picked paths to the grid.
     */
    private static final int REQUEST_CODE_CHOOSE = 10;
    private static final int LOCATION_CODE = 1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.layout_my)
    LinearLayout mLayourMy;//满意
    @BindView(R.id.layout_yb)
    LinearLayout mLayoutYb;//一般
    @BindView(R.id.layout_b_my)
    LinearLayout mLayoutBmy;//不满意
    @BindView(R.id.recyclerview)
    RecyclerView mReView;
    @BindView(R.id.img_view)
    ImageView mImgNm;
    @BindView(R.id.layout_bom_my)
    LinearLayout mLayoutBotNm;
    @BindView(R.id.ed_view)
    EditText mEdView;//留言

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_my_ps)
    TextView tvMyPs;
    @BindView(R.id.tv_my_yb)
    TextView tvMyYb;
    @BindView(R.id.tv_my_bmy)
    TextView tvMyBmy;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_des)
    TextView tvDes;


    @BindView(R.id.tv_my_show)
    TextView mTvMyShow;
    @BindView(R.id.tv_yb_show)
    TextView mTvYbShow;
    @BindView(R.id.tv_bmy_show)
    TextView mTvBMyShow;

    /**
     * Staff details read from the "dateMap" extra in initView; its map is read for imgHead, name,
     * satisfiedNum, commonlyNum, dissatisfiedNum and des.
     */
    private MapInfo perInfo;

    /**
     * Both permissions are requested together when the add cell is tapped on API 23 and above.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * For each of the three grade flags, true means that layout is at normal scale and false means
     * it is enlarged; onclick resets the other two to true before toggling the tapped one, so at
     * most one is false.
     */
    private boolean isClick = true;//是否满意
    private boolean isYbClick = true;//是否一般
    private boolean isBClick = true;//是否不满意
    /**
     * Kept in step with mFlag and the anonymity image; starts false, matching mFlag "0".
     */
    private boolean isNm = false;//是否匿名
    /**
     * Filled by the Luban callbacks during message 0 and sent as the "pics" parts in message 1;
     * cleared at the start of every submit so a retry does not send files twice.
     */
    List<File> fileList = new LinkedList<>();
    /**
     * Recomputed by showPopThImg before each picker launch from the number of photos already in
     * the grid.
     */
    private int max = 9;
    private PhotoGridViewAdapter mPicGridViewAdapter;
    private String mStaffId;//人员id
    /**
     * Shown while compressing and uploading; dismissed on an upload response, an upload failure or
     * a compression error.
     */
    private ProgressDialog mDialog;

    /**
     * Sent as "grade"; onclick sets "0", "1" or "2" for the three grade layouts.
     */
    private String slectFlag = "0";//默认满意
    private String mFlag = "0";//匿名 0 否 1 是
    /**
     * Sent as the "id" part of the request.
     */
    private String ckId;//打分id


    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // Registers this screen with ExitSystemTask under the key "CommentActivity".
        ExitSystemTask.getInstance().putActivity("CommentActivity", this);
        //删除文件夹
        CommonTools.deleteLuban();
        // The launching intent must carry an extras bundle; without one getExtras() returns null
        // and this line throws.
        mStaffId = getIntent().getExtras().getString("staffId");
        ckId = getIntent().getExtras().getString("ckId");

        // Starts with the non-anonymous image, matching isNm false and mFlag "0".
        mImgNm.setImageResource(R.drawable.bg_ny_select);
        initView();
        initRecycleview();
        mTvMyShow.setTextColor(R.color.colorPrimary);
        // Preselects the first grade: enlarge its layout, colour its label through tvCOlor(0) and
        // set isClick false so the flag matches the enlarged view while slectFlag keeps its
        // default "0".
        scaleUp(mLayourMy);
        tvCOlor(0);
        isClick = false;
        // Created after the views are bound; both handler messages rely on it being non-null.
        mDialog = new ProgressDialog(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setMessage("正在加载...");
                    mDialog.show();
                    // Clears files from an earlier attempt so the upload count matches only this
                    // submit.
                    fileList.clear();
                    final List<String> mNewFile = new ArrayList<>();
                    // Copies the adapter's photo paths, skipping null and blank entries.
                    for (int i = 0; i < mPicGridViewAdapter.photoList.size(); i++) {
                        if (mPicGridViewAdapter.photoList.get(i) != null && !"".equals(mPicGridViewAdapter.photoList.get(i))) {
                            mNewFile.add(mPicGridViewAdapter.photoList.get(i));
                        }
                    }
                    // With no photos, compression is skipped and the upload runs straight away
                    // with an empty fileList.
                    if (mNewFile.size() == 0) {
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    // Compresses every collected path into CommonTools.getPath(); files smaller
                    // than the ignoreBy threshold of 100 KB are left as they are.
                    Luban.with(CommentActivity.this)
                            .load(mNewFile)
                            .ignoreBy(100)
                            .setTargetDir(CommonTools.getPath())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Returns false for empty paths and for names ending in ".gif"
                                    // in any letter case, so those are not compressed.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    fileList.add(file);
                                    // onSuccess runs once per output file; the upload starts when
                                    // the count reaches the number of collected paths, for example
                                    // on the third call when three photos were chosen.
                                    if (fileList.size() == mNewFile.size()) handler.sendEmptyMessage(1);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On a compression error no upload is posted; the user can
                                    // press submit again, which starts over from a cleared
                                    // fileList.
                                    mDialog.dismiss();
                                    showToast("图片压缩失败");
                                }
                            }).launch();
                    break;
                case 1:
                    Map<String, RequestBody> maps = new HashMap<>();
                    // userId comes from the logged-in user held by MyApplication.sApp.
                    maps.put("userId", CommonTools.toRequestBody(MyApplication.sApp.getUserInfo().getUserId()));
                    maps.put("staffId", CommonTools.toRequestBody(mStaffId));
                    maps.put("grade", CommonTools.toRequestBody(slectFlag));//评价等级
                    maps.put("key", CommonTools.toRequestBody(mFlag));//匿名 0 否 1 是
                    // "type" is "1" when the user's role is "1" and "2" for any other role.
                    if ("1".equals(MyApplication.sApp.getUserInfo().getRole())) {
                        maps.put("type", CommonTools.toRequestBody("1"));
                    } else {
                        maps.put("type", CommonTools.toRequestBody("2"));
                    }
                    maps.put("id", CommonTools.toRequestBody(ckId));//打分id
                    // The message is sent as typed, including when it is empty.
                    maps.put("content", CommonTools.toRequestBody(mEdView.getText().toString()));//评论内容
                    // The "pics" parts are built from fileList, which holds no files when no
                    // photos were chosen.
                    client.release(maps, CommonTools.filesToMultipartBodyParts("pics", fileList)).enqueue(
                            new retrofit2.Callback<BaseBean>() {
                                @Override
                                public void onResponse(final Call<BaseBean> call, final Response<BaseBean> response) {
                                    // Closes the base class's dialog and also this activity's own
                                    // progress dialog.
                                    closeDialog();
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    if (!(response.body() == null)) {
                                        // A result of 1 counts as success: the compressed files
                                        // are deleted and RESULT_OK is returned with an empty
                                        // bundle before finishing.
                                        if (1 == response.body().getResult()) {
                                            showToast("操作成功");
                                            CommonTools.deleteLuban();
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            intent.putExtras(bundle);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            // Any other result is parsed as JSON into ErrorBean,
                                            // and a toast appears only when errorInfo is
                                            // non-empty; a null body shows nothing.
                                            ErrorBean mError = mGson.fromJson(response.body().getError(), ErrorBean.class);
                                            if (mError != null && !TextUtils.isEmpty(mError.getErrorInfo())) {
                                                showToast(mError.getErrorInfo());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseBean> call, Throwable t) {
                                    if (mDialog != null && mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                    // Network failure leaves the screen open so the user can
                                    // submit again.
                                    showToast("提交失败，请检查网络后重试");
                                }

                            });

                    break;
            }
        }
    };


    private void initView() {
        perInfo = (MapInfo) getIntent().getExtras().get("dateMap");
        // Sizes the avatar as a quarter of the screen width less 40 px, with height at 11/9 of the
        // width. For a 1080 px screen: (1080 - 40) / 4 = 260 wide and 260 * 11 / 9 = 317 tall
        // after integer division. The cast requires the avatar's parent to be a FrameLayout.
        int cellWidth = (CommonTools.getScreenWidth(this) - (4 * 10)) / 4;
        int cellHeight = (cellWidth * 11) / 9;
        FrameLayout.LayoutParams photoParams = (FrameLayout.LayoutParams) mImgHead.getLayoutParams();
        photoParams.height = cellHeight;
        photoParams.width = cellWidth;
        mImgHead.setLayoutParams(photoParams);
        BitmapAsset.loadImage(this, (String) perInfo.getMap().get("imgHead"), mImgHead, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        // Missing keys fall back to "" or "0"; the values present are cast to CharSequence, so
        // they must be strings.
        tvName.setText(perInfo.getMap().get("name") == null ? "" : (CharSequence) perInfo.getMap().get("name"));
        tvMyPs.setText(perInfo.getMap().get("satisfiedNum") == null ? "0" : (CharSequence) perInfo.getMap().get("satisfiedNum"));
        tvMyYb.setText(perInfo.getMap().get("commonlyNum") == null ? "0" : (CharSequence) perInfo.getMap().get("commonlyNum"));
        tvMyBmy.setText(perInfo.getMap().get("dissatisfiedNum") == null ? "0" : (CharSequence) perInfo.getMap().get("dissatisfiedNum"));
        tvDes.setText("个人介绍:" + (perInfo.getMap().get("des") == null ? "" : (String) perInfo.getMap().get("des")));
    }

    private void initRecycleview() {
        // Three-column photo grid with 20 spacing between cells and none on the outer edges.
        mReView.setLayoutManager(new GridLayoutManager(this, 3));
        mReView.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));

        mPicGridViewAdapter = new PhotoGridViewAdapter(this, new PhotoGridViewAdapter.IOnAddClickListener() {

            @Override
            public void onAddClickListener(View view, int position) {
                // On API 23 and above, if the rationale should be shown for either permission a
                // warning dialog appears and nothing is requested; otherwise both are requested
                // and the picker opens only from onRequestPermissionsResult. Older versions open
                // the picker directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(CommentActivity.this, Manifest.permission.CAMERA)) {
                            CommonTools.showWaringDialog(CommentActivity.this);
                            return;
                        }

                    }
                    if (ContextCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(CommentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            CommonTools.showWaringDialog(CommentActivity.this);
                            return;
                        }
                    }
                    ActivityCompat.requestPermissions(mActivity, permissions, MY_PERMISSION_REQUEST_CODE);
                } else {
                    showPopThImg();
                }
            }
        }, new PhotoGridViewAdapter.IOnPhotoClickListener() {
            @Override
            public void onPhotoClickListener(View view, int position) {
            }
        }, new PhotoGridViewAdapter.IOnDeleteClickListener() {
            @Override
            public void onDeleteClickListener(View view, int position) {
                // Removing a photo frees a slot, which showPopThImg counts the next time the
                // picker opens.
                mPicGridViewAdapter.removeItem(position);
            }
        });
        mReView.setAdapter(mPicGridViewAdapter);

    }

    @OnClick({R.id.ll_back, R.id.layout_my, R.id.layout_yb, R.id.layout_b_my, R.id.layout_bom_my, R.id.btn_pl})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_pl://评论
                handler.sendEmptyMessage(0);
                break;
            case R.id.ll_back:
                super.onBackPressed();
                break;
            // Each grade branch sets its label colour and slectFlag, shrinks any other enlarged
            // grade, then toggles its own layout. For example, with the first grade enlarged,
            // tapping the second shrinks the first, sets isClick true and enlarges the second.
            case R.id.layout_my://满意
                tvCOlor(0);
                slectFlag = "0";
                if (!isYbClick) {
                    scaleDown(mLayoutYb);
                    isYbClick = true;
                }
                if (!isBClick) {
                    scaleDown(mLayoutBmy);
                    isBClick = true;
                }
                if (isClick) {
                    scaleUp(mLayourMy);
                    isClick = false;
                } else {
                    scaleDown(mLayourMy);
                    isClick = true;
                }

                break;
            case R.id.layout_yb://一般
                tvCOlor(1);
                slectFlag = "1";
                if (!isClick) {
                    scaleDown(mLayourMy);
                    isClick = true;
                }
                if (!isBClick) {
                    scaleDown(mLayoutBmy);
                    isBClick = true;
                }
                if (isYbClick) {
                    scaleUp(mLayoutYb);
                    isYbClick = false;
                } else {
                    scaleDown(mLayoutYb);
                    isYbClick = true;
                }
                break;
            case R.id.layout_b_my://不满意
                tvCOlor(2);
                slectFlag = "2";
                if (!isClick) {
                    scaleDown(mLayourMy);
                    isClick = true;
                }
                if (!isYbClick) {
                    scaleDown(mLayoutYb);
                    isYbClick = true;
                }
                if (isBClick) {
                    scaleUp(mLayoutBmy);
                    isBClick = false;
                } else {
                    scaleDown(mLayoutBmy);
                    isBClick = true;
                }
                break;


            case R.id.layout_bom_my:
                // Flips the anonymity state, its image and mFlag between "0" (not anonymous) and
                // "1" (anonymous).
                if (isNm) {
                    mImgNm.setImageResource(R.drawable.bg_ny_select);
                    isNm = false;
                    mFlag = "0";
                } else {
                    mImgNm.setImageResource(R.drawable.bg_nm_no_select);
                    isNm = true;
                    mFlag = "1";
                }

                break;
        }
    }

    @Override
    public void requestCallBack(String tag, RequestType type) {

    }

    @Override
    public void requestFailed(String tag, RequestType type) {

    }

    @Override
    public void configActionBar() {
        title.setText("评论");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
    }


    private void showPopThImg() {
        // 9 is the photo cap, counted over the photos already in the grid (all but its add cell).
        // For example, with 3 photos up to 6 more may be picked, and at 0 the picker does not open.
        max = 9 - (mPicGridViewAdapter.getItemCount() - 1);
        if (max == 0) {
            showToast("最多选择9张");
            return;
        }
        max = 9 == max ? 9 : max;
        // Opens Matisse for images only, with numbered selection and the camera allowed. Captures
        // go through the FileProvider authority packageName + ".fileprovider", and the chosen
        // paths come back to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(CommentActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, mActivity.getPackageName() + ".fileprovider"))
                .maxSelectable(max)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.ZhStyle)
                .forResult(REQUEST_CODE_CHOOSE);

    }

    private boolean checkPermissionAllGranted(String[] permission) {
        for (String perStr : permission) {
            if (ContextCompat.checkSelfPermission(mActivity, perStr) != PackageManager
                    .PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                // The picker opens only when PermissionUtil.verifyPermissions accepts the grant
                // results; otherwise nothing happens.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    showPopThImg();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<String> mSelected = Matisse.obtainPathResult(data);
                for (String str : mSelected) {
                    // Inserts each picked path at getItemCount() - 1, just before the last grid
                    // item. The count is read again after each insert, so the picked photos keep
                    // their order.
                    mPicGridViewAdapter.addItem(str.toString(), mPicGridViewAdapter.getItemCount() - 1);
                }
            }

        }
    }

    private void scaleUp(View view) {

        // Enlarges the view to 1.3 times its size over 200 ms to mark the chosen grade.
        ViewCompat.animate(view).setDuration(200)
                .scaleX(1.3f).scaleY(1.3f).start();

    }

    private void scaleDown(View view) {
        // Returns the view to normal scale over 200 ms.
        ViewCompat.animate(view).setDuration(200)
                .scaleX(1).scaleY(1).start();
    }

    private void tvCOlor(int flag) {
        // The label whose index matches flag turns text_black and the other two turn colorAccent;
        // the indexes 0, 1 and 2 match the slectFlag values.
        mTvBMyShow.setTextColor(ContextCompat.getColor(this, flag == 2 ? R.color.text_black : R.color.colorAccent));
        mTvYbShow.setTextColor(ContextCompat.getColor(this, flag == 1 ? R.color.text_black : R.color.colorAccent));
        mTvMyShow.setTextColor(ContextCompat.getColor(this, flag == 0 ? R.color.text_black : R.color.colorAccent));
    }
}
