/*
 * Runs the login screen: it reads an account and password, requires the agreement checkbox, then
 * asks for a role in a full-screen popup. Before opening the popup, onclick records in type
 * whether it was opened for login or registration. roleSelected reads that value after a role is
 * picked and stores the role in MyApplication. For login, sendRequest posts the account, password
 * and role. requestCallBack then builds a UserBean from the JSON reply, saves it on the
 * application and moves to MainActivity.
 */
package com.calrira.app.zhonglin;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.calrira.app.zhonglin.bean.UperCase;
import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.constant.RequestType;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.calrira.app.zhonglin.utill.ExitSystemTask;

import java.util.HashMap;
import java.util.Map;

public class loginActivity extends BaseAutoActivity {
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.bg_checbox)
    CheckBox mChebox;
    /**
     * Set by onclick just before showPopupWindow and read by roleSelected: 1 for login, 2 for
     * registration. With any other value, picking a role only stores it.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ExitSystemTask.getInstance().putActivity("LoginActivity", this);
        // A TransformationMethod changes only the displayed text, not what getText returns, so
        // onclick and sendRequest trim and upper-case the account themselves.
        mEtAccount.setTransformationMethod(new UperCase());
    }

    @Override
    public void configActionBar() {

    }

    @OnClick({R.id.tv_password, R.id.btn_login, R.id.tv_register, R.id.dialog_tv_agreement, R.id.dialog_tv_policy})
    void onclick(View view) {
        String account = mEtAccount.getText().toString().trim().toUpperCase();
        String password = mEtPassword.getText().toString();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_password://忘记密码
                startNextActivity(null, PasswordForgotActivity.class);
                break;
            case R.id.btn_login://登录
                // The account is checked after trimming, but the password is checked as typed, so
                // a password made only of spaces passes this check.
                if (account.equals("") || password.equals(""))
                    showToast("用户名和密码不能为空");
                else {
                    // Login and register both need the checkbox before the role popup opens, while
                    // the agreement and policy links work without it.
                    if (!mChebox.isChecked()) {
                        showToast("请先阅读并勾选同意用户协议和隐私政策再进行下一步");
                    } else {
                        type = 1;//登录
                        showPopupWindow();
                    }
                }
                break;
            case R.id.tv_register://注册
                if (!mChebox.isChecked()) {
                    showToast("请先阅读并勾选同意用户协议和隐私政策再进行下一步");
                } else {
                    type = 2;//注册
                    showPopupWindow();
                }
                break;
            // The bundle is filled only in these two cases, passing a title and a url to
            // WebViewActivity.
            case R.id.dialog_tv_agreement:
                bundle.putString("title", "用户协议");
                bundle.putString("url", Const.YHXY);
                startNextActivity(bundle, WebViewActivity.class);
                break;
            case R.id.dialog_tv_policy:
                bundle.putString("title", "用户隐私政策");
                bundle.putString("url", Const.YSZC);
                startNextActivity(bundle, WebViewActivity.class);
                break;
        }
    }

    @Override
    public void requestFailed(String msg, RequestType requestType) {

    }

    /**
     * 发送登录请求
     */
    private void sendRequest() {
        Map<String, String> map = new HashMap<>();
        // Re-read from the field when the request is sent and normalized the same way as in
        // onclick.
        String account = mEtAccount.getText().toString().trim().toUpperCase();
        map.put("account", account);
        map.put("password",mEtPassword.getText().toString());
        // The role was set by roleSelected just before this method was called.
        map.put("role", MyApplication.sApp.getRole());
        sendRequest(client.login(map), RequestType.login);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        switch (requestType) {
            case login:
                // The reply is parsed as a map of strings, and each field below is read by its
                // key, so a missing key leaves that UserBean field null.
                Map map = mGson.fromJson(result, new TypeToken<Map<String, String>>() {}.getType());
                UserBean bean = new UserBean();
                bean.setId(new Long(0));
                bean.setUserId((String) map.get("userId"));
                bean.setName((String) map.get("name"));
                bean.setRole(MyApplication.sApp.getRole());
                bean.setAvatar((String) map.get("avator"));
                bean.setRenzheng((String) map.get("rzStatus"));
                bean.setTel((String) map.get("tel"));
                // Stores the account as typed, not upper-cased as it was sent; the backend compares
                // accounts trimmed and case-insensitively.
                bean.setAccount(mEtAccount.getText().toString());
                bean.setRzType((String) map.get("rzType"));
                bean.setCompanyMy((String) map.get("companyMy"));
                bean.setCph((String) map.get("cph"));
                bean.setWxLogin((String) map.get("wxLogin"));
                bean.setPassword(mEtPassword.getText().toString());
                // The user info is stored before MainActivity starts; onBackPressed then leaves
                // this screen.
                MyApplication.sApp.setUserInfo(bean);
                startNextActivity(null, MainActivity.class);
                onBackPressed();
                break;
            default:break;
        }
    }

    /**
     * 弹出角色框
     */
    protected void showPopupWindow() {
        // 利用layoutInflater获得View
        View contentView = LayoutInflater.from(getApplication()).inflate(R.layout.popupwindow_role, null);
        // Sized to match the parent so the popup covers the screen. Tapping the ll_main background
        // dismisses it without choosing a role.
        final PopupWindow mPopup = new PopupWindow(getApplication());
        mPopup.setContentView(contentView);
        mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout llMain = contentView.findViewById(R.id.ll_main);
        TextView tvCarrier = contentView.findViewById(R.id.tv_customer);
        TextView tvDriverOut = contentView.findViewById(R.id.tv_driver_out);
        TextView tvDriverIn = contentView.findViewById(R.id.tv_driver_in);

        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
            }
        });

        // Each role view dismisses the popup first, then passes its role code to roleSelected.
        tvCarrier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                roleSelected("1");
            }
        });

        tvDriverOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                roleSelected("2");
            }
        });

        tvDriverIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopup.dismiss();
                roleSelected("3");
            }
        });

        mPopup.setFocusable(true);

        mPopup.setOutsideTouchable(true);

        // A background drawable together with outside touch lets a touch outside the content
        // dismiss the popup.
        mPopup.setBackgroundDrawable(new BitmapDrawable());

        mPopup.showAtLocation(main, Gravity.NO_GRAVITY, -1, -1);
    }

    /**
     * 选择不同身份
     * @param role 所选角色
     */
    private void roleSelected(String role){
        // The role is stored even when no action follows, for example role 3 during registration.
        MyApplication.sApp.setRole(role);
        switch (type){
            case 1:
                sendRequest();
                break;
            case 2:
                if(role.equals("1")){
                    startNextActivity(null, RegisterActivity.class);
                }else if(role.equals("2")){
                    startNextActivity(null, DriverRegisterActivity.class);
                }else if(role.equals("3")){
                    // Role 3 opens no registration screen; it only shows this toast.
                    showToast("入库司机账号由管理系统分配");
                }
                break;
            default:
                break;
        }
    }
}
