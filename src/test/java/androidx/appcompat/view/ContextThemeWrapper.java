// Test-only stand-in so the JVM can verify Glide's DrawableDecoderCompat, which names this AppCompat class;
// it fails as the missing class does on a device, where Glide then falls back. Not part of the app.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        throw new NoClassDefFoundError("androidx/appcompat/view/ContextThemeWrapper");
    }
}
