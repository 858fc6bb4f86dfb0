// Replaces the maker's DisplayUtils: dp to px at the screen's density.
package com.aube.utils;

import android.content.res.Resources;

public final class DisplayUtils {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
