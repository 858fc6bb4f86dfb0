// Replaces AndroidUtilCode's LogUtils: a debug log line of the given parts.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "Utils";

    public static void d(Object... contents) {
        StringBuilder builder = new StringBuilder();
        for (Object content : contents) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(content);
        }
        // The library tags lines with the calling class; here the tag is always Utils.
        Log.d(TAG, builder.toString());
    }
}
