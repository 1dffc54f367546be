package com.calrira.app.zhonglin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: signing in, the main screen's tabs and the account screens, against the replacement backend.
 */
@RunWith(BoxRunner.class)
public class StartTest {
    private Backend b;

    @Before
    public void setUp() {
        b = TestSupport.backend();
        MyApplication.sApp.setUserInfo(null);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void submit(Activity a) {
        a.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(a::isFinishing);
    }

    private Map<String, Object> user(String account, String role) {
        for (Map<String, Object> u : b.table("users")) {
            if (account.equals(u.get("account")) && role.equals(u.get("role"))) return u;
        }
        return null;
    }

    @Test
    public void registersACustomerAndAnOutboundDriverWithItsIdPhoto() throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_account, "kh009");
        type(reg, R.id.et_name, "周七");
        type(reg, R.id.et_password, "abc123");
        submit(reg);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", user("KH009", "1").get("password"));

        Activity drv = Robolectric.buildActivity(DriverRegisterActivity.class).setup().get();
        type(drv, R.id.et_account, "13900000009");
        type(drv, R.id.et_name, "吴八");
        type(drv, R.id.et_cph, "鲁b99999");
        type(drv, R.id.et_password, "abc123");
        drv.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());
        File photo = File.createTempFile("idphoto", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        drv.findViewById(R.id.tv_id_photo).performClick();
        Intent pick = shadowOf(drv).getNextStartedActivityForResult().intent;
        shadowOf(drv).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        submit(drv);
        Map<String, Object> driver = user("13900000009", "2");
        assertEquals("鲁B99999", driver.get("cph"));
        assertTrue(String.valueOf(driver.get("idPhoto")).startsWith(b.url() + "files/"));
    }

    @Test
    public void resetsAForgottenPasswordOnlyWithTheRegisteredPhone() {
        Activity a = Robolectric.buildActivity(PasswordForgotActivity.class).setup().get();
        type(a, R.id.et_account, "kh001");
        type(a, R.id.et_tel, "13800000009");
        type(a, R.id.et_password, "newpass");
        a.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> "账号与手机号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_tel, "13800000001");
        submit(a);
        assertEquals("newpass", user("KH001", "1").get("password"));
    }

    @Test
    public void changesThePasswordAndKeepsTheStoredOneInStep() {
        TestSupport.signIn("KH001", "123456", "1");
        Activity a = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        type(a, R.id.et_old_password, "wrong");
        type(a, R.id.et_password, "654321");
        a.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_old_password, "123456");
        submit(a);
        assertEquals("654321", user("KH001", "1").get("password"));
        assertEquals("654321", MyApplication.sApp.getUserInfo().getPassword());
    }
}
