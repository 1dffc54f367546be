// Test-only stand-in for AppCompat's ContextThemeWrapper (AppCompat is not in the build): Glide's
// DrawableDecoderCompat names it, and the JVM, unlike Android, will not load that class without it.
// Glide then finds AppCompatResources missing and loads placeholders the plain way.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
