/*
 * Opens the record screens as the home screen would, signed in as customer, inbound driver or
 * outbound driver, and checks lists, searches, filters, sign-in, dialling and staff ratings
 * against the Backend from TestSupport. Screens are built with open and followed with follow,
 * which takes the intent the previous screen started so its extras carry over. Row counts are read
 * through the swipe wrapper's origin adapter so the load-more footer isn't counted; paging goes
 * through loadMore, filters through the popup read by reflection, and dates through the picker's
 * listener. Each test signs in for itself, and leftover work is idled after each.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.bean.MapInfo;
import com.calrira.app.zhonglin.home.CkHistoryListActivity;
import com.calrira.app.zhonglin.home.CkzlListActivity;
import com.calrira.app.zhonglin.home.RkHistoryListActivity;
import com.calrira.app.zhonglin.home.RkdtListActivity;
import com.calrira.app.zhonglin.home.RkxInfoListActivity;
import com.calrira.app.zhonglin.home.RkzlListActivity;
import com.calrira.app.zhonglin.home.xdtListActivity;
import com.calrira.app.zhonglin.homeNew.CkPlanCommentActivity;
import com.calrira.app.zhonglin.homeNew.CommentActivity;
import com.calrira.app.zhonglin.homeNew.RqpxActivity;
import com.calrira.app.zhonglin.homeNew.RqpxDetailActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeAdapterWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inbound dynamics, the drivers' instructions and histories, and the ratings, opened as the home
 * screen opens them.
 */
@RunWith(BoxRunner.class)
public class RecordsTest {
    /**
     * Backend fetched per test; used to read stored rows and the base URL of uploads.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = TestSupport.backend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent opens the screen with no extras, as the home screen opens these lists.
        return Robolectric.buildActivity(screen, intent == null ? new Intent(RuntimeEnvironment.getApplication(), screen) : intent).setup().get();
    }

    /** Opens the screen that this one started last, with the extras it was given. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The intent is consumed here, so a second follow from the same screen needs a newly
        // started one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    private static String shown(Activity a) {
        // All text under the window's decor view, so assertions can find a label anywhere on
        // screen.
        return TestSupport.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen's list holds this many rows (the load-more footer aside). */
    private static void waitForRows(Activity a, int rows) {
        // The adapter is a SwipeAdapterWrapper only once the list is set up, and its origin
        // adapter's count leaves out the footer, so 10 means ten data rows.
        TestSupport.waitFor(() -> list(a).getAdapter() instanceof SwipeAdapterWrapper
                && ((SwipeAdapterWrapper) list(a).getAdapter()).getOriginAdapter().getItemCount() == rows);
    }

    private static void tapRow(Activity a, int position) {
        // findViewByPosition returns null for rows not laid out, so callers only tap rows already
        // on screen.
        list(a).getLayoutManager().findViewByPosition(position).performClick();
    }

    /** The text colour at one character of a styled text, as #RRGGBB ("" when unstyled). */
    private static String colourAt(Spanned text, int i) {
        ForegroundColorSpan[] spans = text.getSpans(i, i + 1, ForegroundColorSpan.class);
        // Masking with 0xFFFFFF drops the alpha, so an opaque 0xFF636262 prints as #636262; where
        // several spans cover the character, the last one returned is used.
        return spans.length == 0 ? "" : String.format("#%06X", spans[spans.length - 1].getForegroundColor() & 0xFFFFFF);
    }

    private static Map<String, Object> row(Backend b, String table, String key, String value) {
        for (Map<String, Object> row : b.table(table)) {
            // Returns null instead of failing when no row matches.
            if (value.equals(row.get(key))) return row;
        }
        return null;
    }

