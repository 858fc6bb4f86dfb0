// Replaces the loonggg alarm clock library's settings helper (obfuscated name d): a boolean store
// over SharedPreferences.
package com.loonggg.lib.alarmmanager.clock;

import android.content.Context;
import android.content.SharedPreferences;

public final class d {

    private final SharedPreferences preferences;

    private d(Context context) {
        preferences = context.getSharedPreferences("alarm_clock", Context.MODE_PRIVATE);
    }

    public static d a(Context context) {
        return new d(context);
    }

    public boolean b(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void a(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
