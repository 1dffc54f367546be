/*
 * Sends the signed-in user's id with the old and new passwords as a passwordChange request, and on
 * success writes the new password into the stored user before closing. submit only checks that
 * both fields are non-empty; it neither trims nor compares them. requestCallBack reads the new
 * password from the field again, so what gets stored is whatever the field holds when the reply
 * arrives.
 */
package com.calrira.app.zhonglin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrira.app.zhonglin.bean.UserBean;
import com.calrira.app.zhonglin.constant.RequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the signed-in user's password. The stored password follows, since the main screen signs
 * in again with it every 20 s.
 */
public class PasswordChangeActivity extends BaseAutoActivity {
    EditText mEtOldPassword;
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void configActionBar() {
        ((TextView) findViewById(R.id.title)).setText("修改密码");
        Button btnLeft = findViewById(R.id.btn_left);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    private void submit() {
        if (mEtOldPassword.getText().toString().equals("") || mEtPassword.getText().toString().equals("")) {
            showToast("请填写完整信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // getUserInfo returns null when nobody is signed in, so this screen is meant to be opened
        // only with a user stored.
        map.put("userId", MyApplication.sApp.getUserInfo().getUserId());
        map.put("oldPassword", mEtOldPassword.getText().toString());
        map.put("newPassword", mEtPassword.getText().toString());
        sendRequest(client.passwordChange(map), RequestType.passwordChange);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        // setUserInfo empties the user box and puts this copy back, so the copy carrying the new
        // password becomes the only stored user.
        UserBean userInfo = MyApplication.sApp.getUserInfo();
        userInfo.setPassword(mEtPassword.getText().toString());
        MyApplication.sApp.setUserInfo(userInfo);
        showToast(result);
        finish();
    }

    @Override
    public void requestFailed(String result, RequestType requestType) {
    }
}