    /** Scrolls to the last row as a fling does, which asks for the next page. */
    private static void loadMore(Activity a) {
        // Smooth-scrolls to the last item, footer included, then runs the main looper two seconds
        // ahead so the scroll and the page request complete.
        list(a).smoothScrollToPosition(list(a).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The filter popup that the screen shows under its title bar. */
    private static View popup(Activity a) {
        try {
            // The popup is a private field read by reflection; it must be showing, which also
            // checks that ll_right opened it.
            Field f = a.getClass().getDeclaredField("mPopup");
            f.setAccessible(true);
            PopupWindow popup = (PopupWindow) f.get(a);
            assertTrue(popup.isShowing());
            return popup.getContentView();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pickDate(TextView field, int year, int month, int day) {
        ((View) field.getParent()).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month - 1, day);
        picker.dismiss();
        assertEquals(String.format("%d-%02d-%02d", year, month, day), field.getText().toString());
    }

    @Test
    public void customerBrowsesOrdersThenBoxesThenABoxsContents() {
        TestSupport.signIn("KH001", "123456", "1");
        RkdtListActivity orders = open(RkdtListActivity.class, null);
        // A first page of ten, then one more row after paging, so this customer has eleven orders.
        waitForRows(orders, 10);
        loadMore(orders);
        waitForRows(orders, 11);
        ((TextView) orders.findViewById(R.id.et_ordernumber)).setText("TD2026001");
        orders.findViewById(R.id.ll_search).performClick();
        waitForRows(orders, 1);
        assertTrue(shown(orders).contains("未入库箱数：1"));
        tapRow(orders, 0);

        xdtListActivity boxes = follow(orders, xdtListActivity.class);
        waitForRows(boxes, 3);
        boxes.findViewById(R.id.ll_right).performClick();
        View filter = popup(boxes);
        // tv_ck narrows the order's three boxes to one; later tv_all lifts that filter while the
        // box-number field keeps the list at one.
        filter.findViewById(R.id.tv_ck).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        waitForRows(boxes, 1);
        assertTrue(shown(boxes).contains("箱号：XH0010002"));
        ((TextView) boxes.findViewById(R.id.et_boxnumber)).setText("0001");
        boxes.findViewById(R.id.ll_right).performClick();
        filter.findViewById(R.id.tv_all).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        waitForRows(boxes, 1);
        tapRow(boxes, 0);

        // The box's contents list opens with the extras the box row passed and shows two lines.
        Activity contents = follow(boxes, RkxInfoListActivity.class);
        waitForRows(contents, 2);
        String text = shown(contents);
        // The screen text is passed as the failure message, so a miss shows what was on screen.
        assertTrue(text, text.contains("件数：5") && text.contains("方数：12.05") && text.contains("包号:B002"));
    }

    @Test
    public void inboundDriverSignsInAtAnInstructionWhichThenShowsInHistory() {
        TestSupport.signIn("RK001", "123456", "3");
        RkzlListActivity jobs = open(RkzlListActivity.class, null);
        waitForRows(jobs, 3);
        ((TextView) jobs.findViewById(R.id.et_search)).setText("XH0010003");
        jobs.findViewById(R.id.ll_search).performClick();
        waitForRows(jobs, 1);
        // tv_qd in row 0 asks for confirmation, and dialog_left confirms it.
        list(jobs).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_qd).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(confirm.getWindow().getDecorView()).contains("确定签到？"));
        confirm.findViewById(R.id.dialog_left).performClick();
        // The sign-in call is asynchronous: wait for the success toast, then for the row to show
        // its new state, and check the stored job as well.
        TestSupport.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> shown(jobs).contains("已签到"));
        assertEquals("已签到", row(b, "inJobs", "boxNumber", "XH0010003").get("stateSign"));

        RkHistoryListActivity history = open(RkHistoryListActivity.class, null);
        // The job just signed in at then appears in the driver's history.
        waitForRows(history, 3);
        assertTrue(shown(history).contains("箱号：XH0010003"));
    }

    @Test
    public void outboundDriverSeesInstructionsAndDialsTheTallyClerk() {
        TestSupport.signIn("SJ001", "123456", "2");
        // The home tab opens the list with no extras once the safety notice is saved.
        CkzlListActivity jobs = open(CkzlListActivity.class, null);
        waitForRows(jobs, 8);
        assertTrue(shown(jobs).contains("贸易公司：林海木业有限公司"));
        // The clerk's phone in row 0 starts a dial intent with a tel: URI; no call is placed.
        list(jobs).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_lhy_tel).performClick();
        Intent dial = shadowOf(jobs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
    }

