// Replaces AndroidUtilCode's size helper (obfuscated name c): dp to px.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class c {

    public static int a(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
