/*
 * Drives the web page viewer and the picture viewer under Robolectric, building each activity from
 * an Intent with title, url and, where needed, flag or pos extras. Each test checks what the
 * shadow WebView recorded, what the ViewPager holds, or which Intent a click tried to start. The
 * last test walks from the plan list to a plan's detail and one of its pictures, then through the
 * save dialog and a permission result delivered by hand, against the backend that TestSupport
 * provides. It ends by comparing the saved file byte for byte with the stub server's copy.
 */
package com.calrira.app.zhonglin;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrira.app.zhonglin.constant.Const;
import com.calrira.app.zhonglin.home.CkPlanDetailNewActivity;
import com.calrira.app.zhonglin.home.CkPlanListNewActivity;
import com.calrira.app.zhonglin.home.PictureViewActivity;
import com.calrira.app.zhonglin.home.WebViewActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page and picture viewers, opened with the extras their callers send.
 */
@RunWith(BoxRunner.class)
public class SharedScreensTest {

    /**
     * Runs after every test, failed ones included, so work a test left pending goes through
     * TestSupport.idle before the next test starts.
     */
    @After
    public void tearDown() {
        TestSupport.idle();
    }

    /**
     * Both viewers read the title and url extras. putExtra returns the same Intent, so callers
     * chain further extras such as flag or pos onto the result.
     */
    private static Intent intent(Class<?> screen, String title, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("url", url);
    }

    @Test
    public void aboutPageLoadsItsAddressAndItsButtonOpensTheInfoList() {
        String url = "http://www.company-site.example/";
        // setup() runs create, start and resume, so the page load has happened before the
        // assertion. The shadow WebView records the URL passed to loadUrl and fetches nothing.
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent(WebViewActivity.class, "关于我们", url)).setup().get();
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
        a.findViewById(R.id.btn_bottom).performClick();
        // The launch is not carried out: the shadow keeps the Intent, and its extras are what the
        // test reads.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("收集信息清单", next.getStringExtra("title"));
        assertEquals(Const.YSZC, next.getStringExtra("url"));
    }

    @Test
    public void flagOneShowsTheUrlExtraAsHtml() {
        // With flag 1 the url extra carries markup instead of an address. That is why the check
        // reads the shadow's last loadData call rather than getLastLoadedUrl.
        Intent i = intent(WebViewActivity.class, "新闻", "<p>港口公告</p>").putExtra("flag", 1);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, i).setup().get();
        assertEquals("<p>港口公告</p>", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadData().data);
        assertEquals(View.GONE, a.findViewById(R.id.btn_bottom).getVisibility());
    }

    @Test
    public void picturesOpenAtTheTappedOneWithoutSave() {
        // The url extra is a comma-separated list. Three addresses give an adapter count of 3, and
        // pos 2 opens on the third, last picture.
        Intent i = intent(PictureViewActivity.class, "货代服务图片", "http://h/a.png,http://h/b.png,http://h/c.png").putExtra("pos", 2);
        PictureViewActivity a = Robolectric.buildActivity(PictureViewActivity.class, i).setup().get();
        ViewPager pager = a.findViewById(R.id.pager_photo);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // INVISIBLE, not GONE: the right-hand save entry keeps its space in the title bar but is
        // not shown.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_right).getVisibility());
    }

    @Test
    public void aPlansLoadingPictureOpensAndIsSavedIntoThePicturesFolder() throws Exception {
        // Starts the replacement backend and signs in account KH001 with role "1", so the plan
        // list has data to load.
        TestSupport.backend();
        TestSupport.signIn("KH001", "123456", "1");
        // The path resolves against the working directory, so the expected bytes are read from the
        // stub server's file tree next to the module.
        byte[] png = Files.readAllBytes(new File("../stubs/server/files/hd1.png").toPath());
        // Robolectric binds no real service: hand FileDownloader its download service in this process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        // Service and app share one process here: the service took the message flow, hand it back to the app.
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
        // Plan list → plan 501 (its loading ended) → the first of its 结束装车信息 pictures.
        CkPlanListNewActivity list = Robolectric.buildActivity(CkPlanListNewActivity.class).setup().get();
        SwipeMenuRecyclerView plans = list.findViewById(R.id.recyclerview);
        // The list loads asynchronously. Clicking before all three stub plans are bound would
        // leave findViewHolderForAdapterPosition returning null.
        TestSupport.waitFor(() -> plans.getOriginAdapter().getItemCount() == 3);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail screen is built from the Intent the list tried to start, so it gets whatever
        // plan extras the list put there.
        CkPlanDetailNewActivity detail = Robolectric.buildActivity(CkPlanDetailNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.recyclerview_jszc);
        // The picture list also fills asynchronously; two entries are expected from the stub plan.
        TestSupport.waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo).performClick();
        PictureViewActivity a = Robolectric.buildActivity(PictureViewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Opened from a plan, the right title button carries the save label, unlike the plain
        // viewer above.
        assertEquals("保存", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        a.findViewById(R.id.tv_right).performClick();
        // The save click shows a confirm dialog, and its left button accepts. That leads on to the
        // permission request read from the shadow.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_left).performClick();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // Robolectric shows no system prompt. The requested permissions are granted on the shadow
        // application, then the result is delivered by hand with request code 0 and two
        // PERMISSION_GRANTED entries.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The saved picture is expected in a 中林图库 folder under the public Pictures directory of
        // Robolectric's emulated storage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "中林图库");
        // FileDownloader hands its callbacks to the main looper with a short delay: let that time pass.
        TestSupport.waitFor(() -> {
            // Each pass advances the main looper clock by 50 ms, so delayed callbacks become due.
            // The success toast is the sign that the file has been written.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "保存成功".equals(ShadowToast.getTextOfLatestToast());
        });
        File[] saved = dir.listFiles();
        // Exactly one file is expected, so a file left in the same folder by an earlier run would
        // fail this check.
        assertEquals(1, saved.length);
        assertArrayEquals(png, Files.readAllBytes(saved[0].toPath()));
        // The confirm dialog is expected to be closed once the save has finished.
        assertFalse(dialog.isShowing());
    }
}
