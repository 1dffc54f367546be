/*
 * Collects an outbound plan (plate number, contact, phone, free text and photos) and submits it
 * through the shared client. Photos come from the gallery or the camera and are added to the grid
 * adapter and to two parallel lists of URIs and file paths. Submitting first validates the form
 * and then sends message 0 to the handler. The handler encodes the photos on a worker thread and
 * then sends message 1 back to itself, which posts the request. requestCallBack closes the screen
 * once the server answers.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.BaseAutoActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.adapter.PhotoGridViewAdapter;
import com.calrira.app.zhonglin.bean.BaseBean;
import com.calrira.app.zhonglin.bean.UperCase;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.utill.CommonTools;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CkPlanAddActivity extends BaseAutoActivity {
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.btn_left)
	Button mBtnLeft;
	@BindView(R.id.ll_main)
	LinearLayout mLlMain;
	@BindView(R.id.gv_pic)
	protected RecyclerView mGvPic;
	@BindView(R.id.tv_company_my)
	TextView tvCompanyMy;
	@BindView(R.id.et_carnumber)
	EditText etCarnumber;
	@BindView(R.id.et_tel)
	EditText etTel;
	@BindView(R.id.et_contact)
	EditText etContact;
	@BindView(R.id.et_info)
	EditText etInfo;
	@BindView(R.id.et_hqf)
	TextView mEtHqf;

	private static final int MY_PERMISSION_REQUEST_CODE = 0;
	private static final int IMAGE_REQUEST_CODE = 1;
	private static final int CAMERA_REQUEST_CODE = 2;
	/**
	 * Both are requested together, and the picker popup opens only once every one of them is
	 * granted.
	 */
	String[] permissions = new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	/**
	 * Set by getImageUri before the camera starts and by a gallery result, then read back in
	 * onActivityResult.
	 */
	private Uri imageUri;
	private String imagePath;
	private PopupWindow mPowChangeImg;
	private PhotoGridViewAdapter gridviewAdapter;
	/**
	 * Kept index-aligned with photoUriList and with the adapter's items: additions append to all
	 * three, and deletes remove the same position from each.
	 */
	private LinkedList<String> photoPathList = new LinkedList<>();
	private LinkedList<String> photoUriList = new LinkedList<>();
	ProgressDialog mDialog;
	/**
	 * Comma-joined encoded photos, written by the worker thread just before it sends message 1,
	 * which reads the value.
	 */
	String pics = "";
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Step one of submit, reached only from sendRequest after validation passes.
				case 0: {
					// 将所选图片编码后拼接到 pics
					mDialog.setCanceledOnTouchOutside(false);
					mDialog.setMessage("正在加载...");
					mDialog.show();
					// The photos are encoded off the main thread, so the dialog shows while they are.
					// Each submit encodes them afresh from copies of the two lists.
					final List<String> uris = new LinkedList<>(photoUriList);
					final List<String> paths = new LinkedList<>(photoPathList);
					new Thread(new Runnable() {
						@Override
						public void run() {
							String encoded = "";
							for (int i = 0; i < uris.size(); i++) {
								try {
									Log.d("API resul", encoded + "qqqqqqq");
									// Each encoded photo gets a trailing comma, so two photos give
									// "A,B,"; split(",") then drops the empty tail and reports 2.
									encoded += CommonTools.getBase64(CkPlanAddActivity.this,
											Uri.parse(uris.get(i)), paths.get(i), 2097152) + ",";
								} catch (IOException e) {
									e.printStackTrace();
									Log.d("API resul", encoded + "error");
								}
							}
							pics = encoded;
							Log.d("API resul", pics.split(",").length + "ssssssss");
							// Control returns to the main thread through case 1, because the views
							// and the request are touched there.
							handler.sendEmptyMessage(1);
						}
					}).start();

					break;
				}

				// Step two: the form is read again at this point, so edits made while encoding are
				// the ones sent.
				case 1: {
					mDialog.dismiss();
					Map<String, String> map = new HashMap<>();
					map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
					map.put("companyMy", tvCompanyMy.getText().toString());
					// The plate is trimmed and upper-cased again to match the value that
					// sendRequest validated.
					map.put("plateNumber", etCarnumber.getText().toString().trim().toUpperCase());
					map.put("tel", etTel.getText().toString());
					map.put("contact", etContact.getText().toString());
					map.put("info", etInfo.getText().toString());
					map.put("pic", pics);
					Call<BaseBean> call = client.outPlanAdd(map);
					sendRequest(call, RequestType.outPlanAdd);
					break;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ck_plan_add);
		ButterKnife.bind(this);
		// Registers this screen under its class name with ExitSystemTask's activity collection.
		ExitSystemTask.getInstance().putActivity("CkPlanAddActivity", this);
		initGridView();
		tvCompanyMy.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
		// The owner field starts with the user's company, so the first check in sendRequest passes
		// unless it is cleared.
		mEtHqf.setText(MyApplication.sApp.getUserInfo().getCompanyMy());
		etCarnumber.setTransformationMethod(new UperCase());// 转换成大写
		mDialog = new ProgressDialog(this);
	}

	@Override
	public void configActionBar() {
		title.setText("出库计划新增");
		mBtnLeft.setVisibility(View.VISIBLE);
		mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
	}

	/**
	 * Bindings are made by CkPlanAddActivity_ViewBinding, which wraps both clicks in debouncing
	 * listeners.
	 */
	@OnClick({ R.id.ll_back, R.id.btn_submit })
	void onclick(View view) {
		switch (view.getId()) {

		case R.id.ll_back:
			super.onBackPressed();
			break;
		case R.id.btn_submit:
			sendRequest();
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure with a toast; nothing is sent until all
	 * pass.
	 */
	private void sendRequest() {
		String planDate = mEtHqf.getText().toString().trim();
		if (TextUtils.isEmpty(planDate)) {
			showToast("请输入货权方");
			return;
		}
		String carNumber = etCarnumber.getText().toString().trim().toUpperCase();
		if (carNumber.equals("")) {
			showToast("请输入车牌号");
			return;
		}
		// Plates are accepted at 7 or 8 characters after trimming: "ABC1234" passes, 6 characters
		// fail here and 9 fail below.
		if (carNumber.length() < 7) {
			showToast("请输入正确车牌号(最小7位)");
			return;
		}
		if (carNumber.length() > 8) {
			showToast("请输入正确车牌号(最大8位)");
			return;
		}
		// At least one of the two is needed, either free text or one photo.
		if (TextUtils.isEmpty(etInfo.getText().toString()) && photoUriList.size() == 0) {
			showToast("请填写出库信息或者提交出库单照片");
			return;
		}
		if (photoUriList.size() == 0 && TextUtils.isEmpty(etInfo.getText().toString())) {
			showToast("请填写出库信息或者提交出库单照片");
			return;
		}
		// Hands off to the handler's case 0, which shows the progress dialog and starts encoding.
		handler.sendEmptyMessage(0);

	}

	@Override
	public void requestFailed(String msg, RequestType type) {

	}

	@Override
	public void requestCallBack(String msg, RequestType type) {
		switch (type) {
		// A success message from the server is shown, and then the screen closes.
		case outPlanAdd:
			showToast(msg);
			onBackPressed();
			break;

		default:
			break;
		}
	}

	private void initGridView() {
		// The grid's add tile asks for camera and storage permission at run time on API 23 and up;
		// earlier versions go straight to the picker.
		gridviewAdapter = new PhotoGridViewAdapter(this, new PhotoGridViewAdapter.IOnAddClickListener() {
			@Override
			public void onAddClickListener(View view, int position) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (checkPermissionAllGranted(permissions)) {
						showPopThImg();
					} else {
						ActivityCompat.requestPermissions(CkPlanAddActivity.this, permissions, MY_PERMISSION_REQUEST_CODE);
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
				// The same position is removed from the URI list, the path list and the adapter,
				// keeping all three aligned.
				photoUriList.remove(position);
				if (position < photoPathList.size()) {
					photoPathList.remove(position);
				}
				gridviewAdapter.removeItem(position);
			}
		});
		// Three columns of thumbnails.
		mGvPic.setLayoutManager(new GridLayoutManager(this, 3));
		mGvPic.setAdapter(gridviewAdapter);

	}

	/**
	 * 显示选择图片的PopupWindow
	 */
	private void showPopThImg() {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_camera, null);
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_dialog);
		Button btn1 = (Button) view.findViewById(R.id.addpic_bot_btn1);
		Button btn2 = (Button) view.findViewById(R.id.addpic_bot_btn2);
		Button btn3 = (Button) view.findViewById(R.id.addpic_bot_btn3);
		// The window is built once and reused on later calls.
		if (mPowChangeImg == null) {
			mPowChangeImg = new PopupWindow(this);
			mPowChangeImg.setBackgroundDrawable(new BitmapDrawable());
			mPowChangeImg.setTouchable(true);
			mPowChangeImg.setOutsideTouchable(true);
			mPowChangeImg.setContentView(view);
			mPowChangeImg.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); // 宽
			mPowChangeImg.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT); // 高
		}
		// Anchored to the bottom of the main layout at full width.
		mPowChangeImg.showAtLocation(mLlMain, Gravity.BOTTOM, 0, 0);
		mPowChangeImg.update();

		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 相册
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
		// 拍照
		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TakePhoto();
				mPowChangeImg.dismiss();
			}
		});
		// 取消
		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				mPowChangeImg.dismiss();
			}
		});

		relativeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mPowChangeImg.dismiss();
			}
		});
	}

	/**
	 * getImageUri both returns the output URI and stores imageUri and imagePath, which
	 * onActivityResult reads when the camera returns.
	 */
	public void TakePhoto() {
		// 指定调用相机拍照后照片的储存路径
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (CommonTools.hasSdcard()) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri());
		} else {
			Toast.makeText(this, "未找到存储卡！", Toast.LENGTH_LONG).show();
		}

		// Every app that can handle the capture intent gets read and write access to the output
		// URI, so whichever camera the user picks can write the file.
		List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		startActivityForResult(intent, CAMERA_REQUEST_CODE);
	}

	private Uri getImageUri() {
		// Names the file by the current time down to the second, in the form yyyyMMdd_HHmmss.jpg,
		// inside a temp folder on external storage.
		String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
		File savedir = new File(Environment.getExternalStorageDirectory().getPath() + "/temp");
		if (!savedir.exists()) {
			savedir.mkdirs();
		}

		imagePath = savedir + "/" + filename;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// 如果在Android7.0以上,使用FileProvider获取Uri
			imageUri = FileProvider.getUriForFile(CkPlanAddActivity.this, getPackageName() + ".fileprovider", new File(savedir, filename));
		} else {
			imageUri = Uri.fromFile(new File(savedir, filename));
		}
		return imageUri;
	}

	/**
	 * 将返回的图片显示在gridView上
	 */
	private void getImageToView(Uri uri) {
		// The adapter index is the new last position, so the grid order matches both lists.
		if (uri != null) {
			photoUriList.add(uri.toString());
			photoPathList.add(imagePath);
			gridviewAdapter.addItem(uri.toString(), photoUriList.size() - 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks add nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case IMAGE_REQUEST_CODE:
					imageUri = data.getData();
					getImageToView(imageUri);
					break;
				// The camera writes to the output URI set before launch, so the stored imageUri is
				// used rather than the returned intent.
				case CAMERA_REQUEST_CODE:
					getImageToView(imageUri);
					break;
			}
		}

	}

	/**
	 * 处理权限返回结果
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// When the permissions are granted, the popup opens just as if they had already been held;
		// when they are not, nothing happens.
		if (requestCode == MY_PERMISSION_REQUEST_CODE) {
			if (PermissionUtil.verifyPermissions(grantResults)) {
				showPopThImg();
			}
		}
	}

	/**
	 * Stops at the first missing permission; an empty array counts as all granted.
	 */
	private boolean checkPermissionAllGranted(String[] permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Creates the dialog lazily and shows it only if it is not already showing; any exception is
	 * swallowed, and a false argument does nothing.
	 */
	@Override
	public void showDialog(boolean show) {
		if (show) {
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
