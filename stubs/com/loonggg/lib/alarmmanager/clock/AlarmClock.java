// Replaces the loonggg alarm clock library's setup: makes the notification channel that the
// reminders of AlarmReceiver are posted to (API 26 and up).
package com.loonggg.lib.alarmmanager.clock;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public final class AlarmClock {

    static final String CHANNEL_ID = "alarm_clock";

    public static void init(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
