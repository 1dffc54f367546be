/*
 * Hosts the app's two bottom tabs and keeps the session alive by re-sending the stored login every
 * 20 seconds. A failed re-login, or missing user info, sends the user to the login screen and
 * closes the registered activities. On start it also requests version info. When the server code
 * is higher, it shows an advisory or a forced upgrade dialog, checks storage permissions, and
 * builds a local APK path. The APK is then downloaded with FileDownloader, progress is mirrored
 * into a custom notification through the handler, and the installer is launched on completion.
 * versionInfo, mNotification, mNotificationManager and mDownloadFlag are the state these steps
 * share.
 */
package com.calrira.app.zhonglin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrira.app.zhonglin.bean.VersionBean;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.PersonFragment;
import com.calrira.app.zhonglin.homeNew.GzhFollowActivity;
import com.calrira.app.zhonglin.homeNew.MainNewFragment;
import com.calrira.app.zhonglin.utill.AppUtils;
import com.calrira.app.zhonglin.utill.ExitSystemTask;
import com.calrira.app.zhonglin.utill.PermissionUtil;
import com.calrira.app.zhonglin.utill.SDCardUtils;
import com.calrira.app.zhonglin.view.XXYYDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseAutoActivity {
	@BindView(R.id.icon_home)
	ImageView imageHome;
	@BindView(R.id.tv_home)
	TextView tvHome;
	@BindView(R.id.icon_person)
	ImageView imagePerson;
	@BindView(R.id.tv_person)
	TextView tvPerson;
	/**
	 * Index 0 is the home fragment and index 1 the person fragment; currentFragment holds the
	 * index now shown, so a tab click on the current tab does nothing.
	 */
	private Fragment[] fragments;
	private int currentFragment;
	private String upgradeFilepath;
	/**
	 * Filled from the getVersionInfo response and read by the dialogs, the path builder, the
	 * download and checkInstallApk; updateVersion resets it to null when no upgrade is needed.
	 */
	VersionBean versionInfo;
	/**
	 * Set to 2 by a relogin intent and to -1 once a download completes or an install is started;
	 * onBackPressed does not finish while it is 1 or 2.
	 */
	int mDownloadFlag = 0;
	private final static int IMAGE_REQUEST_CODE = 1;
	private final static int CAMERA_REQUEST_CODE = 2;
	private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
	private final static int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
	public final static int QUEST_CODE_CHUN = 6;
	private NotificationManager mNotificationManager = null;
	Timer timer;
	/**
	 * Time of the last back press, compared against a 2000 ms window for double-press exit.
	 */
	private long mExitTime;
	private static final int MY_PERMISSION_REQUEST_CODE = 0;

	@Override
	public void configActionBar() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		ExitSystemTask.getInstance().putActivity("MainActivity", this);
		initFragments();
		visionUp();
		// The first tick comes 20 s after creation and repeats every 20 s on the Timer's own
		// thread; onDestroy cancels it through cancelTimer.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				sendRequestLogin();
			}
		}, 20 * 1000, 20 * 1000);
		// Role "3" never sees the follow prompt; other roles see it when launched with extra flag
		// 1 (a missing key reads as 0), or when wxLogin is null or "0".
		if (!"3".equals(MyApplication.sApp.getUserInfo().getRole())) {
			if (getIntent().getExtras() != null && 1 == getIntent().getExtras().getInt("flag")) {
				dailogFollow();
			} else if (MyApplication.sApp.getUserInfo().getWxLogin() == null
					|| "0".equals(MyApplication.sApp.getUserInfo().getWxLogin())) {
				dailogFollow();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		cancelTimer();
		super.onDestroy();
	}

	Intent intent;
	PendingIntent pIntent;

	/**
	 * The icon and text colors are switched before the fragment swap, and only when the tapped tab
	 * differs from currentFragment.
	 */
	@OnClick({ R.id.ll_home, R.id.ll_person })
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_home:
				if (currentFragment != 0) {
					switchColor(0);
					switchFrament(currentFragment, 0);
				}
				break;
			case R.id.ll_person:
				if (currentFragment != 1) {
					switchColor(1);
					switchFrament(currentFragment, 1);
				}
				break;

		}

	}

	/**
	 * Position 0 highlights home and greys person, 1 does the reverse; any other value leaves both
	 * tabs unchanged.
	 */
	public void switchColor(int position) {
		switch (position) {
			case 0:
				imageHome.setImageResource(R.drawable.icon_home_select);
				tvHome.setTextColor(getResources().getColor(R.color.colorPrimary));
				imagePerson.setImageResource(R.drawable.icon_person_unselect);
				tvPerson.setTextColor(getResources().getColor(R.color.text_gray));

				break;
			case 1:
				imageHome.setImageResource(R.drawable.icon_home_unselect);
				tvHome.setTextColor(getResources().getColor(R.color.text_gray));
				imagePerson.setImageResource(R.drawable.icon_person_select);
				tvPerson.setTextColor(getResources().getColor(R.color.colorPrimary));
				break;
		}
	}


	/**
	 * Only the home fragment is put into the container here; the person fragment is first added by
	 * switchFrament when its tab is opened.
	 */
	public void initFragments() {
		MainNewFragment MainNewFragment = new MainNewFragment();
		PersonFragment person1 = new PersonFragment();
		fragments = new Fragment[] { MainNewFragment, person1 };
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, MainNewFragment)
				.show(person1).commit();
		currentFragment = 0;
	}

	/**
	 * Moving to a higher index slides right-to-left, for example 0 to 1 uses enter_righttoleft,
	 * and moving back slides left-to-right. commitAllowingStateLoss lets the switch commit even
	 * after the activity state has been saved.
	 */
	public void switchFrament(int lastIndex, int index) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (lastIndex < index) {
			transaction.setCustomAnimations(R.anim.enter_righttoleft,
					R.anim.exit_righttoleft);
		} else {
			transaction.setCustomAnimations(R.anim.enter_lefttoright,
					R.anim.exit_lefttoright);
		}

		// Adding a fragment that is already added makes the FragmentManager throw, so each
		// fragment is added only on its first display and merely shown afterwards.
		if (!fragments[index].isAdded()) {
			transaction.add(R.id.fragment_container, fragments[index]);
		}
		transaction.hide(fragments[lastIndex]).show(fragments[index])
				.commitAllowingStateLoss();

		currentFragment = index;

	}

	/**
	 * Runs on the timer thread and re-posts the stored account, password and role as a login
	 * request; a failure of that request is handled in requestFailed.
	 */
	private void sendRequestLogin() {
		if (MyApplication.sApp.getUserInfo() != null) {

			Map<String, String> params = new HashMap<>();
			params.put("account", MyApplication.sApp.getUserInfo().getAccount());
			params.put("password", MyApplication.sApp.getUserInfo().getPassword());
			params.put("role", MyApplication.sApp.getUserInfo().getRole());
			sendRequest(client.login(params), RequestType.login, false);


		} else {
			// Stopping the timer first keeps later ticks from repeating the logout while the login
			// screen opens and the user and role are cleared.
			timer.cancel();
			startNextActivity(null, loginActivity.class);
			MyApplication.sApp.setUserInfo(null);
			MyApplication.sApp.setRole(null);
			ExitSystemTask.getInstance().closeAllActivity();
		}
	}


	/**
	 * Only the version response is handled. verCode is parsed as a double and truncated, so
	 * "105.0" gives 105. An installed code of 104 then leads into updateVersion, while an
	 * unparsable code returns with no dialog.
	 */
	@Override
	public void requestCallBack(String response, RequestType requestType) {
		switch (requestType) {
			case getVersionInfo:
				versionInfo = mGson.fromJson(response,
						VersionBean.class);
				if (versionInfo == null) {
					return;
				}
				int serverVersionCode;
				try {
					serverVersionCode = (int) Double.valueOf(versionInfo
							.getVerCode()).doubleValue();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
				int myVersion = SDCardUtils.getVersionCode(this);
				if (myVersion < serverVersionCode) {
					updateVersion();
				}
				break;

			default:
				break;
		}
	}

	/**
	 * A failed periodic login logs the user out the same way as missing user info: stop the timer,
	 * open the login screen, clear user and role, and close all activities.
	 */
	@Override
	public void requestFailed(String error, RequestType requestType) {
		switch (requestType) {
			case login:
				timer.cancel();
				startNextActivity(null, loginActivity.class);
				MyApplication.sApp.setUserInfo(null);
				MyApplication.sApp.setRole(null);
				ExitSystemTask.getInstance().closeAllActivity();
				break;

			default:
				break;
		}
	}

	/**
	 * Role "1" asks the server for type "1" and every other role asks for type "3"; this reads
	 * getUserInfo() without a null check.
	 */
	private void visionUp() {
		Map<String, String> params = new HashMap<>();
		if ("1".equals(MyApplication.sApp.getUserInfo().getRole())) {
			params.put("type", "1");
		} else {
			params.put("type", "3");
		}
		sendRequest(client.getVersionInfo(params),
				RequestType.getVersionInfo);
	}

	/**
	 * 判断是否需要升级，需要时弹出升级框
	 *
	 * @return false：需要升级，已弹出升级框  true：不需要升级
	 */
	private boolean updateVersion() {
		// Reparses the server code because it can be reached without requestCallBack. Returns
		// false once an upgrade dialog is shown and true otherwise.
		if (versionInfo == null)
			return true;

		int serverVersionCode;
		try {
			serverVersionCode = (int) Double.valueOf(versionInfo.getVerCode())
					.doubleValue();
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}

		int canUpdate;
		try {
			// updateFlag "0", or any text that fails to parse, selects the advisory dialog; any
			// other integer such as "1" selects the forced one.
			canUpdate = Integer.parseInt(versionInfo.getUpdateFlag());
		} catch (Exception e) {
			e.printStackTrace();
			canUpdate = 0;
		}
		int myVersion = SDCardUtils.getVersionCode(this);
		if (myVersion < serverVersionCode) {
			if (canUpdate == 0) {
				dailogVersionAdvice();
			} else {
				dailogVersionForce();

			}
			return false;
		} else {
			// Clearing the info when the installed build is current also makes a later
			// checkInstallApk do nothing.
			versionInfo = null;
		}
		return true;
	}


	private Notification mNotification;
	private final int SDK_PERMISSION_REQUEST = 127;

	/**
	 * Builds the single notification that both the progress handler and the completion callback
	 * update. On Android O and above it is tied to the silent "updatesh" channel, which must exist
	 * before it is posted. The custom notify_view layout carries the percentage text and the
	 * progress bar.
	 */
	private void notificationInit() {
		// 点击通知后要开启的activity
		intent = new Intent();
		intent.putExtra("type", 0);
		intent.putExtra("installFlag", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel(mNotificationManager);
			mNotification = new Notification.Builder(this.getApplicationContext(), "updatesh").build();
			mNotification.sound = null;
			mNotification.vibrate = null;
		} else {
			mNotification = new Notification();
		}
		mNotification.icon = R.mipmap.ic_launcher;
		mNotification.tickerText = "正在下载";
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		mNotification.contentView = new RemoteViews(getPackageName(),
				R.layout.notify_view);
		mNotification.contentIntent = pIntent;

	}

	/**
	 * Both buttons lead toward the download, so the user cannot decline a forced upgrade. From
	 * Android M on, a storage permission that was denied before with a rationale now due only
	 * produces a toast pointing to settings. Otherwise both storage permissions are requested and
	 * the download continues from onRequestPermissionsResult; below M it starts directly.
	 */
	private void dailogVersionForce() {
		dialog = new
				XXYYDialog(MainActivity.this,
				XXYYDialog.DialogType.ONE_BUTTON);
		dialog.setText("开始更新");
		if (versionInfo.getVerInfo() != null
				&& !versionInfo.getVerInfo().equals("")) {
			dialog.setDesc(versionInfo.getVerInfo());

		} else {
			dialog.setDesc("检测到新版本,旧版本已经不能使用,请立即更新");

		}
		dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
			@Override
			public void onConfirm() {
				dialog.dismiss();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					boolean readaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
					if (!readaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
						showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
					} else {
						boolean writtenaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
						if (!writtenaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
						} else {
							// Request code 0 equals MY_PERMISSION_REQUEST_CODE, which is the
							// branch of onRequestPermissionsResult that calls scSavePAth once all
							// results are granted.
							ActivityCompat.requestPermissions(MainActivity.this, permissions, 0);
						}
					}
				} else {
					scSavePAth();
				}
			}

			@Override
			public void onCancle() {
				dialog.dismiss();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					boolean readaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
					if (!readaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
						showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
					} else {
						boolean writtenaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
						if (!writtenaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
						} else {
							ActivityCompat.requestPermissions(MainActivity.this, permissions, 0);
						}
					}
				} else {
					scSavePAth();
				}

			}
		});
		dialog.show();
	}

	/**
	 * 生成安装包保存路径并开始下载
	 */
	private void scSavePAth() {
		String baseSavePath = SDCardUtils.getSDCardPath()
				+ "zhonglin";
		File baseSavePathFile = new File(baseSavePath);
		if (!baseSavePathFile.exists()) {
			baseSavePathFile.mkdir();
		}
		String url = versionInfo.getUrl();
		// The base directory is created before this check, so an empty URL still leaves the folder
		// behind but starts no download.
		if (TextUtils.isEmpty(url))
			return;
		if (url.indexOf("/") != -1) {
			String filename = url.substring(url.lastIndexOf("/"));
			upgradeFilepath = (baseSavePathFile + filename).toLowerCase();
		} else {
			upgradeFilepath = (baseSavePathFile + "/zhonglin.apk").toLowerCase();
		}
		File file = new File(upgradeFilepath);
		// Any earlier file at the same path is deleted so the download writes a fresh copy.
		if (file.exists()) {
			file.delete();
		}
		downLoadApk(upgradeFilepath);
	}

	/**
	 * Same permission and download path as the forced dialog, except that cancelling only
	 * dismisses the dialog.
	 */
	private void dailogVersionAdvice() {
		dialog = new XXYYDialog(MainActivity.this, XXYYDialog.DialogType.TWO_BUTTON);
		dialog.setText("确认", "取消");
		if (versionInfo.getVerInfo() != null && !versionInfo.getVerInfo().equals("")) {
			dialog.setDesc(versionInfo.getVerInfo());

		} else {
			dialog.setDesc("检测到新版本,旧版本已经不能使用,请立即更新!");

		}
		dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
			@Override
			public void onConfirm() {
				dialog.dismiss();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					boolean readaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
					if (!readaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
						showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
					} else {
						boolean writtenaccess = ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
						if (!writtenaccess && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
						} else {
							ActivityCompat.requestPermissions(MainActivity.this, permissions, 0);
						}
					}
				} else {
					scSavePAth();
				}
			}

			@Override
			public void onCancle() {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	void downLoadApk(final String savePath) {
		notificationInit();
		String url = versionInfo.getUrl();
		try {
			url = URLEncoder.encode(url, "utf-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// "%25" is restored last; doing it first would turn an already-encoded "%3A" (encoded to
		// "%253A") into "%3A" and then into ":".
		url = url.replaceAll("%3A", ":").replaceAll("%2F", "/")
				.replaceAll("%3F", "?").replaceAll("%26", "&")
				.replaceAll("%3D", "=").replaceAll("%25", "%");
		FileDownloader.getImpl().create(url).setPath(savePath)
				.setListener(new FileDownloadListener() {
					@Override
					protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
					}

					@Override
					protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
					}

					// The percentage is computed in float before truncation, for example 512 of
					// 2048 bytes gives 25. It is passed as arg1 to the handler, which redraws the
					// notification.
					@Override
					protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
						Message msg = handler.obtainMessage();
						msg.what = 0;
						float sofar = soFarBytes;
						float total = totalBytes;
						int fl = (int) (sofar / total * 100);
						msg.arg1 = fl;
						handler.sendMessage(msg);

					}

					@Override
					protected void blockComplete(BaseDownloadTask task) {
					}

					@Override
					protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
					}

					// Forces the notification to 100% and marks the download as done. The install
					// intent is attached to the notification, so tapping it installs, and it is
					// also started immediately.
					@Override
					protected void completed(BaseDownloadTask task) {
						Message msg = handler.obtainMessage();
						msg.what = 0;
						msg.arg1 = 100;
						handler.sendMessage(msg);
						Log.d("123", "下载完成+++++++++");
						mDownloadFlag = -1;
						File apkfile = new File(savePath);
						if (!apkfile.exists()) {
							return;
						}
						Intent installAPKIntent = new Intent(Intent.ACTION_VIEW);
						installAPKIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							Uri contentUri = FileProvider.getUriForFile(
									MainActivity.this,
									getPackageName() + ".fileprovider", apkfile);
							installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							installAPKIntent.setDataAndType(contentUri,
									"application/vnd.android.package-archive");
						} else {
							installAPKIntent
									.setDataAndType(
											Uri.fromFile(apkfile),
											"application/vnd.android.package-archive");
						}
						PendingIntent contentIntent = PendingIntent
								.getActivity(
										MainActivity.this,
										0,
										installAPKIntent,
										0);
						mNotification.contentIntent = contentIntent;
						mNotificationManager.notify(0, mNotification);
						startActivity(installAPKIntent);
					}

					@Override
					protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
					}

					@Override
					protected void error(BaseDownloadTask task, Throwable e) {
						showToast(e.getMessage());
					}

					@Override
					protected void warn(BaseDownloadTask task) {
					}
				}).start();
	}


	/**
	 * Created on the thread that constructs the activity and bound to that thread's looper;
	 * message 0 carries a percentage in arg1 for a progress bar whose maximum is 100.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 更新通知栏下载进度
				case 0:
					mNotification.contentView.setTextViewText(R.id.content_view_text1, msg.arg1
							+ "%");
					mNotification.contentView.setProgressBar(R.id.content_view_progress, 100, msg.arg1,
							false);
					mNotificationManager.notify(0, mNotification);
					break;
				default:
					break;
			}

		}
	};

	XXYYDialog dialog;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A "relogin" intent marks the download state as 2 so that checkInstallApk will try to
		// install an already downloaded package.
		if (intent != null && intent.getBooleanExtra("relogin", false)) {//其他地方登陆
			mDownloadFlag = 2;
			checkInstallApk();
		}
	}

	@SuppressLint("DefaultLocale")
	private void checkInstallApk() {//登录时检查已下载未安装
		if (versionInfo != null && mDownloadFlag == 2) {
			String baseSavePath = SDCardUtils.getSDCardPath() + "zhonglin";
			File baseSavePathFile = new File(baseSavePath);
			if (!baseSavePathFile.exists()) {
				baseSavePathFile.mkdir();
			}
			String url = versionInfo.getUrl();
			String filename = url.substring(url.lastIndexOf("/"));
			String apkPath = (baseSavePathFile + filename).toLowerCase();
			mDownloadFlag = -1;
			AppUtils.InstallPackage(this, apkPath);
		}
	}

	/**
	 * android 6.0及以上的权限适配
	 */
	protected boolean isPermissionsAllGranted() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(
					this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				//用户曾拒绝过该权限，跳转至应用设置界面
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package", getPackageName(), null);
				intent.setData(uri);
				startActivity(intent);
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6);
			}
			return true;
		} else {
			visionUp();
			return true;
		}
	}

	/**
	 * Code 127 comes from getPersimmions and checks only the first result. Code 2 toasts for each
	 * denied permission that still allows a rationale. Code 0 comes from the upgrade dialogs and
	 * needs every result granted before downloading.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == SDK_PERMISSION_REQUEST) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				scSavePAth();
			} else {
				showToast("权限已拒绝");
			}
		} else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					//判断是否勾选禁止后不再询问
					boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
					if (showRequestPermission) {
						showToast("权限未申请");
					}
				}
			}
		} else if (requestCode == MY_PERMISSION_REQUEST_CODE) {
			if (PermissionUtil.verifyPermissions(grantResults)) {
				scSavePAth();
			} else {
				showToast("权限已拒绝，版本更新功能无法使用！");
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here. The first press shows a toast and records the
		// time, and a second press within 2000 ms ends the process with System.exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// While a download is flagged 1 or 2 nothing more happens; otherwise all notifications are
		// cancelled and the activity finishes with the left-to-right transition.
		if (mDownloadFlag == 1 || mDownloadFlag == 2) {

		} else {
			if (mNotificationManager != null) {
				mNotificationManager.cancelAll();
			}
			this.overridePendingTransition(R.anim.enter_lefttoright,
					R.anim.exit_lefttoright);
			finish();
		}

	}

	/**
	 * Guards against a null timer, since the timer only exists after onCreate.
	 */
	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Both storage permissions requested together by the upgrade dialogs under request code 0.
	 */
	String[] permissions = new String[] {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * Requests only the storage permissions not yet held, under code 127, and starts the version
	 * check at once only if write access is already granted; below API 23 the check starts
	 * directly.
	 */
	@TargetApi(23)
	private void getPersimmions() {
		if (Build.VERSION.SDK_INT >= 23) {
			ArrayList<String> permissionsList = new ArrayList<>();
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			}

			if (permissionsList.size() > 0) {
				requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), SDK_PERMISSION_REQUEST);
			}
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				visionUp();
			}
		} else {
			visionUp();
		}
		return;
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	public void createNotificationChannel(NotificationManager notificationManager) {
		String id = "updatesh";
		String name = "updatesh";
		int importance = NotificationManager.IMPORTANCE_HIGH;
		NotificationChannel mChannel = new NotificationChannel(id, name, importance);
		mChannel.enableVibration(false);
		mChannel.setVibrationPattern(new long[]{0});
		mChannel.setSound(null, null);
		notificationManager.createNotificationChannel(mChannel);
	}

	/**
	 * Returns false at the first permission not granted; an empty array yields true.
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
	 * The local dialog shadows the field, so the upgrade dialogs' reference is untouched.
	 * Confirming opens the follow screen and declining only dismisses.
	 */
	private void dailogFollow() {
		XXYYDialog dialog = new
				XXYYDialog(MainActivity.this,
				XXYYDialog.DialogType.TWO_BUTTON);

		dialog.setText("关注", "暂不关注");

		dialog.setDesc("请关注木材汇公众号，及时掌握装车情况。");
		dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
			@Override
			public void onConfirm() {
				dialog.dismiss();
				startNextActivity(null, GzhFollowActivity.class);
			}

			@Override
			public void onCancle() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