    @Test
    public void historiesPageAndFilterByDate() {
        TestSupport.signIn("RK001", "123456", "3");
        RkHistoryListActivity in = open(RkHistoryListActivity.class, null);
        // Two rows before filtering; a start date of 2026-12-03 alone leaves one.
        waitForRows(in, 2);
        in.findViewById(R.id.ll_right).performClick();
        View popup = popup(in);
        pickDate(popup.findViewById(R.id.tv_date_start), 2026, 12, 3);
        popup.findViewById(R.id.btn_confirm).performClick();
        waitForRows(in, 1);
        assertTrue(shown(in).contains("箱号：XH0020001"));

        TestSupport.signIn("SJ001", "123456", "2");
        CkHistoryListActivity out = open(CkHistoryListActivity.class, null);
        // The outbound history pages like the order list, ten then eleven after loadMore, and a
        // two-day range then leaves two.
        waitForRows(out, 10);
        loadMore(out);
        waitForRows(out, 11);
        out.findViewById(R.id.ll_right).performClick();
        popup = popup(out);
        pickDate(popup.findViewById(R.id.tv_date_start), 2026, 12, 3);
        pickDate(popup.findViewById(R.id.tv_date_end), 2026, 12, 4);
        popup.findViewById(R.id.btn_confirm).performClick();
        waitForRows(out, 2);
        assertTrue(shown(out).contains("已完成"));
    }

    /**
     * Native graphics mode gives real pixel data and real compression, so the noise PNG below has
     * a true size above 100 KB.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customerRatesAStaffMemberOnceWithAPhoto() throws Exception {
        TestSupport.signIn("KH001", "123456", "1");
        CkPlanCommentActivity plans = open(CkPlanCommentActivity.class, null);
        waitForRows(plans, 2);
        assertTrue(shown(plans).contains("叉车：(未评论)"));
        // The forklift line is styled text: character 0 and the last character in #636262,
        // character 4 in #E12B1D.
        Spanned fork = (Spanned) ((TextView) list(plans).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_cache)).getText();
        assertEquals("#636262 #E12B1D #636262", colourAt(fork, 0) + " " + colourAt(fork, 4) + " " + colourAt(fork, fork.length() - 1));
        tapRow(plans, 0);
        Activity staff = follow(plans, RqpxActivity.class);
        waitForRows(staff, 4);
        tapRow(staff, 0);
        Activity detail = follow(staff, RqpxDetailActivity.class);
        // The detail screen counts the staff member's ratings; tv_yb switches to one grade, which
        // shows a masked reviewer name and hides the other rating's text.
        TestSupport.waitFor(() -> shown(detail).contains("全部(2)"));
        detail.findViewById(R.id.tv_yb).performClick();
        TestSupport.waitFor(() -> shown(detail).contains("王**"));
        assertFalse(shown(detail).contains("装车又快又稳"));
        detail.findViewById(R.id.btn_pl).performClick();
        // peek leaves the intent queued for follow, and the copy kept here lets the form's result
        // be routed back to the detail screen later.
        TestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toForm = shadowOf(detail).peekNextStartedActivity();

        Activity form = follow(detail, CommentActivity.class);
        // Tapping layout_b_my turns its label to text_black; after the later tap on layout_bom_my
        // the stored grade is "2".
        form.findViewById(R.id.layout_b_my).performClick();
        TestSupport.idle();
        assertEquals(ContextCompat.getColor(form, R.color.text_black), ((TextView) form.findViewById(R.id.tv_bmy_show)).getCurrentTextColor());
        form.findViewById(R.id.layout_bom_my).performClick();
        TestSupport.idle();
        ((TextView) form.findViewById(R.id.ed_view)).setText("态度不好");
        // A photo over the 100 KB that the form sends as it is: compressed to a JPEG before the upload.
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The fixed seed keeps the noise the same each run and OR-ing 0xFF000000 makes every pixel
        // opaque; random pixels hardly compress, so 300 by 300 pixels at 4 bytes give a PNG well
        // above 100 KB.
        Random random = new Random(1);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) noise.setPixel(x, y, 0xFF000000 | random.nextInt());
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(photo.length() > 100 * 1024);
        pickPhotos(form, photo);
        form.findViewById(R.id.btn_pl).performClick();
        TestSupport.waitFor(form::isFinishing);
        // The stored rating is found by its text; its pics entry must point under the backend's
        // files/ path.
        Map<String, Object> rating = row(b, "comments", "content", "态度不好");
        assertEquals("2", rating.get("grade"));
        assertEquals("1", rating.get("key"));
        assertTrue(String.valueOf(rating.get("pics")).startsWith(b.url() + "files/"));
        try (InputStream sent = new URL(String.valueOf(rating.get("pics"))).openStream()) {
            byte[] jpeg = sent.readAllBytes();
            // The uploaded file must start with bytes FF D8, the JPEG start marker; read low byte
            // first they make 0xD8FF, so the PNG was converted before upload.
            assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
        }

        // Handing the form's result to the detail screen makes it reload: the total rises from two
        // to three and one rating sits under the dissatisfied count.
        shadowOf(detail).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        TestSupport.waitFor(() -> shown(detail).contains("全部(3)") && shown(detail).contains("不满意(1)"));
        // A second rating of the same staff member is refused with a dialog.
        detail.findViewById(R.id.btn_pl).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已评价过该人员"));
    }

    private static File photo() throws Exception {
        File f = File.createTempFile("photo", ".png");
        // A four-byte file is enough for picks that are never submitted.
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f;
    }

    /** Taps the add cell, grants the permissions and picks these files in the picker. */
    private static void pickPhotos(Activity form, File... files) {
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        TestSupport.idle();
        // The add cell is the grid's last item; scrolling there and idling lays it out so it can
        // be tapped.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        TestSupport.idle();
        grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1).findViewById(R.id.iv_photo).performClick();
        // The permission answer is delivered by hand with request code 0 and both grants, after
        // which the form starts its picker.
        form.onRequestPermissionsResult(0, new String[]{"c", "w"}, new int[]{0, 0});
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker's answer carries the files as ClipData items, the first through the
        // constructor and the rest added one by one.
        ClipData clip = new ClipData("photos", new String[]{"image/*"}, new ClipData.Item(Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, result);
    }

