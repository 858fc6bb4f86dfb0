// Replaces the loonggg alarm clock library's settings helper: a boolean store over
// SharedPreferences.
package com.loonggg.lib.alarmmanager.clock;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("alarm_clock", Context.MODE_PRIVATE);
    }

    public static SettingsStore getInstance(Context context) {
        return new SettingsStore(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
