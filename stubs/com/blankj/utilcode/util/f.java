// Replaces AndroidUtilCode's log helper (obfuscated name f): a debug log line of the given parts.
package com.blankj.utilcode.util;

import android.util.Log;

public final class f {

    private static final String TAG = "Utils";

    public static void a(Object... contents) {
        StringBuilder builder = new StringBuilder();
        for (Object content : contents) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(content);
        }
        Log.d(TAG, builder.toString());
    }
}