    @Test
    public void theRatingFormCapsPhotosAtNineAcrossPicks() throws Exception {
        Activity form = ratingForm();
        File[] nine = new File[9];
        for (int i = 0; i < 9; i++) nine[i] = photo();
        pickPhotos(form, nine);
        RecyclerView grid = form.findViewById(R.id.recyclerview);
        // Nine photos plus the add cell make ten items.
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollToPosition(9);
        TestSupport.idle();
        // Tapping the add cell again with nine photos shows the cap toast instead of starting a
        // picker.
        grid.getLayoutManager().findViewByPosition(9).findViewById(R.id.iv_photo).performClick();
        form.onRequestPermissionsResult(0, new String[]{"c", "w"}, new int[]{0, 0});
        assertEquals("最多选择9张", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoThatCannotBeCompressedClosesTheProgressDialog() throws Exception {
        Activity form = ratingForm();
        // With invalid image data disallowed, 200 KB of zeros can't be decoded, and since the file
        // is above 100 KB the form tries to compress it and fails.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File broken = File.createTempFile("broken", ".jpg");
        Files.write(broken.toPath(), new byte[200 * 1024]);
        pickPhotos(form, broken);
        form.findViewById(R.id.btn_pl).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The progress dialog shown for the upload must be dismissed again when compression fails.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片压缩失败", ShadowToast.getTextOfLatestToast());
        // The comments table keeps its three rows, so no rating was posted.
        assertEquals(3, b.table("comments").size());
    }

    private static Activity ratingForm() {
        // Opens the rating form directly as an outbound driver, with staff 103 in both the MapInfo
        // map and staffId and ckId "1", skipping the list screens.
        TestSupport.signIn("SJ001", "123456", "2");
        MapInfo staff = new MapInfo();
        staff.setMap(new HashMap<>());
        staff.getMap().put("id", "103");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("dateMap", staff).putExtra("staffId", "103").putExtra("ckId", "1");
        return open(CommentActivity.class, i);
    }
}
