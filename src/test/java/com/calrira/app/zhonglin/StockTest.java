/*
 * Exercises the stock, ownership and outbound plan screens end to end under Robolectric. Each test
 * reloads the backend's seed rows, signs in, opens a screen with a real Intent and drives it with
 * clicks, typed text, popups and dialogs. Between steps it runs the main looper until the adapters
 * or labels show the expected state. Screens started by a tap are rebuilt from the intent the
 * parent recorded, and their result intent is handed back to the parent through receiveResult.
 * Some tests then read backend tables directly to check what was written.
 */
package com.calrira.app.zhonglin;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.adapter.KcChangeAdapter;
import com.calrira.app.zhonglin.adapter.SelectAdapter;
import com.calrira.app.zhonglin.bean.SelectInfo;
import com.calrira.app.zhonglin.adapter.CkPlanAdapter;
import com.calrira.app.zhonglin.home.CkPlanDetailNewActivity;
import com.calrira.app.zhonglin.home.CkPlanListNewActivity;
import com.calrira.app.zhonglin.home.CkPlanMxActivity;
import com.calrira.app.zhonglin.home.FhListActivity;
import com.calrira.app.zhonglin.home.HqListActivity;
import com.calrira.app.zhonglin.home.KcListActivity;
import com.calrira.app.zhonglin.home.KcListNewActivity;
import com.calrira.app.zhonglin.home.OutOrderActivity;
import com.calrira.app.zhonglin.homeNew.CkPlanAdd3Activity;
import com.calrira.app.zhonglin.home.SelectListActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stock query, ownership query and outbound plan jobs of a verified customer, against the replacement backend.
 */
@RunWith(BoxRunner.class)
public class StockTest {
    /**
     * Reset in setUp before every test, so the rows one test writes, such as new or edited plans,
     * are not seen by the next.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // backend() reloads the seed state each time and points Const.sServiceUrl at the server,
        // so the screens opened afterwards talk to it.
        backend = TestSupport.backend();
        // Signs in with role "1" before any screen is built, because the screens read the current
        // user from MyApplication when they query.
        TestSupport.signIn("KH001", "123456", "1");
    }

    @After
    public void tearDown() {
        // Drains work still posted on the main looper so nothing from this test, such as a
        // debounced click, carries into the next one.
        TestSupport.idle();
    }

    /**
     * setup() runs the activity through create, start and resume. The idle afterwards lets the
     * first request, posted from those callbacks, start before the caller begins waiting.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        TestSupport.idle();
        return controller.get();
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // performClick only queues the click's follow-up work, so idling the looper is what lets
        // handlers, dialogs and started activities appear before the next assertion.
        view.performClick();
        TestSupport.idle();
    }

    /**
     * The SwipeMenuRecyclerView holds a wrapping adapter, so getOriginAdapter is used to reach the
     * app's own adapter and its dataList, as the casts below need.
     */
    private static RecyclerView.Adapter<?> origin(Activity activity, int id) {
        return ((SwipeMenuRecyclerView) activity.findViewById(id)).getOriginAdapter();
    }

    /** Flings a list to its end, which asks the screen for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last row triggers the screen's load of the next page. An empty list
        // would pass -1 here.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Fifty steps of 50 ms advance the looper clock by 2.5 s, letting the smooth scroll run to
        // the end before the next page is awaited.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static PopupWindow popup() {
        // The latest popup the application has shown, which is the filter panel opened by the last
        // ll_right click.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an option of one of the stock filter's groups. */
    private static void tapOption(PopupWindow popup, int group, int position) {
        // The group id names a RecyclerView inside the popup; tapping its row goes through tapRow,
        // so the row is scrolled into view first.
        tapRow(popup.getContentView().findViewById(group), position);
    }

    private static List<String> names(PopupWindow popup, int group) {
        // Reads names straight from the SelectAdapter's dataList rather than from views, so
        // options that are not laid out are counted too.
        SelectAdapter adapter = (SelectAdapter) ((RecyclerView) popup.getContentView().findViewById(group)).getAdapter();
        List<String> names = new ArrayList<>();
        for (SelectInfo info : adapter.dataList) names.add(info.getName());
        return names;
    }

