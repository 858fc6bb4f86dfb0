/*
 * Wraps the SettingsStore singleton so that one boolean reminder flag is read and written under a
 * single fixed key. The flag reads as false until it has been written.
 */
package com.lorrano.fit_android.module.home.user_center.reminderNotification;

import android.content.Context;

import com.loonggg.lib.alarmmanager.clock.SettingsStore;

public class AlarmSettingStore {


    private SettingsStore alarmHelper;

    public AlarmSettingStore(Context context) {
        alarmHelper = SettingsStore.getInstance(context);
    }

    public boolean isAlarmEnabled() {
        // The key string must stay identical in both methods, or the reads and writes would refer
        // to different entries.
        return alarmHelper.getBoolean("alarm_setting_in_enble", false);
    }

    public void setAlarmEnabled(boolean value) {
        alarmHelper.putBoolean("alarm_setting_in_enble", value);
    }

}
