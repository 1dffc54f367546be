/*
 * Covers sign-in, registration, password reset and change, the home and person tabs, the version
 * update and the follow dialog. Each is driven through real activities under Robolectric against
 * the Backend from TestSupport. Tests edit rows of the backend tables in place to set up cases and
 * read them back to check results. Screens are chained by taking the Intent an activity tried to
 * start from its shadow and building the next activity from it. setUp leaves the app signed out
 * with one extra notice, and tearDown cancels the timer of each MainActivity that signIn collected
 * into mains.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrira.app.zhonglin.home.CkzlListActivity;
import com.calrira.app.zhonglin.home.HqListActivity;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.calrira.app.zhonglin.homeNew.AnalysisActivity;
import com.calrira.app.zhonglin.homeNew.GzhFollowActivity;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: signing in from the launcher, the main screen's two tabs and the account screens,
 * against the replacement backend.
 */
@RunWith(BoxRunner.class)
public class StartTest {
    /**
     * Two grant codes, for a permission result delivered by hand in the follow-dialog test.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * Tests change this backend's rows with put, and the app's next request sees the change, for
     * example a revoked permission or a password changed elsewhere.
     */
    private Backend b;
    /**
     * Every main screen opened through signIn is kept here, so tearDown can cancel its timer.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    @Before
    public void setUp() {
        b = TestSupport.backend();
        // Clears any signed-in user, so sign-in state does not carry over between tests.
        MyApplication.sApp.setUserInfo(null);
        Map<String, Object> notice = new HashMap<>();
        notice.put("type", "1");
        notice.put("content", "周六港区检修");
        // Index 0 puts this notice first, and the customer's home notice line is expected to show
        // its content.
        b.table("notices").add(0, notice);
    }

    @After
    public void tearDown() {
        // Cancels each main screen's repeating sign-in task before the final idle.
        for (MainActivity main : mains) main.cancelTimer();
        TestSupport.idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits until the screen finishes itself, which these form screens do after a successful
     * reply. If the submit is refused, the screen stays open and the wait's condition is not met.
     */
    private static void submit(Activity a) {
        a.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(a::isFinishing);
    }