    @Test
    public void stockQueryPagesSearchesFiltersAndResets() {
        KcListActivity screen = open(KcListActivity.class, new Intent());
        KcChangeAdapter rows = (KcChangeAdapter) origin(screen, R.id.recyclerview);
        // The first page shows 20 rows; after the scroll, the next page brings the count to 22, so
        // the second page adds 2.
        TestSupport.waitFor(() -> rows.getItemCount() == 20);
        // The piece count label sums every stock row of the signed-in customer, not only the rows
        // on the first page; total() computes that sum from the backend table.
        assertEquals("件数：" + total(), text(screen, R.id.tv_js));
        scrollToEnd(screen.findViewById(R.id.recyclerview));
        TestSupport.waitFor(() -> rows.getItemCount() == 22);

        ((EditText) screen.findViewById(R.id.et_ordernumber)).setText("BH260002");
        click(screen.findViewById(R.id.ll_search));
        // The search replaces the list with the one matching number, so the count falls to 1 and
        // row 0 carries that bh.
        TestSupport.waitFor(() -> rows.getItemCount() == 1 && "BH260002".equals(rows.dataList.get(0).get("bh")));

        ((EditText) screen.findViewById(R.id.et_ordernumber)).setText("");
        click(screen.findViewById(R.id.ll_right));
        PopupWindow popup = popup();
        // Four brand options are expected, the fourth being 其他, which opens the full list rather
        // than choosing a brand.
        TestSupport.waitFor(() -> names(popup, R.id.recycler_view_brand).size() == 4);
        assertEquals("其他", names(popup, R.id.recycler_view_brand).get(3));
        // Choosing a brand narrows the other groups: 金桥 comes only as 松木.
        tapOption(popup, R.id.recycler_view_brand, 0);
        TestSupport.waitFor(() -> names(popup, R.id.recycler_view_varieties).size() == 1);
        assertEquals("松木", names(popup, R.id.recycler_view_varieties).get(0));
        assertEquals("金桥,", text(popup, R.id.tv_show_brand));

        // "其他" opens the full list; ticking 南洋 there comes back into the filter.
        tapOption(popup, R.id.recycler_view_brand, 3);
        // Tapping 其他 records a start intent instead of launching a screen; open() builds the list
        // screen from that same intent.
        Intent started = shadowOf(screen).getNextStartedActivity();
        SelectListActivity all = open(SelectListActivity.class, started);
        RecyclerView allList = all.findViewById(R.id.recycler_view_grade);
        // The full list has five brands. Row 4 is ticked, and the returned textDate joins both
        // choices, each followed by a comma.
        assertEquals(5, allList.getAdapter().getItemCount());
        tapRow(allList, 4);
        click(all.findViewById(R.id.btn_right_1));
        ShadowActivity shadowAll = shadowOf(all);
        assertEquals("金桥,南洋,", shadowAll.getResultIntent().getStringExtra("textDate"));
        // Hands the list screen's result to the stock screen as if it had finished, which updates
        // the brand label and reloads the narrowed groups.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowAll.getResultIntent());
        // The narrowed groups show that the brand's reply has come back, so it cannot land after the next tap.
        TestSupport.waitFor(() -> "金桥,南洋,".equals(text(popup, R.id.tv_show_brand)) && names(popup, R.id.recycler_view_varieties).size() == 2);
        click(popup.getContentView().findViewById(R.id.btn_commit));
        // With both brands applied, the query returns 9 rows.
        TestSupport.waitFor(() -> rows.getItemCount() == 9);

        // A chosen issuing company is gone after reset: the next query lists all stock again.
        click(screen.findViewById(R.id.ll_right));
        // The first issuing company row is chosen; the label shows 林海国际 followed by a comma once
        // the reply has come back.
        tapOption(popup, R.id.recycler_view_mygs, 0);
        TestSupport.waitFor(() -> "林海国际,".equals(text(popup, R.id.tv_show_mygs)));
        click(popup.getContentView().findViewById(R.id.btn_chongz));
        // btn_chongz clears every group's label, brand included, not only the company chosen just
        // before.
        TestSupport.waitFor(() -> text(popup, R.id.tv_show_mygs).isEmpty() && text(popup, R.id.tv_show_brand).isEmpty());
        click(popup.getContentView().findViewById(R.id.btn_commit));
        // After reset, the count label again equals total() and the first page is back to 20 rows.
        TestSupport.waitFor(() -> ("件数：" + total()).equals(text(screen, R.id.tv_js)) && rows.getItemCount() == 20);
    }

