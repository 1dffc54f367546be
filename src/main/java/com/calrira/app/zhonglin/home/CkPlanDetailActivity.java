/*
 * Shows one outbound plan, fetched by the plan id in the launching intent, and lets the user
 * attach photos and submit them as a pass. The detail request's JSON comes back in
 * requestCallBack, is parsed into a flat string map, and initView uses it to fill the text views
 * and up to four read-only picture grids built from comma-separated URL fields. When the map's
 * "fx" value is not "1", a photo grid and pass button appear instead. Gallery or camera results
 * flow through onActivityResult into getImageToView. That method appends to two lists kept
 * index-aligned with the grid adapter, and sendPassRequest reads both lists to build the upload.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.PhotoGridViewAdapter;
import com.calrira.app.zhonglin.adapter.SimplePictureAdapter;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.view.GridSpacingItemDecoration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CkPlanDetailActivity extends BaseAutoActivity {
    /**
     * Request codes for the permission callback and the two activity results; gallery and camera
     * must differ because onActivityResult switches on them.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    private static final int IMAGE_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * Every permission here must be granted before the picture popup opens; both
     * checkPermissionAllGranted and the runtime request use this array.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.gv_pic)
    protected RecyclerView mGvPic;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    /**
     * Plan id from the intent extra "id", sent as planId in both the detail and the pass request.
     */
    String id;
    @BindView(R.id.tv_company_my)
    TextView tvCompanyMy;
    @BindView(R.id.tv_carnumber)
    TextView tvCarnumber;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_jszc)
    RecyclerView recyclerview_jszc;
    @BindView(R.id.recyclerview_fx)
    RecyclerView recyclerviewFx;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.recyclerview_kszc)
    RecyclerView recyclerview_kszc;
    @BindView(R.id.layout_jszc)
    LinearLayout mLayoutJszc;
    @BindView(R.id.layout_kszc)
    LinearLayout mLayoutkszc;
    @BindView(R.id.layout_fxd)
    LinearLayout mLayoutfxd;
    @BindView(R.id.tv_company_fqf)
    TextView mTvHqf;
    /**
     * One adapter per read-only picture grid; initView feeds each a list split from a server
     * field.
     */
    SimplePictureAdapter pictureAdapter;
    SimplePictureAdapter picturekszcAdapter;
    SimplePictureAdapter pictureJszcAdapter;
    SimplePictureAdapter fxAdapter;
    /**
     * Created on the first showPopThImg call and reused afterwards.
     */
    private PopupWindow mPowChangeImg;
    private PhotoGridViewAdapter gridviewAdapter;
    /**
     * Path of the file most recently named by getImageUri; getImageToView pairs the current value
     * with every uri it adds, whichever source the uri came from.
     */
    private String imagePath;
    /**
     * Set by getImageUri to the FileProvider uri the camera writes into, and replaced by the
     * picked uri on a gallery result.
     */
    private Uri imageUri;
    /**
     * Parallel lists: index i in photoUriList, photoPathList and the grid adapter all refer to the
     * same picture, so every add and delete touches all three.
     */
    private LinkedList<String> photoPathList = new LinkedList<>();
    private LinkedList<String> photoUriList = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_plan_detail);
        // Views must be bound before sendRequest and initRecycleview use any of the annotated
        // fields.
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("CkPlanDetailActivity", this);
        // Read before sendRequest, which puts it in the request map.
        id=getIntent().getStringExtra("id");
        sendRequest();
        // initView writes into the adapters created here.
        initRecycleview();
    }
    /**
     * Sets up four identical three-column grids with 10 spacing; each opens PictureViewActivity
     * with the tapped url and a section-specific title.
     */
    private void initRecycleview() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        pictureAdapter = new SimplePictureAdapter(this);
        pictureAdapter.setItemClickListener(new SimplePictureAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                Bundle bundle = new Bundle();
                // Empty urls are ignored; a field such as "a,,b" splits into three cells, and
                // tapping the empty middle one does nothing.
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title","出库单信息");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
            }
        });
        recyclerview.setAdapter(pictureAdapter);

        recyclerview_kszc.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview_kszc.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        picturekszcAdapter = new SimplePictureAdapter(this);
        picturekszcAdapter.setItemClickListener(new SimplePictureAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title","开始装车信息");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
            }
        });
        recyclerview_kszc.setAdapter(picturekszcAdapter);


        recyclerview_jszc.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview_jszc.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        pictureJszcAdapter = new SimplePictureAdapter(this);
        recyclerview_jszc.setAdapter(pictureJszcAdapter);
        pictureJszcAdapter.setItemClickListener(new SimplePictureAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title","结束装车信息");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
            }
        });

        recyclerviewFx.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewFx.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        fxAdapter = new SimplePictureAdapter(this);
        recyclerviewFx.setAdapter(fxAdapter);
        fxAdapter.setItemClickListener(new SimplePictureAdapter.IOnItemClickListener() {
            @Override
            public void onItemClick(View view, String url) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title","放行单信息");
                    startNextActivity(bundle, PictureViewActivity.class);
                }
            }
        });
    }
    @Override
    public void configActionBar() {
        // Screen title plus a visible left arrow button.
        title.setText("出库计划详情");
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setBackgroundResource(R.drawable.arrow_left);

    }

    @OnClick({R.id.ll_back, R.id.btn_pass})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Calls the parent back handling directly.
                super.onBackPressed();
                break;
            case R.id.btn_pass:
                sendPassRequest();
                break;
        }

    }

    /**
     * 出库计划详情
     */
    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("planId", id);
        sendRequest(client.outPlanDetail(map), RequestType.outPlanDetail);
    }

    /**
     * Refuses to submit with no photos, then base64-encodes each photo with 1024 * 1024 passed as
     * the size argument.
     */
    private void sendPassRequest() {
        if (photoUriList.size()==0){
            showToast("请提交图片");
            return;
        }
        // Joined with a trailing comma, so two photos A and B give "A,B,". A photo whose encoding
        // throws IOException is left out of the string.
        String pic="";
        // Index i reads both lists, which relies on them staying aligned.
        for (int i = 0; i <photoUriList.size() ; i++) {
            try {
                pic+=(CommonTools.getBase64(this, Uri.parse(photoUriList.get(i)), photoPathList.get(i), 1024 * 1024))+",";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("planId", id);
        map.put("pic",pic );
        sendRequest(client.outPlanPass(map), RequestType.outPlanPass);
    }


    @Override
    public void requestCallBack(String json, RequestType requestType) {
        switch (requestType) {

            case outPlanDetail:
                // The detail body is read as a flat JSON object whose values map to strings.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                final Map<String, String> map = mGson.fromJson(json, type);
                initView(map);

                break;

            case outPlanPass:
                // The raw response body is shown as the toast, then the screen closes.
                showToast(json);
                onBackPressed();
                break;
        }
    }

    private void initView(Map<String, String> map) {
        // Both views show the same companyMy value.
        mTvHqf.setText(map.get("companyMy"));
        tvCompanyMy.setText(map.get("companyMy"));
        tvCarnumber.setText(map.get("plateNumber"));
        tvTel.setText(map.get("tel"));
        tvContact.setText(map.get("contact"));
        // Info is hidden when the key is missing or empty; setText still runs either way.
        if (TextUtils.isEmpty(map.get("info"))){
            tvInfo.setVisibility(View.GONE);
        }else {
            tvInfo.setVisibility(View.VISIBLE);
        }
        tvInfo.setText(map.get("info"));
        // pic3 fills the first grid, pic the start-loading grid and pic2 the end-loading grid. For
        // example, "u1,u2" gives two cells, and an empty value hides that section.
        if (!TextUtils.isEmpty(map.get("pic3"))){
            String[] split = map.get("pic3").split(",");
            pictureAdapter.notifyDataSetChanged(Arrays.asList(split));
        }else {
            recyclerview.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(map.get("pic"))){
            String[] split = map.get("pic").split(",");
            picturekszcAdapter.notifyDataSetChanged(Arrays.asList(split));
        }else {
            mLayoutkszc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(map.get("pic2"))){
            String[] split2 = map.get("pic2").split(",");
            pictureJszcAdapter.notifyDataSetChanged(Arrays.asList(split2));
        }else {
            mLayoutJszc.setVisibility(View.GONE);
        }
        // The literal-first equals also covers a missing key. Value "1" shows the release-slip
        // grid from picFx and hides its layout when picFx is empty. Any other value shows the
        // upload grid and pass button instead.
        if ("1".equals(map.get("fx"))){
            recyclerviewFx.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(map.get("picFx"))){
                String[] split2 = map.get("picFx").split(",");
                fxAdapter.notifyDataSetChanged(Arrays.asList(split2));
            }else {
                mLayoutfxd.setVisibility(View.GONE);
            }
        }else {
            initGridView();
            mGvPic.setVisibility(View.VISIBLE);
            btnPass.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Failures are not handled here, so the screen keeps whatever it already shows.
     */
    @Override
    public void requestFailed(String msg, RequestType type) {

    }
    /**
     * Builds the upload grid. Tapping the add cell checks permissions on API 23 and above, or
     * opens the popup directly on older versions. Photo taps do nothing, and a delete removes the
     * same index everywhere.
     */
    private void initGridView() {
        gridviewAdapter = new PhotoGridViewAdapter(this,
                new PhotoGridViewAdapter.IOnAddClickListener() {

                    @Override
                    public void onAddClickListener(View view, int position) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkPermissionAllGranted(permissions)) {
                                showPopThImg();
                            } else {
                                ActivityCompat.requestPermissions(CkPlanDetailActivity.this, permissions, MY_PERMISSION_REQUEST_CODE);
                            }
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
                // Both lists drop the position before the adapter does, keeping all three aligned.
                photoUriList.remove(position);
                photoPathList.remove(position);
                gridviewAdapter.removeItem(position);
            }
        });
        mGvPic.setLayoutManager(new GridLayoutManager(this, 3));
        mGvPic.setAdapter(gridviewAdapter);

    }
    /**
     * Inflates the camera/album/cancel layout and shows the popup full-width at the bottom of
     * mLlMain; the window itself is created only once.
     */
    private void showPopThImg() {
        View addPicView = LayoutInflater.from(this).inflate(
                R.layout.layout_pop_camera, null);
        RelativeLayout rl = (RelativeLayout) addPicView
                .findViewById(R.id.relative_dialog);
        Button delBt = (Button) addPicView.findViewById(R.id.addpic_bot_btn3);
        Button albumBt = (Button) addPicView.findViewById(R.id.addpic_bot_btn1);
        Button camerBt = (Button) addPicView.findViewById(R.id.addpic_bot_btn2);
        if (mPowChangeImg == null) {
            mPowChangeImg = new PopupWindow(this);

            // A background drawable is set together with outside-touchable so that taps outside
            // the window can dismiss it.
            mPowChangeImg.setBackgroundDrawable(new BitmapDrawable());
            mPowChangeImg.setTouchable(true);
            mPowChangeImg.setOutsideTouchable(true);
            mPowChangeImg.setContentView(addPicView);
            mPowChangeImg.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPowChangeImg.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPowChangeImg.showAtLocation(mLlMain, Gravity.BOTTOM, 0, 0);
        mPowChangeImg.update();

        albumBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Picks any image through ACTION_GET_CONTENT; the result returns under
                // IMAGE_REQUEST_CODE.
                Intent intent = new Intent();
                /* 开启Pictures画面Type设定为image */
                intent.setType("image/*");
                /* 使用Intent.ACTION_GET_CONTENT这个Action */
                intent.setAction(Intent.ACTION_GET_CONTENT);
                /* 取得相片后返回本画面 */
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                mPowChangeImg.dismiss();
            }
        });
        camerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhoto();
                mPowChangeImg.dismiss();
            }
        });
        delBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowChangeImg.dismiss();
            }
        });
        // A tap on the popup's background area also dismisses it.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPowChangeImg.dismiss();
            }
        });
    }

    /**
     * 调用相机
     */
    public void TakePhoto() {
        // Without a storage card no output URI can be set, so the camera is not started.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (CommonTools.hasSdcard()) {
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
        } else {
            Toast.makeText(CkPlanDetailActivity.this, "未找到存储卡！", Toast.LENGTH_LONG).show();
            return;
        }
        // Grants read and write on imageUri to every activity that can handle the capture intent,
        // since a FileProvider uri is otherwise closed to other apps.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(getImageByCamera,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(getImageByCamera, CAMERA_REQUEST_CODE);

    }

    /**
     * 设置拍照Uri
     */
    private Uri getImageUri() {
        // Names follow the yyyyMMdd_HHmmss pattern, so two shots within the same second get the
        // same file name.
        String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "temp");
        if (!file.exists()) {
            file.mkdirs();
        }
        imagePath = file + File.separator + dateTime;
        // The authority is the package name plus ".fileprovider" and must match a declared
        // FileProvider.
        imageUri = FileProvider.getUriForFile(
                this, getPackageName() + ".fileprovider", new File(file, dateTime));
        return imageUri;
    }

    /**
     * A null uri is ignored. Otherwise the new item's position is the list size minus one, so the
     * third photo goes to index 2.
     */
    private void getImageToView(Uri uri) {
        if (uri != null) {
            photoUriList.add(uri.toString());
            photoPathList.add(imagePath);
            gridviewAdapter.addItem(uri.toString(), photoUriList.size() - 1);
        }
    }

    /**
     * 处理相册和相机返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or captures leave the lists untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    /* 取得相片 */
                    imageUri = data.getData();
                    getImageToView(imageUri);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera wrote to the EXTRA_OUTPUT uri, so this relies on the imageUri set
                    // before launch.
                    getImageToView(imageUri);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The popup opens only when this request code comes back and verifyPermissions accepts the
        // grant results.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                showPopThImg();
            }
        }
    }

    /**
     * Returns false at the first permission not granted, and true only when all of them are
     * granted.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // 只要有一个权限没有被授予, 则直接返回 false
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
