// Replaces AndroidUtilCode's CacheUtils: a persistent string store of a given name, over
// SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheUtils {

    private final SharedPreferences preferences;

    private CacheUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Stores of the same name share their data, also across restarts. Utils.init must have run.
     */
    public static CacheUtils getInstance(String cacheName) {
        // The library keeps these entries in files under the app's cache directory; this stub
        // keeps them in SharedPreferences.
        return new CacheUtils(Utils.getApp().getSharedPreferences(cacheName, Context.MODE_PRIVATE));
    }

    /**
     * A value that is not a String is stored as its string, so 3 reads back as "3".
     */
    public void put(String key, Object value) {
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
