// Replaces the maker's LogUtils: android.util.Log lines, none while sIsLog is false.
package com.aube.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    public static boolean sIsLog = true;

    public static void d(String tag, String msg) {
        if (sIsLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sIsLog) {
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (sIsLog) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sIsLog) {
            Log.e(tag, msg);
        }
    }
}
