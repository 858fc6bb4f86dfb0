// Replaces the StatusBarUtil library: colours the window's status bar (API 21 and up; older
// systems keep theirs).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    /**
     * An opaque status bar of the given colour above the content.
     */
    public static void setColor(Activity activity, int color) {
        // The colour is used exactly as given; the library's setColor first blends it with a
        // default translucent black.
        setStatusBar(activity, color, false);
    }

    /**
     * The content drawn under the status bar, which is black at the given alpha (0..255).
     */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        setStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0), true);
    }

    /**
     * The content drawn under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setStatusBar(activity, Color.TRANSPARENT, true);
    }

    private static void setStatusBar(Activity activity, int color, boolean drawUnder) {
        // Older systems are left unchanged here, while the library also tints API 19 by adding a
        // view of its own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (drawUnder) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decor.setSystemUiVisibility(flags);
    }
}
