// Replaces AndroidUtilCode's Utils: holds the application that the other utilcode classes here use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * Before init this gives null, which the library's public getApp never returns.
     */
    static Application getApp() {
        return sApp;
    }
}