    @Test
    public void ownershipQueryFiltersByCompanyAndOpensReleasesByDate() {
        HqListActivity screen = open(HqListActivity.class, new Intent());
        RecyclerView.Adapter<?> bills = origin(screen, R.id.recyclerview);
        // Three bills are listed. The inbound and remaining labels sum their squares, and the
        // inbound figure falls from 261.25 to 181.25 when one company is chosen.
        TestSupport.waitFor(() -> bills.getItemCount() == 3);
        assertEquals("入库：261.25", text(screen, R.id.tv_rk));
        assertEquals("剩余：187.1", text(screen, R.id.tv_sy));

        click(screen.findViewById(R.id.ll_right));
        // The ownership filter popup is awaited before use, because popup() could still return
        // null or an earlier popup.
        TestSupport.waitFor(() -> popup() != null && popup().isShowing());
        tapRow(popup().getContentView().findViewById(R.id.recycler_view_hq), 0);
        click(popup().getContentView().findViewById(R.id.btn_confirm));
        TestSupport.waitFor(() -> bills.getItemCount() == 2);
        assertEquals("入库：181.25", text(screen, R.id.tv_rk));

        tapRow(screen.findViewById(R.id.recyclerview), 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Tapping the first bill opens its releases with the bill's id "301" as the id extra.
        assertEquals("301", started.getStringExtra("id"));
        FhListActivity releases = open(FhListActivity.class, started);
        RecyclerView.Adapter<?> rows = origin(releases, R.id.recyclerview);
        TestSupport.waitFor(() -> rows.getItemCount() == 3);
        assertEquals("件数：38", text(releases, R.id.tv_js));

        click(releases.findViewById(R.id.ll_right));
        click(popup().getContentView().findViewById(R.id.ll_date_start));
        // The picker counts months from 0, so month 10 appears as 11 in the start date label
        // asserted next.
        pickDate(2026, 10, 10);
        assertEquals("2026-11-10", text(popup(), R.id.tv_date_start));
        click(popup().getContentView().findViewById(R.id.btn_confirm));
        // The start date drops one release, leaving 2 rows, and the squares label is recomputed
        // from the rows left.
        TestSupport.waitFor(() -> rows.getItemCount() == 2 && "方数：18.25".equals(text(releases, R.id.tv_fs)));

        ((EditText) releases.findViewById(R.id.et_ordernumber)).setText("TD2026009");
        click(releases.findViewById(R.id.ll_search));
        // A number with no match gives an empty list, and the piece label shows 0 rather than its
        // earlier value.
        TestSupport.waitFor(() -> rows.getItemCount() == 0 && "件数：0".equals(text(releases, R.id.tv_js)));
    }

    @Test
    public void planListSearchesFiltersAndOpensDetails() {
        CkPlanListNewActivity screen = open(CkPlanListNewActivity.class, new Intent());
        CkPlanAdapter plans = (CkPlanAdapter) origin(screen, R.id.recyclerview);
        TestSupport.waitFor(() -> plans.getItemCount() == 3);
        // The add button is shown for this signed-in role; the new-plan test below depends on it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_add).getVisibility());

        ((EditText) screen.findViewById(R.id.et_carnumber)).setText("b1");
        click(screen.findViewById(R.id.ll_search));
        // Searching by plate text b1 leaves only plan 501.
        TestSupport.waitFor(() -> plans.getItemCount() == 1 && "501".equals(plans.dataList.get(0).get("id")));
        // A plan the warehouse has loaded opens its loading lines.
        tapRow(screen.findViewById(R.id.recyclerview), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CkPlanDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The loaded plan passes isXbqx "1" to the detail screen.
        assertEquals("1", detail.getStringExtra("isXbqx"));
        // tv_detail on a loaded plan starts the loading lines screen, which shows one line of 10
        // pieces in all.
        click(((RecyclerView) screen.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail));
        Intent loading = shadowOf(screen).getNextStartedActivity();
        CkPlanMxActivity mx = open(CkPlanMxActivity.class, loading);
        RecyclerView lines = mx.findViewById(R.id.recy_view);
        TestSupport.waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("总件数：10", text(mx, R.id.tv_js));

        ((EditText) screen.findViewById(R.id.et_carnumber)).setText("");
        click(screen.findViewById(R.id.ll_right));
        click(popup().getContentView().findViewById(R.id.ll_date_start));
        pickDate(2026, 11, 5);
        click(popup().getContentView().findViewById(R.id.btn_confirm));
        // The start date filter leaves only plan 502.
        TestSupport.waitFor(() -> plans.getItemCount() == 1 && "502".equals(plans.dataList.get(0).get("id")));
        // One not yet loaded has no loading lines nor picture.
        tapRow(screen.findViewById(R.id.recyclerview), 0);
        // Takes the detail intent off the recorded queue, so only the toast from tv_detail is
        // checked next.
        shadowOf(screen).getNextStartedActivity();
        click(((RecyclerView) screen.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail));
        // For a plan not yet loaded, tv_detail starts no screen and shows a toast instead.
        assertEquals("暂无装车明细", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPlanPicksChangesAndDeletesLinesAddsAPhotoAndHoldsTheStock() throws Exception {
        // The controller is kept so the list can be paused and resumed later, after which the test
        // expects the new plan to be listed.
        ActivityController<CkPlanListNewActivity> listScreen = Robolectric.buildActivity(CkPlanListNewActivity.class, new Intent()).setup();
        CkPlanListNewActivity list = listScreen.get();
        CkPlanAdapter plans = (CkPlanAdapter) origin(list, R.id.recyclerview);
        TestSupport.waitFor(() -> plans.getItemCount() == 3);
        click(list.findViewById(R.id.btn_add));
        CkPlanAdd3Activity form = open(CkPlanAdd3Activity.class, shadowOf(list).getNextStartedActivity());
        // Three submits check the form's order of checks: empty plate, plate shorter than seven
        // characters, then no chosen order.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_carnumber)).setText("鲁b123");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入正确车牌号(最小7位)", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_carnumber)).setText("鲁b88888");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择出库单", ShadowToast.getTextOfLatestToast());

        // The order: pick two stock lines in the picker, change the first one's pieces, delete the second.
        click(form.findViewById(R.id.layout_kcxz));
        OutOrderActivity order = open(OutOrderActivity.class, shadowOf(form).getNextStartedActivity());
        // The picker shows 22 rows here. The two chosen lines together hold 32 pieces, as the
        // total label shows.
        pickFirstTwo(order, 22);
        RecyclerView lines = order.findViewById(R.id.recy_view);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("总件数：32.0", text(order, R.id.tv_all_js));

        EditText pieces = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ed_text);
        // A count over the line's stock is refused with a toast at once; the valid count 4 is then
        // typed.
        pieces.setText("11");
        assertEquals("出库件数不能大于库存总数", ShadowToast.getTextOfLatestToast());
        pieces.setText("4");
        // The square request for the new count is delayed, so the clock is moved 600 ms before
        // waiting for the row's 1.191.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.waitFor(() -> "1.191".equals(((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_fs)).getText().toString()));
        // The total squares become 6.103 once the first line shows 1.191.
        assertEquals("总方数：6.103", text(order, R.id.tv_all_fs));
        click(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_select));
        // img_select asks for confirmation; dialog_left confirms, and the second line is removed,
        // leaving 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
        assertEquals(1, lines.getAdapter().getItemCount());
        click(order.findViewById(R.id.btn_commit));
        // Committing stores the one remaining line in MyApplication's held stock list, which the
        // form reads when submitting.
        assertEquals(1, MyApplication.sApp.getKcInfo().size());

        // A photo from the picker, after the permissions are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = form.findViewById(R.id.gv_pic);
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo));
        // The dialog from the tap is dismissed, and the permission callback is invoked by hand
        // with both results 0, which is PERMISSION_GRANTED.
        ShadowDialog.getLatestDialog().dismiss();
        form.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        Intent chooser = shadowOf(form).getNextStartedActivity();
        File photo = new File(form.getCacheDir(), "truck.jpg");
        // Writes a small file into the cache directory and returns its file Uri as the chooser's
        // result, so the form adds one photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.idle();
        // The photo grid now has 2 items: the added photo and the tile used to add more.
        assertEquals(2, photos.getAdapter().getItemCount());

        click(form.findViewById(R.id.btn_submit));
        TestSupport.waitFor(form::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The new plan is the last row of outPlans. Its plate is saved upper-cased, and pic holds
        // a path under /app/files/.
        Map<String, Object> plan = backend.table("outPlans").get(backend.table("outPlans").size() - 1);
        assertEquals("鲁B88888", plan.get("plateNumber"));
        assertTrue(String.valueOf(plan.get("pic")).contains("/app/files/"));
        Map<String, String> ask = new HashMap<>();
        ask.put("userId", "1");
        ask.put("condition", "{\"parcelnum\":\"BH260001\"}");
        ask.put("ids", "");
        // Queries the stock of line BH260001 directly; the reply showing 6 pieces means submitting
        // the plan held the chosen count out of that line.
        assertTrue(Backend.GSON.toJson(backend.call("main!stockNew", ask)).contains("\"js\":\"6\""));
        // Pausing and resuming the kept list makes it query again; the new plan then comes first
        // of 4.
        listScreen.pause().resume();
        TestSupport.waitFor(() -> plans.getItemCount() == 4 && "鲁B88888".equals(plans.dataList.get(0).get("plateNumber")));
        // Its photo shows as the plan's picture until the warehouse loads it.
        TestSupport.idle();
        click(((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail));
        // For a plan not yet loaded, tv_detail opens its picture, with the saved pic path passed
        // as url.
        assertEquals(plan.get("pic"), shadowOf(list).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void planDetailOpensItsLinesSavesEditsAndReleases() {
        ActivityController<CkPlanListNewActivity> listScreen = Robolectric.buildActivity(CkPlanListNewActivity.class, new Intent()).setup();
        CkPlanListNewActivity list = listScreen.get();
        CkPlanAdapter plans = (CkPlanAdapter) origin(list, R.id.recyclerview);
        TestSupport.waitFor(() -> plans.getItemCount() == 3);
        // Plan 502 is first in the list. The detail screen shows its plate and remark after the
        // plan's reply arrives.
        assertEquals("502", plans.dataList.get(0).get("id"));
        tapRow(list.findViewById(R.id.recyclerview), 0);
        CkPlanDetailNewActivity detail = open(CkPlanDetailNewActivity.class, shadowOf(list).getNextStartedActivity());
        TestSupport.waitFor(() -> "鲁B20002".equals(text(detail, R.id.tv_carnumber)));
        assertEquals("上午装车", text(detail, R.id.tv_bz));

        // In the plan's order: change its line's pieces, add two stock lines, change one, delete the other.
        click(detail.findViewById(R.id.layout_kc));
        Intent linesIntent = shadowOf(detail).getNextStartedActivity();
        // The plan's order screen gets planId "502" and starts with the plan's own line of 5
        // pieces.
        assertEquals("502", linesIntent.getStringExtra("planId"));
        OutOrderActivity order = open(OutOrderActivity.class, linesIntent);
        RecyclerView lines = order.findViewById(R.id.recy_view);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("总件数：5.0", text(order, R.id.tv_all_js));
        setPieces(lines, 0, "28");
        assertEquals("出库件数不能大于库存总数", ShadowToast.getTextOfLatestToast());
        setPieces(lines, 0, "9");
        // After 9 pieces, the total squares show 2.009.
        TestSupport.waitFor(() -> "总方数：2.009".equals(text(order, R.id.tv_all_fs)));
        // The picker is expected to show 21 rows here; its first two lines are added after the
        // plan's line.
        pickFirstTwo(order, 21);
        assertEquals(3, lines.getAdapter().getItemCount());
        setPieces(lines, 1, "4");
        TestSupport.waitFor(() -> "1.191".equals(((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_fs)).getText().toString()));
        // Row 2 may not be laid out yet, and findViewHolderForAdapterPosition returns null for
        // such rows, so it is scrolled to first.
        lines.scrollToPosition(2);
        TestSupport.idle();
        click(lines.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_select));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left));
        // Totals after deleting the third line: pieces 9 + 4 = 13 and squares 2.009 + 1.191 = 3.2.
        assertEquals("总件数：13.0", text(order, R.id.tv_all_js));
        assertEquals("总方数：3.2", text(order, R.id.tv_all_fs));
        click(order.findViewById(R.id.btn_commit));

        ((EditText) detail.findViewById(R.id.tv_carnumber)).setText("鲁b20003");
        // Submitting saves the edited plate upper-cased; the edited plan is row 1 of outPlans.
        click(detail.findViewById(R.id.btn_submit));
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> plan = backend.table("outPlans").get(1);
        assertEquals("鲁B20003", plan.get("plateNumber"));

        // Reopened, the plan shows the saved counts and squares.
        listScreen.pause().resume();
        // Resuming reloads the list; the edited plan comes first with its new plate.
        TestSupport.waitFor(() -> plans.getItemCount() > 0 && "鲁B20003".equals(plans.dataList.get(0).get("plateNumber")));
        tapRow(list.findViewById(R.id.recyclerview), 0);
        CkPlanDetailNewActivity reopened = open(CkPlanDetailNewActivity.class, shadowOf(list).getNextStartedActivity());
        TestSupport.waitFor(() -> "鲁B20003".equals(text(reopened, R.id.tv_carnumber)));
        click(reopened.findViewById(R.id.layout_kc));
        OutOrderActivity saved = open(OutOrderActivity.class, shadowOf(reopened).getNextStartedActivity());
        // Reopening reads the saved lines back: 2 lines with the same 13 pieces and 3.2 squares.
        assertEquals(2, ((RecyclerView) saved.findViewById(R.id.recy_view)).getAdapter().getItemCount());
        assertEquals("总件数：13.0", text(saved, R.id.tv_all_js));
        assertEquals("总方数：3.2", text(saved, R.id.tv_all_fs));

        // An accepted plan is read-only, and the customer may release it.
        tapRow(list.findViewById(R.id.recyclerview), 2);
        CkPlanDetailNewActivity accepted = open(CkPlanDetailNewActivity.class, shadowOf(list).getNextStartedActivity());
        TestSupport.waitFor(() -> "鲁C30003".equals(text(accepted, R.id.tv_carnumber)));
        // An accepted plan's plate field is disabled, and the submit button reads 放行 in place of
        // saving.
        assertEquals(false, accepted.findViewById(R.id.tv_carnumber).isEnabled());
        assertEquals("放行", text(accepted, R.id.btn_submit));
        click(accepted.findViewById(R.id.btn_submit));
        TestSupport.waitFor(accepted::isFinishing);
        assertEquals("放行成功", ShadowToast.getTextOfLatestToast());
        // Releasing sets fx to "1" on the accepted plan, row 2 of outPlans.
        assertEquals("1", backend.table("outPlans").get(2).get("fx"));
    }

    /** 增加 in the outbound order: picks the picker's first two stock lines (once it shows rows) and hands them back. */
    private static void pickFirstTwo(OutOrderActivity order, int rows) {
        click(order.findViewById(R.id.tv_right));
        Intent pick = shadowOf(order).getNextStartedActivity();
        KcListNewActivity picker = open(KcListNewActivity.class, pick);
        RecyclerView stock = picker.findViewById(R.id.recyclerview);
        // Waits until the picker shows the given number of rows, since rows 0 and 1 must exist
        // before they are tapped.
        TestSupport.waitFor(() -> ((SwipeMenuRecyclerView) stock).getOriginAdapter().getItemCount() == rows);
        click(stock.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_kc_bg));
        click(stock.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_kc_bg));
        click(picker.findViewById(R.id.btn_register));
        // Passes the picker's result intent back to the order screen, which adds the two lines.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestSupport.idle();
    }

    /** Types a piece count into a line of the outbound order, and lets its delayed square request go out. */
    private static void setPieces(RecyclerView lines, int position, String pieces) {
        ((EditText) lines.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ed_text)).setText(pieces);
        // Moves the clock 600 ms so that the delayed square request for the typed count is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Picks a date in the date picker dialog that is showing (month 0-based, as the picker counts). */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the date on the showing dialog and confirms it; the idle lets the screen's date
        // callback update its label.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /** Taps a row of a list, as a user does. */
    private static void tapRow(RecyclerView list, int position) {
        // Scrolls first because the position's view holder exists only once the row is laid out;
        // otherwise the click below would throw.
        list.scrollToPosition(position);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle();
    }

    private static String text(PopupWindow popup, int id) {
        // Like text(Activity, int), but looks the id up inside the popup's content view.
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    /** Pieces of the signed-in customer's stock. */
    private long total() {
        // Sums the js column over stock rows whose userId is "1"; rows with js 30 and 8 give 38. A
        // js value that is not a number makes parseLong throw.
        long js = 0;
        for (Map<String, Object> row : backend.table("stock")) {
            if ("1".equals(row.get("userId"))) {
                js += Long.parseLong(String.valueOf(row.get("js")));
            }
        }
        return js;
    }
}
