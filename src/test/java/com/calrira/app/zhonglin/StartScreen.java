/*
 * Starts the app the way a launcher would. It resolves the package's ACTION_MAIN/CATEGORY_LAUNCHER
 * activity from the manifest, builds it visible and idles. It then prints every visible text in
 * its window and renders the decor view into a PNG in the working directory. NATIVE graphics mode
 * and the fixed 360x640dp xhdpi qualifier give the views real pixel sizes, which
 * Bitmap.createBitmap needs because it rejects a zero width or height.
 */
package com.calrira.app.zhonglin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README.md), not a test of its own: starts the replacement backend on 127.0.0.1,
 * points Const.sServiceUrl at it, opens the launcher activity, prints what it shows and writes target/start.png.
 */
@RunWith(BoxRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestSupport.backend().url());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest, not from code. If no launcher activity is declared,
        // info is null and the next line fails.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is laid out with a non-zero size before
        // it is drawn.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
        TestSupport.idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        texts(root, shown);
        System.out.println("screen: " + screen.getName() + "\n" + shown);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path resolves against the working directory and is printed in absolute form, so the
        // file can be found.
        File png = new File("start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, and the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png);
    }

    /** The texts shown under a view, an empty field's hint in brackets. */
    private static void texts(View v, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, so visible children of an INVISIBLE
        // or GONE parent are not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            // An empty field with hint H prints as [H]. A field holding text prints that text even
            // when it also has a hint, and an empty field without a hint prints an empty line.
            out.append(tv.length() == 0 && tv.getHint() != null ? "[" + tv.getHint() + "]" : tv.getText()).append('\n');
        }
        // Walks depth-first in child order. The instanceof test in the loop condition makes a
        // plain View end the recursion with no iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
