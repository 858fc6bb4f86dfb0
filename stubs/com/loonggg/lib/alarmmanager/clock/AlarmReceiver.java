// Replaces the loonggg alarm clock library's receiver: when an alarm of AlarmManagerUtil fires,
// posts a notification with its title and content that opens the app.
package com.loonggg.lib.alarmmanager.clock;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(AlarmManagerUtil.EXTRA_ID, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AlarmClock.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(intent.getStringExtra(AlarmManagerUtil.EXTRA_TITLE))
                .setContentText(intent.getStringExtra(AlarmManagerUtil.EXTRA_CONTENT))
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, builder.build());
    }
}
