/*
 * Drives the person tab's verification forms and views, the region picker, the driver record and
 * the bill screens under Robolectric, then checks both what the screens show and the rows the
 * Backend stored. Activities are built with open, and openNext follows the intent a screen started
 * so its extras carry over; screens started for a result get the answer back through
 * receiveResult. Setup signs in as customer KH002 before every test, and tests that need another
 * user sign in again themselves. Loads finish asynchronously, so assertions wait through
 * TestSupport.waitFor, while click and the row helpers idle afterwards so posted work runs before
 * the next check.
 */
package com.calrira.app.zhonglin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.adapter.BillAdapter;
import com.calrira.app.zhonglin.adapter.BillAllAdapter;
import com.calrira.app.zhonglin.adapter.PcdAdapter;
import com.calrira.app.zhonglin.home.BillAllActivity;
import com.calrira.app.zhonglin.home.BillListActivity;
import com.calrira.app.zhonglin.home.CompanyRzActivity;
import com.calrira.app.zhonglin.home.CompanyRzAddActivity;
import com.calrira.app.zhonglin.home.DriverInfoActivity;
import com.calrira.app.zhonglin.home.PcdSelectActivity;
import com.calrira.app.zhonglin.home.PersonRzActivity;
import com.calrira.app.zhonglin.home.PersonRzAddActivity;
import com.calrira.app.zhonglin.home.PictureViewActivity;
import com.calrira.app.zhonglin.view.XXYYDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The person tab's services: personal and company verification, the region picker, the driver's
 * record and the bills.
 */
