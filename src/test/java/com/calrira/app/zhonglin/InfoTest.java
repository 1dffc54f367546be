/*
 * Robolectric tests that open the home information screens with an Intent, wait for their data
 * from the backend, and then read the shown texts, tap rows and banner pages, and check which
 * screen and extras each tap starts. Before each test, setUp takes the backend from TestSupport
 * and signs in; after each test, tearDown calls TestSupport.idle. The helpers open a screen,
 * follow the last started Intent, lay out and scroll lists, and read private chart fields by
 * reflection.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calrira.app.zhonglin.home.JyptActivity;
import com.calrira.app.zhonglin.home.NoticeListActivity;
import com.calrira.app.zhonglin.home.PictureViewActivity;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.calrira.app.zhonglin.home.YqNewsDetailActivity;
import com.calrira.app.zhonglin.home.YqNewsListActivity;
import com.calrira.app.zhonglin.homeNew.AnalysisActivity;
import com.calrira.app.zhonglin.homeNew.CommpayKzActivity;
import com.calrira.app.zhonglin.homeNew.RkpdActivity;
import com.calrira.app.zhonglin.homeNew.RkqkListActivity;
import com.calrira.app.zhonglin.homeNew.TdRkdtActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import server.Backend;

import static com.calrira.app.zhonglin.TestSupport.texts;
import static com.calrira.app.zhonglin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home information screens, opened as the home tab opens them, against the replacement backend.
 */
@RunWith(BoxRunner.class)
public class InfoTest {
    /**
     * The backend the screens talk to; its url() is the base from which the expected picture
     * addresses are built.
     */
    private Backend b;

    @Before
    public void setUp() {
        b = TestSupport.backend();
        TestSupport.signIn("KH001", "123456", "1");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
    }

