// Replaces the maker's app_base ThreadUtil: runs a task on the main thread after a delay.
package com.aube.app_base.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void postOnUIThread(Runnable task, long delayMillis) {
        sMainHandler.postDelayed(task, delayMillis);
    }
}
