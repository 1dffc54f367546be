/*
 * Collects an outbound driver's account, name, cph and password plus an ID photo and an optional
 * agreement file, and posts them as one multipart registerSNew request. The two pickers use
 * ACTION_GET_CONTENT with separate request codes; onActivityResult stores each returned Uri and
 * shows its last path segment as the chosen file's label. submit checks the fields and the photo,
 * reads each chosen file fully into memory through part, and sends the text fields as text/plain
 * parts. On success the server's message is shown and the screen closes; on a refusal the base
 * class's toast is all that happens.
 */
package com.calrira.app.zhonglin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrira.app.zhonglin.constant.RequestType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Outbound-driver sign-up (role 2), opened from the login screen's role popup: the driver's details
 * with an ID photo and, optionally, a signed agreement file, sent as one multipart request.
 */
public class DriverRegisterActivity extends BaseAutoActivity {
    /**
     * The request codes tell the two pickers' results apart in onActivityResult.
     */
    private static final int PICK_ID_PHOTO = 1;
    private static final int PICK_AGREEMENT = 2;
    EditText mEtAccount;
    EditText mEtName;
    EditText mEtCph;
    EditText mEtPassword;
    TextView mTvIdPhoto;
    TextView mTvAgreement;
    /**
     * Content Uris returned by the pickers; each is null until a file is chosen, and agreement may
     * stay null through submit.
     */
    Uri idPhoto;
    Uri agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_register);
        mEtAccount = findViewById(R.id.et_account);
        mEtName = findViewById(R.id.et_name);
        mEtCph = findViewById(R.id.et_cph);
        mEtPassword = findViewById(R.id.et_password);
        mTvIdPhoto = findViewById(R.id.tv_id_photo);
        mTvAgreement = findViewById(R.id.tv_agreement);
        // The ID picker offers only images; the agreement picker accepts any type.
        mTvIdPhoto.setOnClickListener(v -> pick("image/*", PICK_ID_PHOTO));
        mTvAgreement.setOnClickListener(v -> pick("*/*", PICK_AGREEMENT));
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void configActionBar() {
        ((TextView) findViewById(R.id.title)).setText("出库司机注册");
        Button btnLeft = findViewById(R.id.btn_left);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(R.drawable.arrow_left);
    }

    private void pick(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, returns early and leaves the earlier choice
        // and its label untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == PICK_ID_PHOTO) {
            idPhoto = data.getData();
            mTvIdPhoto.setText(idPhoto.getLastPathSegment());
        } else if (requestCode == PICK_AGREEMENT) {
            agreement = data.getData();
            mTvAgreement.setText(agreement.getLastPathSegment());
        }
    }

    private void submit() {
        // Account and cph are trimmed and uppercased, so " ab12 " is sent as "AB12"; the password
        // is sent exactly as typed, spaces included.
        String account = mEtAccount.getText().toString().trim().toUpperCase();
        String name = mEtName.getText().toString().trim();
        String cph = mEtCph.getText().toString().trim().toUpperCase();
        String password = mEtPassword.getText().toString();
        if (account.equals("") || name.equals("") || cph.equals("") || password.equals("")) {
            showToast("请填写完整信息");
            return;
        }
        // The photo is checked only after all four text fields, so an empty field is reported
        // first.
        if (idPhoto == null) {
            showToast("请选择身份证照片");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        MediaType text = MediaType.parse("text/plain");
        params.put("account", RequestBody.create(text, account));
        params.put("name", RequestBody.create(text, name));
        params.put("cph", RequestBody.create(text, cph));
        params.put("password", RequestBody.create(text, password));
        try {
            // Both files are read before the call is built, so an IOException from either read
            // shows a toast and sends nothing; with no agreement chosen, part returns null, and
            // that null goes to registerSNew as the proAgreement argument.
            sendRequest(client.registerSNew(params, part("idPhoto", idPhoto), part("proAgreement", agreement)),
                    RequestType.registerS);
        } catch (IOException e) {
            showToast("文件读取失败");
        }
    }

    private MultipartBody.Part part(String name, Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        // The whole file is copied into memory in 8 KB chunks; the loop stops once read returns no
        // more bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        // The form-data file name is the Uri's last path segment, and the content is always
        // labelled application/octet-stream, whatever the picked file is.
        return MultipartBody.Part.createFormData(name, uri.getLastPathSegment(),
                RequestBody.create(MediaType.parse("application/octet-stream"), out.toByteArray()));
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
