// Replaces the maker's app_base PreferencesManager: hands out settings stored in
// SharedPreferences as app.base.Preference values.
package com.aube.app_base.logic;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.Preference;

public class PreferencesManager {

    private final SharedPreferences preferences;

    public PreferencesManager(Context context) {
        preferences = context.getSharedPreferences("app_base_preferences", Context.MODE_PRIVATE);
    }

    public Preference<Boolean> getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Preference<Boolean> getBoolean(final String key, final boolean defaultValue) {
        return new Preference<Boolean>() {
            @Override
            public Boolean get() {
                return preferences.getBoolean(key, defaultValue);
            }

            @Override
            public void set(Boolean value) {
                preferences.edit().putBoolean(key, value).apply();
            }
        };
    }

    public Preference<Integer> getInteger(final String key, final int defaultValue) {
        return new Preference<Integer>() {
            @Override
            public Integer get() {
                return preferences.getInt(key, defaultValue);
            }

            @Override
            public void set(Integer value) {
                preferences.edit().putInt(key, value).apply();
            }
        };
    }

    public Preference<Long> getLong(final String key, final long defaultValue) {
        return new Preference<Long>() {
            @Override
            public Long get() {
                return preferences.getLong(key, defaultValue);
            }

            @Override
            public void set(Long value) {
                preferences.edit().putLong(key, value).apply();
            }
        };
    }
}
