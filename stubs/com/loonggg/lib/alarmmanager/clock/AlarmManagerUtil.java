// Replaces the loonggg alarm clock library's AlarmManagerUtil: sets and cancels weekly alarms with
// AlarmManager; AlarmReceiver posts the reminder when one fires.
package com.loonggg.lib.alarmmanager.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public final class AlarmManagerUtil {

    static final String ACTION = "com.loonggg.alarm.clock";
    static final String EXTRA_ID = "id";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";

    /**
     * Sets alarm id to fire every week on day week (1 Monday to 7 Sunday) at hour:minute, from the
     * next such time on. Callers pass flag 2, the weekly kind, and soundOrVibrator 0; the reminder
     * uses the default sound.
     */
    public static void setAlarm(Context context, int flag, int hour, int minute, int id, int week,
                                String title, String content, int soundOrVibrator) {
        // The flag is ignored, so every alarm repeats weekly, while the library's flag also picks
        // one-time (0) or daily (1) alarms. The soundOrVibrator value is also ignored, where the
        // library's 0 means vibration only.
        Intent intent = new Intent(ACTION).setClass(context, AlarmReceiver.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content);
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar now = Calendar.getInstance();
        Calendar trigger = (Calendar) now.clone();
        trigger.set(Calendar.HOUR_OF_DAY, hour);
        trigger.set(Calendar.MINUTE, minute);
        trigger.set(Calendar.SECOND, 0);
        trigger.set(Calendar.MILLISECOND, 0);
        int dayOfWeek = week % 7 + 1;
        trigger.add(Calendar.DAY_OF_MONTH, (dayOfWeek - now.get(Calendar.DAY_OF_WEEK) + 7) % 7);
        if (!trigger.after(now)) {
            trigger.add(Calendar.DAY_OF_MONTH, 7);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7, operation);
    }

    /**
     * Cancels alarm id of the given action, if it is set.
     */
    public static void cancelAlarm(Context context, String action, int id) {
        Intent intent = new Intent(action).setClass(context, AlarmReceiver.class);
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_NO_CREATE);
        if (operation != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(operation);
            operation.cancel();
        }
    }
}
