/*
 * Validates three fields, sends them as one passwordForgot form, shows the server's reply and
 * closes. Nothing is stored locally, and a refusal leaves the form open with only the base class's
 * toast shown.
 */
package com.calrira.app.zhonglin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrira.app.zhonglin.constant.RequestType;

import java.util.HashMap;
import java.util.Map;

/**
 * Resets a forgotten password: the account and the phone number it was registered with identify
 * the user, who then signs in with the new password.
 */
public class PasswordForgotActivity extends BaseAutoActivity {
    EditText mEtAccount;
    EditText mEtTel;
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forgot);
        mEtAccount = findViewById(R.id.et_account);
        mEtTel = findViewById(R.id.et_tel);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void configActionBar() {
        ((TextView) findViewById(R.id.title)).setText("忘记密码");
        Button btnLeft = findViewById(R.id.btn_left);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    private void submit() {
        // Uppercased the same way as at sign-up, so "abc" and "ABC" reach the server as the same
        // account.
        String account = mEtAccount.getText().toString().trim().toUpperCase();
        String tel = mEtTel.getText().toString().trim();
        // Not trimmed: leading or trailing spaces become part of the new password.
        String password = mEtPassword.getText().toString();
        if (account.equals("") || tel.equals("") || password.equals("")) {
            showToast("请填写完整信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("tel", tel);
        map.put("password", password);
        // Goes through sendRequest, so the loading dialog shows until the reply arrives.
        sendRequest(client.passwordForgot(map), RequestType.passwordForgot);
    }

    @Override
    public void requestCallBack(String result, RequestType requestType) {
        showToast(result);
        finish();
    }

    @Override
    public void requestFailed(String result, RequestType requestType) {
    }
}
