// Replaces AndroidUtilCode's SPUtils under its obfuscated name g: g.a() is the same store as
// SPUtils.getInstance().
package com.blankj.utilcode.util;

import android.content.SharedPreferences;

public class g {

    final SharedPreferences preferences;

    g(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static g a() {
        return SPUtils.getInstance();
    }

    public void a(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
