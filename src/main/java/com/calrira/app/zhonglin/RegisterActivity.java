/*
 * Checks that account, name and password are filled in, sends them as one registerK form and, on
 * success, shows the server's message and closes; a refusal leaves the form open with the base
 * class's toast shown.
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
 * Customer sign-up (role 1), opened from the login screen's role popup; the new account signs in
 * there afterwards.
 */
public class RegisterActivity extends BaseAutoActivity {
    EditText mEtAccount;
    EditText mEtName;
    EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mEtAccount = findViewById(R.id.et_account);
        mEtName = findViewById(R.id.et_name);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void configActionBar() {
        ((TextView) findViewById(R.id.title)).setText("客户注册");
        Button btnLeft = findViewById(R.id.btn_left);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    private void submit() {
        // Example: " zl001 " is sent as "ZL001"; the name is trimmed but keeps its case.
        String account = mEtAccount.getText().toString().trim().toUpperCase();
        String name = mEtName.getText().toString().trim();
        // The password is sent exactly as typed, not trimmed.
        String password = mEtPassword.getText().toString();
        if (account.equals("") || name.equals("") || password.equals("")) {
            showToast("请填写完整信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("name", name);
        map.put("password", password);
        // The shown loading dialog stays up until the reply or the failure closes it.
        sendRequest(client.registerK(map), RequestType.registerK);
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
