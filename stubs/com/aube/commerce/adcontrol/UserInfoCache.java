// Replaces the maker's UserInfoCache: the app's install time and the whole days since then.
package com.aube.commerce.adcontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class UserInfoCache {

    private static final String KEY_INSTALL_TIME = "install_time";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Context context;
    private final SharedPreferences preferences;

    private UserInfoCache(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("user_info_cache", Context.MODE_PRIVATE);
    }

    public static UserInfoCache getInstance(Context context) {
        return new UserInfoCache(context.getApplicationContext());
    }

    /**
     * The install time in milliseconds: the package's first install time where the platform
     * gives one, else the time of the first call. It is stored on the first call.
     */
    public long getInstallTimeInterval() {
        long installTime = preferences.getLong(KEY_INSTALL_TIME, 0L);
        if (installTime == 0L) {
            try {
                installTime = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                installTime = 0L;
            }
            if (installTime == 0L) {
                installTime = System.currentTimeMillis();
            }
            preferences.edit().putLong(KEY_INSTALL_TIME, installTime).apply();
        }
        return installTime;
    }

    public int getInstallDays() {
        return (int) ((System.currentTimeMillis() - getInstallTimeInterval()) / DAY_MILLIS);
    }
}