    /**
     * Role choices for sign-in and registration come in a popup. The id picks the entry, such as
     * R.id.tv_customer, R.id.tv_driver_out or R.id.tv_driver_in.
     */
    private static void chooseRole(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The launcher with the fields filled in and the agreement ticked or not. */
    private static loginActivity launcher(String account, String password, boolean agreed) {
        // Each call builds a fresh launcher. Text is set directly on the EditTexts, so no key
        // events are sent.
        loginActivity a = Robolectric.buildActivity(loginActivity.class).setup().get();
        type(a, R.id.et_account, account);
        type(a, R.id.et_password, password);
        ((CheckBox) a.findViewById(R.id.bg_checbox)).setChecked(agreed);
        return a;
    }

    /** Signs in from the launcher as a user does and opens the main screen it starts. */
    private MainActivity signIn(String account, String password, int role) {
        loginActivity a = launcher(account, password, true);
        // The login click opens the role popup, and the request goes out after a role is picked in
        // it.
        a.findViewById(R.id.btn_login).performClick();
        chooseRole(role);
        TestSupport.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        // Checks the target first, so a sign-in that went elsewhere fails here and not in a later
        // view lookup.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // visible() lays the screen out, which the isShown checks in later tests depend on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        mains.add(main);
        TestSupport.waitFor(() -> main.findViewById(R.id.tv_hello) != null);
        return main;
    }

    /**
     * Reads the Intent the source screen last started, checks its target class, and builds that
     * screen from it with the source's extras.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main screen's 20-second sign-in task now. */
    private static void periodicSignIn(MainActivity main) throws Exception {
        // sendRequestLogin is private, so reflection calls one tick directly instead of waiting on
        // the timer. getDeclaredMethod throws NoSuchMethodException if the method is renamed.
        Method tick = MainActivity.class.getDeclaredMethod("sendRequestLogin");
        tick.setAccessible(true);
        tick.invoke(main);
    }

    /** Idles the main looper for half a second, long enough for a reply that shows nothing. */
    private static void settle() {
        // The deadline is wall-clock: the condition passed to waitFor turns true 500 ms of real
        // time later. It is used where no toast or screen change marks the reply.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    private Map<String, Object> user(String account, String role) {
        // The match is on both account and role, because the table is searched by the pair. equals
        // is case-sensitive, so callers pass the stored form such as KH001. Returns null when
        // nothing matches.
        for (Map<String, Object> u : b.table("users")) {
            if (account.equals(u.get("account")) && role.equals(u.get("role"))) return u;
        }
        return null;
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void eachRoleSignsInToItsOwnSections() {
        // The lower-case account kh001 still signs in as the customer whose name is 张三.
        MainActivity customer = signIn("kh001", "123456", R.id.tv_customer);
        // The notice arrives by its own request, so the test waits for text before reading it.
        TestSupport.waitFor(() -> ((TextView) customer.findViewById(R.id.kh_tv_notice)).getText().length() > 0);
        assertEquals("您好，亲爱的张三", ((TextView) customer.findViewById(R.id.tv_hello)).getText().toString());
        assertEquals("周六港区检修", ((TextView) customer.findViewById(R.id.kh_tv_notice)).getText().toString());
        assertEquals(View.VISIBLE, shown(customer, R.id.ll_customer));
        // The expected count is taken from the backend's directory rows whose isRecommend is "0",
        // so the stub data can change without editing the test.
        long recommended = b.table("companyDirectory").stream().filter(c -> "0".equals(c.get("isRecommend"))).count();
        assertEquals(recommended, ((RecyclerView) customer.findViewById(R.id.re_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, shown(customer, R.id.ll_driver));
        // The banner widget holds its ViewPager as its first child, and two pages are expected.
        ViewPager banner = (ViewPager) ((ViewGroup) customer.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // A banner click starts the web viewer in HTML mode: url holds markup and flag is 1.
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(customer).getNextStartedActivity();
        assertEquals("<p>港口新仓库启用</p>", page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("flag", 0));
        assertEquals("1", MyApplication.sApp.getUserInfo().getRole());

        MainActivity out = signIn("SJ001", "123456", R.id.tv_driver_out);
        assertEquals(View.VISIBLE, shown(out, R.id.ll_ck));
        assertEquals(View.GONE, shown(out, R.id.ll_rk));
        out.findViewById(R.id.ll_ckqd).performClick();
        // Confirming the safety-notice popup sends a request, so the list screen starts only after
        // the reply. The backend then stores a safety-notice row with the driver's plate.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_bottom).performClick();
        TestSupport.waitFor(() -> shadowOf(out).peekNextStartedActivity() != null);
        assertEquals(CkzlListActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        assertEquals("鲁B12345", b.table("safetyNotices").get(0).get("plateNumber"));
        MainActivity in = signIn("RK001", "123456", R.id.tv_driver_in);
        assertEquals(View.VISIBLE, shown(in, R.id.ll_rk));
        assertEquals(View.GONE, shown(in, R.id.ll_customer));
    }

    @Test
    public void signInRefusesEmptyFieldsAnUntickedAgreementAndAWrongPassword() {
        // An empty password is refused with a toast right away, before the role popup.
        loginActivity a = launcher("KH001", "", true);
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名和密码不能为空", toast());
        // With the agreement unticked, the click is refused at once.
        a = launcher("KH001", "123456", false);
        a.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并勾选同意用户协议和隐私政策再进行下一步", toast());
        a = launcher("KH001", "654321", true);
        a.findViewById(R.id.btn_login).performClick();
        // A wrong password does reach the backend, so the test waits for the toast. Afterwards no
        // screen has started and no user is stored.
        chooseRole(R.id.tv_customer);
        TestSupport.waitFor(() -> "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(MyApplication.sApp.getUserInfo());
    }

    @Test
    public void registersACustomerAndADriverFromTheLauncherThenSignsIn() throws Exception {
        loginActivity a = launcher("", "", true);
        // Registration also starts from the role popup, and choosing the inbound driver only shows
        // a toast.
        a.findViewById(R.id.tv_register).performClick();
        chooseRole(R.id.tv_driver_in);
        assertEquals("入库司机账号由管理系统分配", toast());
        a.findViewById(R.id.tv_register).performClick();
        chooseRole(R.id.tv_customer);
        RegisterActivity reg = open(a, RegisterActivity.class);
        type(reg, R.id.et_account, "kh009");
        type(reg, R.id.et_name, "周七");
        // The password keeps its trailing space. The later sign-in with "abc123 " succeeds, so it
        // is stored and compared as typed.
        type(reg, R.id.et_password, "abc123 ");
        submit(reg);
        assertEquals("注册成功", toast());

        TestSupport.idle();
        a.findViewById(R.id.tv_register).performClick();
        chooseRole(R.id.tv_driver_out);
        DriverRegisterActivity drv = open(a, DriverRegisterActivity.class);
        type(drv, R.id.et_account, "13900000009");
        type(drv, R.id.et_name, "吴八");
        // The plate is typed in lower case, while the stored cph is expected in upper case,
        // 鲁B99999.
        type(drv, R.id.et_cph, "鲁b99999");
        type(drv, R.id.et_password, "abc123");
        drv.findViewById(R.id.btn_submit).performClick();
        // Without an ID photo the form is refused at once.
        assertEquals("请选择身份证照片", toast());
        File photo = File.createTempFile("idphoto", ".jpg");
        // Any bytes do as the photo here, and the test does not check them.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        drv.findViewById(R.id.tv_id_photo).performClick();
        Intent pick = shadowOf(drv).getNextStartedActivityForResult().intent;
        // The picker result is delivered by hand through the shadow, with the temp file's URI as
        // its data.
        shadowOf(drv).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        submit(drv);
        Map<String, Object> driver = user("13900000009", "2");
        assertEquals("鲁B99999", driver.get("cph"));
        // The backend keeps the upload, and the driver row holds a URL under its files/ path.
        assertTrue(String.valueOf(driver.get("idPhoto")).startsWith(b.url() + "files/"));

        MainActivity main = signIn("kh009", "abc123 ", R.id.tv_customer);
        assertEquals("您好，亲爱的周七", ((TextView) main.findViewById(R.id.tv_hello)).getText().toString());
        // A periodic sign-in with the stored credentials leaves the user signed in.
        periodicSignIn(main);
        settle();
        assertNotNull(MyApplication.sApp.getUserInfo());
    }

    @Test
    public void resetsAForgottenPasswordOnlyWithTheRegisteredPhone() {
        loginActivity a = launcher("", "", false);
        a.findViewById(R.id.tv_password).performClick();
        PasswordForgotActivity forgot = open(a, PasswordForgotActivity.class);
        // A phone number that does not match the account is refused by the backend. Only the phone
        // is corrected before the second submit.
        type(forgot, R.id.et_account, "kh001");
        type(forgot, R.id.et_tel, "13800000009");
        type(forgot, R.id.et_password, "newpass");
        forgot.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> "账号与手机号不匹配".equals(toast()));
        type(forgot, R.id.et_tel, "13800000001");
        submit(forgot);
        // Signing in with the new password shows the reset took effect.
        signIn("KH001", "newpass", R.id.tv_customer);
    }

    @Test
    public void changesThePasswordFromThePersonTabAndStaysSignedIn() throws Exception {
        MainActivity main = signIn("kh001", "123456", R.id.tv_customer);
        main.findViewById(R.id.ll_person).performClick();
        // Idling lets the tab switch finish before the password entry is clicked.
        TestSupport.idle();
        main.findViewById(R.id.ll_password_kh).performClick();
        PasswordChangeActivity change = open(main, PasswordChangeActivity.class);
        type(change, R.id.et_old_password, "wrong");
        type(change, R.id.et_password, "654321");
        change.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitFor(() -> "原密码错误".equals(toast()));
        type(change, R.id.et_old_password, "123456");
        submit(change);
        // The backend row now holds the new password.
        assertEquals("654321", user("KH001", "1").get("password"));
        periodicSignIn(main);
        settle();
        assertNotNull(MyApplication.sApp.getUserInfo());
        // No launcher was started, so the periodic sign-in succeeded after the change.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theHomeTabGatesItsEntriesAndTheTabsSwitch() {
        // KH002 is not verified, so the quote entry is refused with a hint to submit verification.
        MainActivity unverified = signIn("KH002", "123456", R.id.tv_customer);
        unverified.findViewById(R.id.ll_hqcx).performClick();
        assertEquals("请到【个人中心】→【认证管理】提交认证，通过后才能查看", toast());

        // With kccx and rkgl set to "0" on the user row, the stock entry is refused while quotes
        // and data analysis still open.
        user("KH001", "1").put("kccx", "0");
        user("KH001", "1").put("rkgl", "0");
        MainActivity main = signIn("KH001", "123456", R.id.tv_customer);
        main.findViewById(R.id.ll_kccx).performClick();
        assertEquals("该模块无权限", toast());
        TestSupport.idle();
        main.findViewById(R.id.ll_hqcx).performClick();
        assertEquals(HqListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.idle();
        // Data analysis follows its own permission, not inbound management's.
        main.findViewById(R.id.ll_sjfx).performClick();
        assertEquals(AnalysisActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.idle();

        main.findViewById(R.id.ll_person).performClick();
        TestSupport.idle();
        // isShown also requires every ancestor to be visible, so it tells which tab is actually
        // displayed.
        assertTrue(main.findViewById(R.id.ll_logout).isShown());
        assertTrue(!main.findViewById(R.id.tv_hello).isShown());
        main.findViewById(R.id.ll_home).performClick();
        TestSupport.idle();
        assertTrue(main.findViewById(R.id.tv_hello).isShown());
    }

    @Test
    public void thePeriodicSignInFailingAndSigningOutBothReturnToTheLauncher() throws Exception {
        MainActivity main = signIn("KH001", "123456", R.id.tv_customer);
        // Changing the password behind the app's back makes the next periodic sign-in fail.
        user("KH001", "1").put("password", "changed-elsewhere");
        periodicSignIn(main);
        // The failure clears the user and starts the launcher, and the main screen finishes.
        TestSupport.waitFor(() -> MyApplication.sApp.getUserInfo() == null);
        assertEquals(loginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        MainActivity again = signIn("SJ001", "123456", R.id.tv_driver_out);
        again.findViewById(R.id.ll_person).performClick();
        TestSupport.idle();
        again.findViewById(R.id.ll_logout).performClick();
        // Sign-out clears the user at once, with no wait needed.
        assertNull(MyApplication.sApp.getUserInfo());
        assertEquals(loginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** Confirms the update dialog, grants storage as the system would and returns the package handed to the installer. */
    private static void update(MainActivity main) throws Exception {
        // The version check replies asynchronously, so the test waits for a dialog that is
        // actually showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客户版", ((TextView) dialog.findViewById(R.id.dialog_tv_desc)).getText().toString());
        dialog.findViewById(R.id.dialog_left).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Java zero-fills a new int array, and PERMISSION_GRANTED is 0. This gives an all-granted
        // result whose length matches the request.
        int[] granted = new int[asked.requestedPermissions.length];
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // Other started intents may come first. The wait is for an ACTION_VIEW intent, which hands
        // the file to the installer.
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        // This MIME type marks the data as an APK for the package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Drains the remaining started intents and fails if a second install intent is among them.
        for (Intent more; (more = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse("the installer opens once", Intent.ACTION_VIEW.equals(more.getAction()));
        }
        // The APK is looked up under zhonglin/ in the temporary external storage, named by the
        // last segment of the intent's data URI.
        File apk = new File(Environment.getExternalStorageDirectory(), "zhonglin/" + install.getData().getLastPathSegment());
        try (ZipFile zip = new ZipFile(apk)) {
            // The stub APK is a zip whose version.txt reads verCode=2. Opening it shows the
            // version 2 file was downloaded whole.
            assertEquals("verCode=2", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes()).trim());
        }
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The app lower-cases the package path, as a device's storage path is; so is this one.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sdcard"));
        // The same in-process service binding as in the picture-saving test lets FileDownloader
        // run without a separate process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        // Service and app share one process here: the service took the message flow, hand it back to the app.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // A version code written as a decimal reads as its whole number, at start and in the person tab.
        b.table("versions").get(0).put("verCode", "1.0");
        // With "1.0" read as 1, the sign-in check offers no update.
        MainActivity main = signIn("KH001", "123456", R.id.tv_customer);
        main.findViewById(R.id.ll_person).performClick();
        TestSupport.idle();
        main.findViewById(R.id.ll_version).performClick();
        // The manual check from the person tab answers that the app is up to date.
        TestSupport.waitFor(() -> "已是最新版本!".equals(toast()));

        // Raising the code to 2 makes the next check offer the update.
        b.table("versions").get(0).put("verCode", "2");
        TestSupport.idle();
        main.findViewById(R.id.ll_version).performClick();
        update(main);
        // Runs the flow twice: once from the manual check, and once for the check that a fresh
        // sign-in makes at start.
        update(signIn("KH001", "123456", R.id.tv_customer));
    }

    @Test
    public void theFollowDialogOpensTheQrPageWhoseImageIsSavedAndTheLinksOpenTheirPages() {
        loginActivity a = launcher("", "", false);
        // The agreement and policy links work with the box unticked. Each starts the web viewer
        // with its own title.
        a.findViewById(R.id.dialog_tv_agreement).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        TestSupport.idle();
        a.findViewById(R.id.dialog_tv_policy).performClick();
        assertEquals("用户隐私政策", shadowOf(a).getNextStartedActivity().getStringExtra("title"));

        // Setting wxLogin to "0" on this user is followed by the follow dialog after sign-in.
        user("KH002", "1").put("wxLogin", "0");
        MainActivity main = signIn("KH002", "123456", R.id.tv_customer);
        Dialog follow = ShadowDialog.getLatestDialog();
        assertEquals("请关注木材汇公众号，及时掌握装车情况。", ((TextView) follow.findViewById(R.id.dialog_tv_desc)).getText().toString());
        follow.findViewById(R.id.dialog_left).performClick();
        GzhFollowActivity gzh = open(main, GzhFollowActivity.class);
        assertTrue(gzh.findViewById(R.id.btn_right_2).isShown());
        // The second right button saves the QR image, after a confirm dialog and the permission
        // result delivered by hand.
        gzh.findViewById(R.id.btn_right_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        String[] asked = shadowOf(gzh).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        gzh.onRequestPermissionsResult(0, asked, GRANTED);
        assertEquals("保存成功！", toast());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "中林图库");
        // A single file in the Pictures folder confirms the save.
        assertEquals(1, dir.listFiles().length);
    }
}