    /**
     * Extras are given as key and value in turn, so open(X, "type", "1") puts extra type="1"; an
     * odd count runs past the array. setup() takes the activity through create, start and resume,
     * and makes it visible.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that the activity started last, with the extras it was given. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the Intent off the activity's queue of started Intents, so each call sees the next
        // one that was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here if the started screen is not the expected one, before anything is built.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Rows of the screen's list (the load-more footer of a SwipeMenuRecyclerView aside). */
    private static int rows(RecyclerView rv) {
        // For a SwipeMenuRecyclerView the wrapped original adapter is counted, so its footer row
        // is left out.
        return rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter().getItemCount()
                : rv.getAdapter().getItemCount();
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling the main looper lets the list lay the row out;
        // findViewHolderForAdapterPosition only finds rows that are attached.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        // Idling runs whatever the click posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The banner's picture at this position. */
    private static View bannerPage(Activity a, int position) {
        // The banner's first child is taken as its pager; idling lets the pages be created before
        // the child at position is read.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getChildAt(position);
    }

    /** Drags the list from its top up to its end, which asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A synthetic drag: down at y 300, then moves 10 pixels apart up to y -3000, each timed
        // later as y falls. For example, y 290 is at t+271 and y -2990 is at t+599.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        for (int y = 290; y > -3000; y -= 10) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y / 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        // held still before letting go, so that no fling follows
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, -3000, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 50, -3000, 0));
        // Idling lets the list react to reaching its end, which is what starts the next page
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticesComePageByPageWithTheUnreadOnesMarked() {
        NoticeListActivity a = open(NoticeListActivity.class);
        RecyclerView rv = list(a, R.id.recyclerview);
        // The first page arrives only after its request completes, so the count of 10 is waited
        // for rather than checked at once.
        waitFor(() -> rows(rv) == 10);
        String first = texts(row(rv, 0));
        assertTrue(first, first.contains("【作业通知】") && first.contains("未读") && first.contains("第1号公告"));
        scrollToEnd(rv);
        waitFor(() -> rows(rv) == 20);
        // Rows reused for read notices further down show no mark.
        assertTrue(texts(row(rv, 12)).contains("第13号公告") && !texts(row(rv, 12)).contains("未读"));
        assertFalse(texts(row(rv, 13)).contains("未读"));
        assertFalse(texts(row(rv, 19)).contains("未读"));
        // Each page request shows a new dialog, so comparing the latest dialog before and after a
        // scroll tells whether a request was made.
        Dialog page2 = ShadowDialog.getLatestDialog();
        scrollToEnd(rv);
        Dialog page3 = ShadowDialog.getLatestDialog();
        assertNotSame(page2, page3);
        // Waiting until page 3's dialog closes ensures its empty response has been handled before
        // the final scroll.
        waitFor(() -> !page3.isShowing());
        // The empty page 3 ends the list: it keeps its rows and asks for no more.
        scrollToEnd(rv);
        assertEquals(20, rows(rv));
        // The same latest dialog shows that the last scroll started no new request.
        assertSame(page3, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newsOfASectionOpensItsArticleOrItsWebPage() {
        // Type "1" and, further down, type "2" open different sections, which are told apart by
        // the title text and the rows shown.
        YqNewsListActivity a = open(YqNewsListActivity.class, "type", "1");
        RecyclerView rv = list(a, R.id.recyclerview);
        waitFor(() -> rows(rv) == 2);
        assertTrue(texts(a.getWindow().getDecorView()).contains("行业动态"));
        assertTrue(texts(rv).contains("本月港区原木进口量同比增长12%。"));
        // Row 0 opens the in-app detail screen, while row 1 starts WebViewActivity with the
        // article's web address instead.
        tapRow(rv, 0);
        YqNewsDetailActivity detail = follow(a, YqNewsDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.tv_author)).contains("港务信息中心"));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("港区原木进口量稳步增长") && shown.contains("2026-12-10"));
        WebView body = detail.findViewById(R.id.webview);
        // The article body reaches the WebView as HTML through loadDataWithBaseURL, so the bold
        // markup arrives unchanged.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<b>12%</b>"));
        tapRow(rv, 1);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/news/2", page.getStringExtra("url"));

        YqNewsListActivity park = open(YqNewsListActivity.class, "type", "2");
        RecyclerView parkRows = list(park, R.id.recyclerview);
        waitFor(() -> rows(parkRows) == 1);
        assertTrue(texts(park.getWindow().getDecorView()).contains("园区资讯"));
        assertTrue(texts(parkRows).contains("园区防疫须知"));
    }

    @Test
    public void tradingAndFinancePagesShowTheirPictureUnderTheirTitle() {
        // The title extra alone decides both the shown title and the background, which is checked
        // by the drawable resource it was created from.
        JyptActivity trading = open(JyptActivity.class, "title", "交易平台");
        assertTrue(texts(trading.findViewById(R.id.title)).contains("交易平台"));
        assertEquals(R.drawable.bg_jypt, shadowOf(trading.findViewById(R.id.bg_img).getBackground()).getCreatedFromResId());
        JyptActivity finance = open(JyptActivity.class, "title", "金融服务");
        assertTrue(texts(finance.findViewById(R.id.title)).contains("金融服务"));
        assertEquals(R.drawable.bg_jrfu, shadowOf(finance.findViewById(R.id.bg_img).getBackground()).getCreatedFromResId());
    }

    @Test
    public void analysisShowsTheCustomersFiguresAndStockByBrandAndAge() throws Exception {
        AnalysisActivity a = open(AnalysisActivity.class);
        // One figure appearing marks the end of loading, so the charts are read only after it.
        waitFor(() -> texts(a.findViewById(R.id.tv_bj_cen_3)).contains("240.5"));
        assertTrue(texts(a.findViewById(R.id.tv_data)).startsWith("统计截止 "));
        Chart<?> bars = a.findViewById(R.id.bar_chart);
        List<Entry> brands = entries(bars);
        assertEquals(2, brands.size());
        assertEquals(160.5f, brands.get(0).getY(), 0.01f);
        // The bar labels come from the x axis formatter's private field; index 1 is the second
        // brand.
        IndexAxisValueFormatter names = (IndexAxisValueFormatter) field(AxisBase.class, "mValueFormatter", ((HorizontalBarChart) bars).getXAxis());
        assertEquals("俄罗斯樟子松", names.getFormattedValue(1f, null));
        StringBuilder ages = new StringBuilder();
        // Each pie label is followed by a space, so the expected text ends in one.
        for (Entry slice : entries(a.findViewById(R.id.pie_chart))) ages.append(((PieEntry) slice).getLabel()).append(' ');
        assertEquals("0-3月 4-6月 7-12月 12月以上 ", ages.toString());
    }

    /** The entries the stand-in chart holds. */
    @SuppressWarnings("unchecked")
    private static List<Entry> entries(Chart<?> chart) throws Exception {
        // Reads the private value list of the chart's first data set.
        return (List<Entry>) field(DataSet.class, "mValues", chart.getData().getDataSetByIndex(0));
    }

    private static Object field(Class<?> type, String name, Object of) throws Exception {
        Field f = type.getDeclaredField(name);
        // Needed because these fields are not public.
        f.setAccessible(true);
        return f.get(of);
    }

    @Test
    public void issuingCompaniesShowBannerAndListAndOpenTheirPages() {
        // With flag "0" the bottom bar stays hidden, and only the first row shows its tv_tj mark.
        CommpayKzActivity a = open(CommpayKzActivity.class, "title", "开证公司", "flag", "0", "kzcomId", "0");
        RecyclerView rv = list(a, R.id.re_view);
        waitFor(() -> rows(rv) == 2);
        assertEquals(View.GONE, a.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_tj).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tv_tj).getVisibility());
        // Row 0 starts the web screen with HTML text in the url extra and flag 1; row 1 starts it
        // with a web address and flag 0.
        tapRow(rv, 0);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("<p>林海开证有限公司简介</p>", page.getStringExtra("url"));
        assertEquals(1, page.getIntExtra("flag", -1));
        tapRow(rv, 1);
        page = shadowOf(a).getNextStartedActivity();
        assertEquals("https://www.example.com/gc", page.getStringExtra("url"));
        assertEquals(0, page.getIntExtra("flag", -1));
        // Banner page 0 opens the picture viewer with the backend's base address joined to the
        // file path.
        bannerPage(a, 0).performClick();
        Intent picture = shadowOf(a).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(b.url() + "files/kz1.png", picture.getStringExtra("url"));
        assertEquals("开征服务图片", picture.getStringExtra("title"));
    }

    @Test
    public void forwardingCompaniesShowTheBarOnlyToAForwarderWithTheRight() {
        // The bottom bar shows for flag "1" together with qx "1"; the second screen, opened with
        // qx "0", keeps it hidden.
        CommpayKzActivity a = open(CommpayKzActivity.class, "title", "货代公司", "flag", "1", "qx", "1");
        waitFor(() -> rows(list(a, R.id.re_view)) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bottom).getVisibility());
        assertTrue(texts(a.findViewById(R.id.re_view)).contains("顺达货代有限公司"));
        // On this screen banner page 1 opens a web page rather than the picture viewer.
        bannerPage(a, 1).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/hd", page.getStringExtra("url"));
        CommpayKzActivity plain = open(CommpayKzActivity.class, "title", "货代公司", "flag", "1", "qx", "0");
        assertEquals(View.GONE, plain.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void billsOfLadingAreSearchedAndOpenTheirContainersByState() {
        CommpayKzActivity home = open(CommpayKzActivity.class, "title", "货代公司", "flag", "1", "qx", "1");
        home.findViewById(R.id.btn_td).performClick();
        TdRkdtActivity a = follow(home, TdRkdtActivity.class);
        RecyclerView rv = list(a, R.id.recyclerview);
        waitFor(() -> rows(rv) == 2);
        ((EditText) a.findViewById(R.id.et_ordernumber)).setText(" 001 ");
        a.findViewById(R.id.ll_search).performClick();
        waitFor(() -> rows(rv) == 1);
        String bill = texts(rv);
        assertTrue(bill, bill.contains("TD2026001") && bill.contains("林海开证有限公司") && bill.contains("1号平台"));
        View bill0 = row(rv, 0);
        // The three counts read 3, 2 and 1, each text ending in a newline.
        assertEquals("3\n2\n1\n", texts(bill0.findViewById(R.id.tv_gs)) + texts(bill0.findViewById(R.id.tv_wrgs)) + texts(bill0.findViewById(R.id.tv_yrgs)));
        tapRow(rv, 0);
        RkqkListActivity boxes = follow(a, RkqkListActivity.class);
        RecyclerView boxRows = list(boxes, R.id.recyclerview);
        waitFor(() -> rows(boxRows) == 3);
        // The right-hand control opens a popup; choosing tv_zc and confirming reloads the list
        // down to one container and closes the popup.
        boxes.findViewById(R.id.ll_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_zc).performClick();
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> rows(boxRows) == 1);
        assertTrue(texts(boxRows).contains("箱号：NO.CSLU1000001"));
        assertFalse(popup.isShowing());

        // Back on the first screen, btn_rkpd opens RkpdActivity, whose list shows the two platform
        // names in order.
        home.findViewById(R.id.btn_rkpd).performClick();
        RkpdActivity platforms = follow(home, RkpdActivity.class);
        RecyclerView names = list(platforms, R.id.re_view);
        waitFor(() -> rows(names) == 2);
        assertEquals("1号平台\n2号平台\n", texts(names));
    }
}
