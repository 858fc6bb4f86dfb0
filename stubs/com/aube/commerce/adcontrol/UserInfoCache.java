// Replaces the maker's UserInfoCache: the time the app first ran, as its install time, and the
// whole days since then.
package com.aube.commerce.adcontrol;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserInfoCache {

    private static final String KEY_INSTALL_TIME = "install_time";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences preferences;

    private UserInfoCache(Context context) {
        preferences = context.getSharedPreferences("user_info_cache", Context.MODE_PRIVATE);
    }

    public static UserInfoCache getInstance(Context context) {
        return new UserInfoCache(context.getApplicationContext());
    }

    /**
     * The install time in milliseconds: the time of the first call, stored then.
     */
    public long getInstallTimeInterval() {
        long installTime = preferences.getLong(KEY_INSTALL_TIME, 0L);
        if (installTime == 0L) {
            installTime = System.currentTimeMillis();
            preferences.edit().putLong(KEY_INSTALL_TIME, installTime).apply();
        }
        return installTime;
    }

    public int getInstallDays() {
        return (int) ((System.currentTimeMillis() - getInstallTimeInterval()) / DAY_MILLIS);
    }
}
