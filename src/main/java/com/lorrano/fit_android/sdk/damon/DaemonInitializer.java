/*
 * Stand-in: the keep-alive daemon that keeps the app's process running cannot run here, so
 * nothing is started.
 */
package com.lorrano.fit_android.sdk.damon;

import android.content.Context;

public class DaemonInitializer {
    /**
     * Returns at once for any context and keeps no reference to it.
     */
    public static void startDaemon(Context context) {
    }
}
