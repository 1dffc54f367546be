/*
 * Shows the signed-in user's profile screen, with rows that depend on the stored role, and handles
 * an in-app upgrade. Clicks on the rows either open other screens or send requests whose responses
 * arrive in requestCallBack. A login response refreshes the shared user record and routes to
 * certification screens. A version response may show an update dialog, which goes through the
 * storage-permission check to scSavePAth and then downLoadApk. downLoadApk reports progress
 * through the handler into a notification and launches the installer when the file is complete.
 * versionInfo, mNotification and upgradeFilepath are shared fields filled in that order, so the
 * download steps assume the earlier steps have already run.
 */
package com.calrira.app.zhonglin.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.BaseFragment;
import com.calrira.app.zhonglin.MainActivity;
import com.calrira.app.zhonglin.MyApplication;
import com.calrira.app.zhonglin.PasswordChangeActivity;
import com.calrira.app.zhonglin.R;
import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.bean.VersionBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.loginActivity;
import com.calrira.app.zhonglin.utill.AppUtils;
import com.calrira.app.zhonglin.utill.BitmapAsset;
import com.calrira.app.zhonglin.utill.CommonTools;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Several click paths cast getActivity() to MainActivity, so this fragment must be hosted by that
 * activity.
 */
public class PersonFragment extends BaseFragment {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_rzgl)
    LinearLayout llRzgl;
    @BindView(R.id.ll_zdgl)
    LinearLayout llZdgl;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Password row for role "1"; roles "2" and "3" use llPassword instead, and both rows open the
     * same screen.
     */
    @BindView(R.id.ll_password_kh)
    LinearLayout mLayoutKh;
    Intent intent;
    PendingIntent pIntent;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Holds the last version response; the dialogs, scSavePAth and downLoadApk all read it, so it
     * must be set before any of them runs.
     */
    VersionBean versionInfo;
    /**
     * Kept as a field so the anonymous dialog listeners can dismiss the same instance that was
     * shown.
     */
    XXYYDialog dialog;
    int mDownloadFlag = 0;
    public static final int QUEST_CODE_CHUN = 6;// 存储卡
    /**
     * Evaluates to 0 and differs from QUEST_CODE_CHUN (6), so onRequestPermissionsResult can route
     * the two kinds of request separately.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0x000000; // 应用权限请求

    /**
     * Stays null until notificationInit runs; the handler and the download callbacks dereference
     * it, so notificationInit must come first.
     */
    private NotificationManager mNotificationManager = null;
    private Notification mNotification;
    String type="";
    private String upgradeFilepath; // apk存储地址
    /**
     * Receives progress messages posted by the download listener and redraws the notification;
     * what 0 is the only message type acted on.
     */
    private Handler handler = new Handler() {
        @SuppressLint({"SetTextI18n", "SdCardPath"})
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 already holds a percentage from 0 to 100, so the bar max is fixed at
                    // 100.
                    mNotification.contentView.setTextViewText(R.id.content_view_text1, msg.arg1 + "%");
                    mNotification.contentView.setProgressBar(R.id.content_view_progress,
                            100, msg.arg1, false);
                    // Reposting with the same id 0 updates one notification in place instead of
                    // stacking new ones.
                    mNotificationManager.notify(0, mNotification);
                    break;
                default:
                    break;
            }

        }

    };

    public static PersonFragment newInstance(String param1, String param2) {
        PersonFragment fragment = new PersonFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        title.setText("个人中心");
        tvVersion.setText("木材汇：" + AppUtils.getVersionName(getActivity()) + "版");
        // Only role "1" gets the visible back arrow, which leads to the ll_back case in onClick.
        if (MyApplication.sApp.getUserInfo().getRole().equals("1")) {
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setBackgroundResource(R.drawable.arrow_left);
        }

        UserBean userInfo = MyApplication.sApp.getUserInfo();
        BitmapAsset.loadCircleImage(mActivity, userInfo.getAvatar(), avatar,
                R.drawable.avatar_default, R.drawable.avatar_default);
        tvTel.setText(userInfo.getTel());
        // Rows are hidden by default in the layout and made visible per role; a role outside "1"
        // to "3" leaves only the common rows.
        switch (userInfo.getRole()) {
            case "1":
                tvName.setText(userInfo.getName());
                llRzgl.setVisibility(View.VISIBLE);
                llZdgl.setVisibility(View.VISIBLE);
                llAbout.setVisibility(View.GONE);
                llVersion.setVisibility(View.VISIBLE);
                mLayoutKh.setVisibility(View.VISIBLE);
                break;
            case "2":
                // The ternary binds looser than +, so a null plate number gives an empty name with
                // no suffix, while a non-null one gets the role label appended.
                tvName.setText(userInfo.getCph()==null?"":userInfo.getCph() + "（出库司机）");
                llInfo.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.VISIBLE);
                llVersion.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvName.setText(userInfo.getCph()==null?"":userInfo.getCph() + "（入库司机）");
                llInfo.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.VISIBLE);
                llVersion.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_version, R.id.ll_logout, R.id.ll_rzgl, R.id.ll_zdgl,
            R.id.ll_info, R.id.ll_password, R.id.ll_about, R.id.ll_back,
            R.id.ll_info_1, R.id.dialog_tv_policy, R.id.dialog_tv_agreement,
            R.id.ll_password_kh})
    void onClick(View view) {
        // Shared by the cases that open WebViewActivity; cases that need no extras pass null
        // instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_version:
                visionUp();
                break;
            case R.id.ll_info_1:
                bundle.putString("title", "收集信息清单");
                bundle.putString("url", Const.YSZC);
                startNextActivity(bundle, WebViewActivity.class);
                break;
            case R.id.ll_logout:
                // Clearing the user and role first means the next screen sees no session. Then
                // every tracked activity is closed and MainActivity's timer is stopped before the
                // login screen opens.
                MyApplication.sApp.setUserInfo(null);
                MyApplication.sApp.setRole(null);
                ExitSystemTask.getInstance().closeAllActivity();
                ((MainActivity) getActivity()).cancelTimer();
                startNextActivity(null, loginActivity.class);
                break;
            case R.id.ll_rzgl:
                sendRequest();
                break;
            case R.id.ll_zdgl:
                startNextActivity(null, BillAllActivity.class);
                break;
            case R.id.ll_info:
                startNextActivity(null, DriverInfoActivity.class);
                break;
            case R.id.ll_password:
                startNextActivity(null, PasswordChangeActivity.class);
                break;
            case R.id.ll_password_kh:
                startNextActivity(null, PasswordChangeActivity.class);
                break;

            case R.id.ll_about:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "关于我们");
                bundle1.putString("url", "http://www.company-site.example/");
                startNextActivity(bundle1, WebViewActivity.class);
                break;
            // Hands navigation back to MainActivity, switching to fragment index 1 with colour
            // index 0.
            case R.id.ll_back:
                ((MainActivity) getActivity()).switchColor(0);
                ((MainActivity) getActivity()).switchFrament(1, 0);
                break;
            // Opens the same Const.YSZC page as ll_info_1, only under a different title.
            case R.id.dialog_tv_policy:
                bundle.putString("title", "用户隐私政策");
                bundle.putString("url", Const.YSZC);
                startNextActivity(bundle, WebViewActivity.class);
                break;

            case R.id.dialog_tv_agreement:
                bundle.putString("title", "用户协议");
                bundle.putString("url", Const.YHXY);
                startNextActivity(bundle, WebViewActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void requestCallBack(String str, RequestType what) {
        switch (what) {
            case login:
                // The login response is a flat JSON object of string values, read here into a map.
                Map<String, String> map1 = mGson.fromJson(str,
                        new TypeToken<Map<String, String>>() {
                        }.getType());
                // Mutates the existing user object in place, so role, tel and password are copied
                // from the same object and keep their stored values. Everything else is
                // overwritten from the response, and id is reset to 0.
                UserBean userInfo = MyApplication.sApp.getUserInfo();
                userInfo.setId(new Long(0));
                userInfo.setUserId(map1.get("userId"));
                userInfo.setName(map1.get("name"));
                userInfo.setRole(MyApplication.sApp.getUserInfo().getRole());
                userInfo.setAvatar(map1.get("avator"));
                userInfo.setRenzheng(map1.get("rzStatus"));
                userInfo.setTel(MyApplication.sApp.getUserInfo().getTel());
                userInfo.setRzType(map1.get("rzType"));
                userInfo.setCompanyMy(map1.get("companyMy"));
                userInfo.setCph(map1.get("cph"));

                userInfo.setPassword(MyApplication.sApp.getUserInfo().getPassword());
                MyApplication.sApp.setUserInfo(userInfo);
                // Status "0" asks the user to pick a certification type. "1" to "3" open the
                // existing certification view chosen by rzType ("1" company, "0" person). Any
                // other or null status changes nothing on screen.
                String rzStatus = map1.get("rzStatus");
                if (rzStatus != null) {
                    switch (rzStatus) {
                        case "0":
                            showPopupWindow();
                            break;
                        case "1":
                        case "2":
                        case "3":
                            String rzType = MyApplication.sApp.getUserInfo().getRzType();
                            if (rzType != null) {
                                if (rzType.equals("1")) {
                                    startNextActivity(null, CompanyRzActivity.class);
                                } else if (rzType.equals("0")) {
                                    startNextActivity(null, PersonRzActivity.class);
                                }
                            }
                            break;
                    }
                }

                break;
            case getVersionInfo:
                // A null result from Gson, such as for an empty body, ends handling quietly.
                versionInfo = mGson.fromJson(str, VersionBean.class);
                if (versionInfo == null) {
                    return;
                }
                int verCode;
                try {
                    // Parsed as a double and truncated, so "12" and "12.9" both give 12. A
                    // non-numeric value is logged and no message is shown.
                    verCode = (int) Double.valueOf(versionInfo.getVerCode()).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Only a strictly greater server code triggers the update flow; an equal code
                // counts as up to date.
                if (SDCardUtils.getVersionCode(getActivity()) < verCode) {
                    updateVersion();
                } else {
                    showToast("已是最新版本!");
                }
                break;
            default:
                break;
        }
    }

    protected void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popupwindow_rzlx, null);
        // Sized to fill the screen so the translucent ll_main area acts as a backdrop: tapping it
        // dismisses, and tapping a type dismisses and opens that certification form.
        final PopupWindow mPopup = new PopupWindow(getActivity());
        mPopup.setContentView(contentView);
        mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout ll_main = (LinearLayout) contentView
                .findViewById(R.id.ll_main);
        TextView tv_person = (TextView) contentView
                .findViewById(R.id.tv_person);
        TextView tv_company = (TextView) contentView
                .findViewById(R.id.tv_company);
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });
        tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                startNextActivity(null, CompanyRzAddActivity.class);
            }
        });
        tv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup.dismiss();
                startNextActivity(null, PersonRzAddActivity.class);
            }
        });
        // Focusable plus outside-touchable with a non-null background lets back presses and
        // outside touches close the popup.
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        // Anchored on the root layout only to obtain a window token; the gravity and offsets place
        // it at the bottom.
        mPopup.showAtLocation(main, Gravity.BOTTOM, -1, -1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void requestFailed(String str, RequestType what) {

    }

    private void visionUp() {
        Map<String, String> datas = new HashMap<>();
        // The null-safe comparison means any role other than "1", including null, requests type
        // "3".
        if ("1".equals(MyApplication.sApp.getUserInfo().getRole())) {

            datas.put("type", "1");
        } else {
            datas.put("type", "3");
        }

        // The reply comes back through requestCallBack with RequestType.getVersionInfo.
        sendRequest(client.getVersionInfo(datas), RequestType.getVersionInfo,
                true);
    }

    /**
     * 更新版本
     *
     * @return true 不需要更新版本 false 需要更新版本
     */
    private boolean updateVersion() {
        // Repeats the parse done in requestCallBack because it reads versionInfo directly. Returns
        // false when an update dialog was shown and true when none is needed.
        if (versionInfo == null) {
            return true;
        }
        int verCode;
        try {
            verCode = (int) Double.valueOf(versionInfo.getVerCode()).doubleValue();
        } catch (Exception e1) {
            e1.printStackTrace();
            return true;
        }
        // Stays 0 when updateFlag is missing or unparsable, so such responses get the advisory
        // dialog; any non-zero value, not just 1, gets the forced one.
        int updateFlag = 0;
        try {
            // 0建议更新 1强制更新
            updateFlag = Integer.parseInt(versionInfo.getUpdateFlag());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SDCardUtils.getVersionCode(getActivity()) < verCode) {
            if (updateFlag == 0) {
                dailogVersionAdvice();
            } else {
                dailogVersionForce();
            }
            return false;
        }
        // Clears the stored response once no update is needed, so later reads see no pending
        // version.
        versionInfo = null;
        return true;
    }

    private void notificationInit() {

        // The extras mark the notification as an install prompt; this pending intent is only the
        // initial tap target and is replaced when the download completes.
        intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("installFlag", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        mNotificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs an existing channel, so the channel is created
        // before building with the same "updatesh" id. Sound and vibration are nulled as well so
        // progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(mNotificationManager);
            mNotification = new Notification.Builder(getActivity().getApplicationContext(), "updatesh")
                    .build();
            mNotification.sound = null;
            mNotification.vibrate = null;
        } else {
            mNotification = new Notification();
        }
        mNotification.icon = R.mipmap.ic_launcher;
        mNotification.tickerText = "正在下载";
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        // The custom layout holds the text and progress views that the handler updates by id.
        mNotification.contentView = new RemoteViews(getActivity()
                .getPackageName(), R.layout.notify_view);
        mNotification.contentIntent = pIntent;
    }

    /**
     * 建议版本更新时提示信息
     */
    private void dailogVersionAdvice() {
        // Advisory form: two buttons, where confirm starts the download path and cancel only
        // closes the dialog.
        dialog = new XXYYDialog(getActivity(), XXYYDialog.DialogType.TWO_BUTTON);
        dialog.setText("确认", "取消");
        // Uses the server's release notes when present and falls back to a fixed message when they
        // are null or empty.
        if (versionInfo.getVerInfo() == null || versionInfo.getVerInfo().equals("")) {
            dialog.setDesc("检测到新版本,旧版本已经不能使用,请立即更新!");
        } else {
            dialog.setDesc(versionInfo.getVerInfo());
        }
        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Runtime permissions exist only from Android M; older versions go straight to
                // scSavePAth.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Denied with rationale available means the user refused before, so only a
                    // hint toast is shown. Otherwise the request dialog is shown, and its result
                    // reaches onRequestPermissionsResult with code 0.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showToast("缺少存储权限，请前往设置->应用->木材汇->权限中打开相关权限.");
                    } else {
                        requestPermissions(
                                permissions,
                                MY_PERMISSION_REQUEST_CODE);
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

    /**
     * The one permission both update dialogs request before the APK is written to external
     * storage.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void dailogVersionForce() {
        // Forced form: a single button whose confirm runs the same permission path as the advisory
        // dialog, but the refused-before case shows CommonTools' warning dialog instead of a
        // toast.
        dialog = new XXYYDialog(getActivity(), XXYYDialog.DialogType.ONE_BUTTON);
        dialog.setText("开始更新");
        if (versionInfo.getVerInfo() == null || versionInfo.getVerInfo().equals("")) {
            dialog.setDesc("检测到新版本,旧版本已经不能使用,请立即更新");
        } else {
            dialog.setDesc(versionInfo.getVerInfo());
        }
        dialog.setOnDialogLister(new XXYYDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )) {
                        CommonTools.showWaringDialog(getActivity());
                    } else {
                        requestPermissions(
                                permissions,
                                MY_PERMISSION_REQUEST_CODE);
                    }
                } else {
                    scSavePAth();
                }
            }

            @Override
            public void onCancle() {
                dialog.dismiss();
                downLoadApk(upgradeFilepath);
            }
        });
        dialog.show();
    }


    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up the notification first, because the progress callbacks post to the handler, which
     * writes into mNotification.
     */
    void downLoadApk(String filePath) {
        notificationInit();
        String url = versionInfo.getUrl();
        try {
            // 对下载地址进行URL编码
            url = URLEncoder.encode(url, "utf-8");
            // 将编码后的+替换为%20
            url = url.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 还原冒号和斜杠
        url = url.replaceAll("%3A", ":").replaceAll("%2F", "/")
                .replaceAll("%3F", "?").replaceAll("%26", "&")
                .replaceAll("%3D", "=").replaceAll("%25", "%");
        // The listener callbacks report progress, completion and errors; callbacks left empty take
        // no action for those events.
        FileDownloader.getImpl().create(url).setPath(filePath).setListener(new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                // Float division avoids integer truncation: 512 of 2048 bytes gives 25, whereas
                // int division would give 0 until the end.
                msg.arg1 = (int) (((float) soFarBytes / (float) totalBytes) * 100);
                handler.sendMessage(msg);

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.arg1 = 100;
                handler.sendMessage(msg);
                Log.d("123", "下载完成+++++++++");
                // Reads -1 once the file is done; the install check further down acts only when
                // this flag is 2.
                mDownloadFlag = -1;
                File file = new File(filePath);
                // If the file is missing at its path, the notification shows 100% but no installer
                // is launched.
                if (!file.exists()) {
                    return;
                }
                // 跳转到文件安装界面
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri apkUri = FileProvider.getUriForFile(getActivity(),
                            getActivity().getPackageName() + ".fileprovider", file); // 在AndroidManifest中的android:authorities值
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // Tapping the finished notification opens the installer, and the installer is also
                // started right away.
                PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 0, installIntent, 0);
                mNotification.contentIntent = contentIntent;
                mNotificationManager.notify(0, mNotification);
                startActivity(installIntent);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Download failures only surface as a toast of the exception message; the
                // notification keeps its last percentage.
                showToast(e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }
        }).start();
    }

    /**
     * 安装
     */
    @SuppressLint("DefaultLocale")
    private void checkInstallApk() {
        if (versionInfo == null || mDownloadFlag != 2) {
            return;
        }
        String savePath = SDCardUtils.getSDCardPath() + "zhonglin";
        File apkDir = new File(savePath);
        if (!apkDir.exists()) {
            apkDir.mkdir();
        }
        String sHttpUrl = versionInfo.getUrl();
        String apkFilepath = (apkDir + sHttpUrl.substring(sHttpUrl.lastIndexOf("/"))).toLowerCase();
        mDownloadFlag = -1;
        AppUtils.InstallPackage(getActivity(), apkFilepath);
    }

    protected boolean isPermissionsAllGranted() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        QUEST_CODE_CHUN);
            }
        } else {
            visionUp();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Two request codes are handled here. Code 6 retries the version check on grant and sends
        // the user to system settings on denial. Code 0 comes from the update dialogs and
        // continues to the download.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == QUEST_CODE_CHUN) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                visionUp();
            } else {
                Toast.makeText(getActivity(), "请到授权管理开启应用允许存储", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        }
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    scSavePAth();
                } else {
                    showToast("权限已拒绝，版本更新功能无法使用！");
                }
                break;
        }
    }


    /**
     * Repeats the login with the stored credentials and role to get the current certification
     * status. The reply is handled in the login case of requestCallBack.
     */
    private void sendRequest() {
        Map<String, String> datas = new HashMap<>();
        datas.put("account", MyApplication.sApp.getUserInfo().getAccount());
        datas.put("password", MyApplication.sApp.getUserInfo().getPassword());
        datas.put("role", MyApplication.sApp.getUserInfo().getRole());
        sendRequest(client.login(datas), RequestType.login, false);
    }

    /**
     * Sets high importance with sound and vibration disabled. Recreating the same "updatesh" id on
     * later downloads reuses the existing channel instead of adding another.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel(NotificationManager notificationManager) {
        String id = "updatesh";
        CharSequence name = "updatesh";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setSound(null, null);
        notificationManager.createNotificationChannel(channel);
    }

    private void scSavePAth() {
        // mkdir creates only the last folder, so the SD card path returned by SDCardUtils must
        // already exist.
        String savePath = SDCardUtils.getSDCardPath() + "zhonglin";
        File apkDir = new File(savePath);
        if (!apkDir.exists()) {
            apkDir.mkdir();
        }
        String sHttpUrl = versionInfo.getUrl();
        // An empty URL stops here after the folder has already been created, so no download
        // starts.
        if (TextUtils.isEmpty(sHttpUrl)) {
            return;
        }
        // The file name is the URL's last segment including its slash, and the whole path is
        // lowercased. For example, ".../files/App_V2.apk" yields the folder path plus
        // "/app_v2.apk".
        if (sHttpUrl.indexOf("/") != -1) {
            upgradeFilepath = (apkDir + sHttpUrl.substring(sHttpUrl.lastIndexOf("/"))).toLowerCase();
        } else {
            upgradeFilepath = (apkDir + "zhonglin" + ".apk").toLowerCase();

        }
        File apkFile = new File(upgradeFilepath);
        // Removing an older file of the same name makes the download write a fresh copy.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // upgradeFilepath is set only here, and it also gives the completion callback the file it
        // checks and hands to the installer.
        downLoadApk(upgradeFilepath);
    }


}
