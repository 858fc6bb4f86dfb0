// Replaces AndroidUtilCode's cache object (obfuscated name a_2): a persistent string store over
// SharedPreferences. The short names a, b and c are the same calls as put, getString and get.
package com.blankj.utilcode.util;

import android.content.SharedPreferences;

public class a_2 {

    private final SharedPreferences preferences;

    a_2(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A value that is not a String is stored as its string, so 3 reads back as "3".
     */
    public void put(String key, Object value) {
        preferences.edit().putString(key, String.valueOf(value)).apply();
    }

    public void a(String key, Object value) {
        put(key, value);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String get(String key) {
        return preferences.getString(key, null);
    }

    public String c(String key) {
        return get(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String b(String key, String defaultValue) {
        return getString(key, defaultValue);
    }
}