@RunWith(BoxRunner.class)
public class PersonTest {
    /**
     * Backend handle fetched fresh in setUp; tests read its tables to check what a screen stored
     * and add rows to stage cases.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = TestSupport.backend();
        // Every test starts as KH002 with role "1"; the driver and bill tests replace this with
        // their own sign-in.
        TestSupport.signIn("KH002", "123456", "1");
    }

    @After
    public void tearDown() {
        // Idles after each test so work still posted by the last screen runs before the next test
        // starts.
        TestSupport.idle();
    }

    @Test
    public void personalVerificationIsSubmittedThenShownPendingAndEditable() {
        PersonRzAddActivity add = open(PersonRzAddActivity.class);
        type(add, R.id.et_name, "李四");
        click(add, R.id.rb_female);
        type(add, R.id.et_tel, "13800000002");
        type(add, R.id.et_cardnumber, "11010519491231002X");
        click(add, R.id.btn_submit);
        // The form closes itself once the submission has gone through, so finishing is the signal
        // to read the toast and the stored row.
        TestSupport.waitFor(add::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The row keyed by userId "2" is the one this sign-in produced; clicking rb_female was
        // stored as gender "0", and status "1" is the pending state that the view below shows with
        // the image_rzz badge.
        Map<String, Object> row = row("grrz", "2");
        assertEquals("0", row.get("gender"));
        assertEquals("1", row.get("status"));
        // Signing in again reloads the user, so renzheng reflects the submission; rzType "0" marks
        // a personal verification, against "1" after the company one in the next test.
        assertEquals("1", TestSupport.signIn("KH002", "123456", "1").getRenzheng());
        assertEquals("0", MyApplication.sApp.getUserInfo().getRzType());

        PersonRzActivity view = open(PersonRzActivity.class);
        // The view loads its record after setup, so wait for the name before reading the other
        // fields.
        TestSupport.waitFor(() -> text(view, R.id.tv_name).equals("李四"));
        assertEquals("女", text(view, R.id.tv_gender));
        assertEquals("11010519491231002X", text(view, R.id.tv_carnumber));
        assertEquals(R.drawable.image_rzz, badge(view));
        assertEquals("编辑", text(view, R.id.tv_right));
        click(view, R.id.ll_right);
        // Edit starts the form with an intent carrying the current record, and the form must come
        // back prefilled, the gender radio button included.
        PersonRzAddActivity edit = openNext(view, PersonRzAddActivity.class);
        assertEquals("13800000002", text(edit, R.id.et_tel));
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rb_female)).isChecked());
    }

    @Test
    public void companyVerificationWithRegionAndLicenceIsSubmittedThenShown() throws Exception {
        CompanyRzAddActivity add = open(CompanyRzAddActivity.class);
        fillCompany(add);
        click(add, R.id.tv_date_start);
        // DatePickerDialog months are zero-based, so month 0 shows as 01 and the field reads
        // 2020-01-05.
        pickDate(2020, 0, 5);
        assertEquals("2020-01-05", text(add, R.id.tv_date_start));
        click(add, R.id.tv_pcd);
        // The region picker is started for a result; building it from that same intent lets
        // receiveResult route its answer back to the form.
        Intent pcdIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        PcdSelectActivity pcd = Robolectric.buildActivity(PcdSelectActivity.class, pcdIntent).setup().get();
        // Rows can't be tapped before the district column has loaded, so wait for its two entries.
        TestSupport.waitFor(() -> column(pcd, R.id.recyclerview_district).dataList.size() == 2);
        clickRow(pcd, R.id.recyclerview_district, 0);
        // The picker's result intent is handed back with RESULT_OK, which the form turns into the
        // joined province, city and district text.
        shadowOf(add).receiveResult(pcdIntent, Activity.RESULT_OK, shadowOf(pcd).getResultIntent());
        assertEquals("山东省青岛市黄岛区", text(add, R.id.tv_pcd));
        // The form refuses to submit without a licence photo (see the refused-form test), so one
        // is picked before submitting.
        pickPhoto(add);
        click(add, R.id.btn_submit);
        TestSupport.waitFor(add::isFinishing);

        Map<String, Object> row = row("qyrz", "2");
        // AREA holds the id of the district that the picker returned.
        assertEquals("370211", row.get("AREA"));
        // After a company submission the user row's rzType turns to "1".
        assertEquals("1", row("users", "2").get("rzType"));

        CompanyRzActivity view = open(CompanyRzActivity.class);
        TestSupport.waitFor(() -> text(view, R.id.tv_companyname).equals("海港贸易有限公司"));
        assertEquals("山东省青岛市黄岛区", text(view, R.id.tv_pcd));
        assertEquals(R.drawable.image_rzz, badge(view));
        // Tapping the licence opens the picture viewer with a title and the stored pic URL as
        // extras.
        click(view, R.id.image);
        Intent picture = shadowOf(view).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("执照照片", picture.getStringExtra("title"));
        assertEquals(row.get("pic"), picture.getStringExtra("url"));
        // The stored URL must be fetchable; reading a single byte proves the uploaded file is
        // served.
        try (InputStream in = new URL(picture.getStringExtra("url")).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void regionPickerFollowsTheTappedProvinceAndReturnsTheDistrictWithItsParents() {
        PcdSelectActivity pcd = open(PcdSelectActivity.class);
        TestSupport.waitFor(() -> column(pcd, R.id.recyclerview_district).dataList.size() == 2);
        // Index 1 of the province column is the province tapped below.
        assertEquals("江苏省", column(pcd, R.id.recyclerview_province).dataList.get(1).get("name"));
        // A city of the old province is tapped before the new province's cities come back.
        TestSupport.idle();
        ((RecyclerView) pcd.findViewById(R.id.recyclerview_province)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ((RecyclerView) pcd.findViewById(R.id.recyclerview_city)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Both columns must settle on the tapped province: its first city heads the city column
        // and that city's districts fill the district column, not those of the city tapped from
        // the old list.
        TestSupport.waitFor(() -> "玄武区".equals(first(pcd, R.id.recyclerview_district)));
        assertEquals("南京市", first(pcd, R.id.recyclerview_city));
        clickRow(pcd, R.id.recyclerview_district, 0);
        // Tapping a district ends the picker with RESULT_OK and a serializable HashMap under
        // "data".
        assertEquals(Activity.RESULT_OK, shadowOf(pcd).getResultCode());
        @SuppressWarnings("unchecked")
        HashMap<String, String> data = (HashMap<String, String>) shadowOf(pcd).getResultIntent().getSerializableExtra("data");
        // The ids nest: district 320102 begins with city 3201, which begins with province 32.
        assertEquals("320102", data.get("id"));
        assertEquals("32", data.get("provinceId"));
        assertEquals("南京市", data.get("city"));
        assertEquals("3201", data.get("cityId"));
    }

    @Test
    public void formsRefuseEmptyFieldsAWrongIdNumberAndAMissingLicence() {
        PersonRzAddActivity person = open(PersonRzAddActivity.class);
        // With every field empty the toast asks for the name, the first field checked.
        click(person, R.id.btn_submit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(person, R.id.et_name, "李四");
        type(person, R.id.et_tel, "13800000002");
        // This number differs from the one accepted in the first test only in its last character,
        // and the form rejects it.
        type(person, R.id.et_cardnumber, "110105194912310021");
        click(person, R.id.btn_submit);
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());

        // A refused company verification is edited from its view; the form still needs a licence photo.
        Map<String, Object> refused = new HashMap<>(row("qyrz", "1"));
        // Works on a copy so userId 1's row stays as it is; moving the copy to user 2 with status
        // "2" stages a refused verification for the signed-in user.
        refused.put("userId", "2");
        refused.put("status", "2");
        b.table("qyrz").add(refused);
        CompanyRzActivity view = open(CompanyRzActivity.class);
        // Status "2" shows the image_rzsb badge, so once the badge is set the view's data has
        // arrived.
        TestSupport.waitFor(() -> badge(view) == R.drawable.image_rzsb);
        click(view, R.id.ll_right);
        CompanyRzAddActivity edit = openNext(view, CompanyRzAddActivity.class);
        assertEquals("林海木业有限公司", text(edit, R.id.et_companyname));
        // The edit form comes prefilled with the company's fields but without a photo, so submit
        // is refused with a toast.
        click(edit, R.id.btn_submit);
        assertEquals("请提交执照照片", ShadowToast.getTextOfLatestToast());
        // The grrz table still holds one row and the refused company row keeps status "2", so
        // neither refused form posted anything.
        assertEquals(1, b.table("grrz").size());
        assertEquals("2", row("qyrz", "2").get("status"));
    }

    @Test
    public void eachDriverSeesTheRecordOfTheirRole() {
        // Role "2" gets the outbound title on the same screen, with ll_cd hidden.
        TestSupport.signIn("SJ001", "123456", "2");
        DriverInfoActivity out = open(DriverInfoActivity.class);
        TestSupport.waitFor(() -> text(out, R.id.title).equals("出库司机（车辆）"));
        assertEquals("鲁B12345", text(out, R.id.tv_carnumber));
        assertEquals("370211198801011234", text(out, R.id.tv_jszh));
        assertEquals(View.GONE, out.findViewById(R.id.ll_cd).getVisibility());

        // Role "3" gets the inbound title, shows tv_cd and hides ll_name instead.
        TestSupport.signIn("RK001", "123456", "3");
        DriverInfoActivity in = open(DriverInfoActivity.class);
        TestSupport.waitFor(() -> text(in, R.id.title).equals("入库司机（车辆）"));
        assertEquals("港通车队", text(in, R.id.tv_cd));
        assertEquals(View.GONE, in.findViewById(R.id.ll_name).getVisibility());
    }

    @Test
    public void customerPagesThroughBillsAndFiltersOneBillsLinesByDate() {
        TestSupport.signIn("KH001", "123456", "1");
        // Ten extra bills (ids 4 to 13) for userId 1; with the customer's own bills the list
        // totals twelve, so a first page of ten leaves two for the next page and ZD13, added last,
        // lands at index 11.
        for (int i = 4; i <= 13; i++) {
            Map<String, Object> bill = new HashMap<>();
            bill.put("id", String.valueOf(i));
            bill.put("userId", "1");
            bill.put("zdbh", "ZD" + i);
            b.table("bills").add(bill);
        }
        BillAllActivity all = open(BillAllActivity.class);
        BillAllAdapter bills = (BillAllAdapter) adapterOf(all);
        // dataList is null until the first page arrives, hence the null check inside the wait.
        TestSupport.waitFor(() -> bills.dataList != null && bills.dataList.size() == 10);
        SwipeMenuRecyclerView list = all.findViewById(R.id.recyclerview);
        // Row 0 is a bill the customer already had, shown with its number and amount before the
        // added ones.
        assertTrue(texts(list, 0).startsWith("账单编号：ZD202601\n金额：3200.00"));
        // Scrolling to the last row and then feeding the list a drag state and a scroll step is
        // what makes it ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 10);
        TestSupport.waitFor(() -> bills.dataList.size() == 12);
        assertEquals("ZD13", bills.dataList.get(11).get("zdbh"));

        list.scrollToPosition(0);
        TestSupport.idle();
        // Rows can be tapped only once laid out, hence the scroll back and the idle; row 0 opens
        // its bill's lines.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BillListActivity lines = openNext(all, BillListActivity.class);
        BillAdapter items = (BillAdapter) adapterOf(lines);
        TestSupport.waitFor(() -> items.dataList != null && items.dataList.size() == 3);
        click(lines, R.id.ll_right);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup, R.id.ll_date_start);
        // Zero-based months again: the range is 2026-01-10 to 2026-01-31, which keeps two of the
        // bill's three lines.
        pickDate(2026, 0, 10);
        click(popup, R.id.ll_date_end);
        pickDate(2026, 0, 31);
        click(popup, R.id.btn_confirm);
        TestSupport.waitFor(() -> items.dataList.size() == 2);
        assertEquals("装卸费", items.dataList.get(0).get("fymc"));
        // Opening the filter again dims the window to 70% alpha.
        click(lines, R.id.ll_right);
        assertEquals(0.7f, lines.getWindow().getAttributes().alpha, 0.01f);
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> cls) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    private <T extends Activity> T openNext(Activity from, Class<T> cls) {
        // Consumes the intent the screen started last, checks that it targets cls and builds cls
        // from it, so the extras arrive as they would in the app.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private Map<String, Object> row(String table, String userId) {
        // Returns the first row whose userId matches; finding none fails the test instead of
        // returning null.
        for (Map<String, Object> row : b.table(table)) {
            if (userId.equals(row.get("userId"))) return row;
        }
        throw new AssertionError("no " + table + " row for " + userId);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Object screen, int id) {
        // Accepts an Activity or a View such as a popup's content; idling after the click lets
        // posted work run before the caller asserts.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        view.performClick();
        TestSupport.idle();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static int badge(Activity a) {
        ImageView state = a.findViewById(R.id.iv_state);
        // Returns the resource id the state icon was loaded from, or 0 when no drawable is set.
        return state.getDrawable() == null ? 0 : shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    private static void pickDate(int year, int month, int day) {
        // Sets the date on the newest DatePickerDialog and presses its OK button; month is
        // zero-based as in the dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    private static PcdAdapter column(Activity a, int id) {
        return (PcdAdapter) ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    private static String first(Activity a, int id) {
        List<HashMap<String, String>> rows = column(a, id).dataList;
        // null stands for an empty column, so waits on this value keep polling until rows arrive.
        return rows.isEmpty() ? null : rows.get(0).get("name");
    }

    private static void clickRow(Activity a, int id, int position) {
        RecyclerView list = a.findViewById(id);
        // Idling first lets the list lay out its rows, since findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    private static RecyclerView.Adapter<?> adapterOf(Activity a) {
        SwipeMenuRecyclerView list = a.findViewById(R.id.recyclerview);
        // The list's own getAdapter returns the swipe wrapper, so the origin adapter is the one
        // holding dataList.
        return list.getOriginAdapter();
    }

    private static String texts(RecyclerView list, int position) {
        TestSupport.idle();
        // Text of every view in the row, read after layout.
        return TestSupport.texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void fillCompany(Activity a) {
        String[][] fields = {{"et_companyname", "海港贸易有限公司"}, {"et_company_jc", "海港贸易"},
                {"et_license", "91370211MA3C000009"}, {"et_address", "前湾港路2号"}, {"et_name", "李四"},
                {"et_tel", "13800000002"}, {"et_khmc", "海港贸易有限公司"}, {"et_khyh", "青岛银行"},
                {"et_khzh", "6222000000000002"}};
        for (String[] field : fields) {
            // Field ids are looked up by resource name in the app's package, so each name must
            // match an id in the form's layout.
            type(a, a.getResources().getIdentifier(field[0], "id", a.getPackageName()), field[1]);
        }
    }

    /** The user grants the camera and storage, then picks a picture from the album. */
    private static void pickPhoto(Activity a) throws Exception {
        // Permissions are granted up front, and the grant result is also delivered by hand below
        // before the photo popup is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.image);
        XXYYDialog dialog = (XXYYDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_left).performClick();
        a.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // addpic_bot_btn1 starts an ACTION_PICK request, checked below.
        click(popup, R.id.addpic_bot_btn1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 30 JPEG is written to a temp file and its file URI is returned as the picked
        // photo.
        File file = File.createTempFile("licence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
