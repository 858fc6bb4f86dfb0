package com.lorrano.fit_android.module.home.user_center.reminderNotification;

import android.content.Context;

import com.loonggg.lib.alarmmanager.clock.d;

/**
 * Both methods use the key "alarm_setting_in_enble", which must stay spelled exactly as it is.
 */
public class AlarmSettingStore {


    private d alarmHelper;

    public AlarmSettingStore(Context context) {
        alarmHelper = d.a(context);
    }

    public boolean isAlarmEnabled() {
        return alarmHelper.b("alarm_setting_in_enble", false);
    }

    public void setAlarmEnabled(boolean value) {
        alarmHelper.a("alarm_setting_in_enble", value);
    }

}
