// Replaces AndroidUtilCode's CacheUtils: hands out the persistent string store of a given name.
package com.blankj.utilcode.util;

import android.content.Context;

public final class CacheUtils {

    /**
     * Stores of the same name share their data, also across restarts. Utils.init must have run.
     */
    public static a_2 getInstance(String cacheName) {
        return new a_2(Utils.getApp().getSharedPreferences(cacheName, Context.MODE_PRIVATE));
    }
}
