/*
 * Covers the more screen and the screens it leads to. It checks the reminder summary, the links
 * for the shop, feedback and the about rows, and that the rating dialog shows only once after the
 * reminder is set. It also follows the reminder screen from its switch, day picker and time wheel
 * to the alarms it schedules when stopped, and to the notification an alarm produces. Alarm state
 * is read through ShadowAlarmManager after the activity stops, because the alarms change only when
 * the screen is left.
 */
package com.lorrano.fit_android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.home.HomePageFragment;
import com.lorrano.fit_android.module.home.user_center.about.AboutActivity;
import com.lorrano.fit_android.module.home.user_center.reminderNotification.AlarmSettingStore;
import com.lorrano.fit_android.module.home.user_center.reminderNotification.ReminderSettingActivity;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The more screen from the main screen's more button, and the reminder and about screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The more button uses a plain start here, so it can be popped with AppRule.next.
     */
    private MoreActivity openMore() throws Exception {
        app.startToMain().findViewById(R.id.iv_more).performClick();
        return app.next(MoreActivity.class);
    }

    /**
     * This returns the next queued start. That is whatever the click started, or null if the click
     * started nothing.
     */
    private Intent click(View parent, int id) {
        parent.findViewById(id).performClick();
        return shadowOf(app.app()).getNextStartedActivity();
    }

    @Test
    public void moreShowsTheReminderAndOpensItsRows() throws Exception {
        MoreActivity more = openMore();
        assertEquals("Every day 20:00", ((TextView) more.findViewById(R.id.desc_reminder)).getText().toString());

        Intent shop = click(more.getWindow().getDecorView(), R.id.layer_shop);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("http://promo-three.example/TRACKING_ID", shop.getDataString());
        Intent feedback = click(more.getWindow().getDecorView(), R.id.layer_feedback);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@mail.example", feedback.getDataString());

        // The reminder screen comes back with hasSet: the rating dialog shows, only the first time.
        for (int i = 0; i < 2; i++) {
            more.findViewById(R.id.layer_reminder).performClick();
            // The intent is only peeked here, because app.next below pops it. The same intent is
            // needed to hand the result back to the more screen.
            Intent started = shadowOf(app.app()).peekNextStartedActivity();
            ReminderSettingActivity reminder = app.next(ReminderSettingActivity.class);
            reminder.findViewById(R.id.reminder_switch).performClick();
            reminder.finish();
            // The result code and data are the ones the reminder screen set before finishing, and
            // they are passed to the more screen's onActivityResult.
            shadowOf(more).receiveResult(started, shadowOf(reminder).getResultCode(), shadowOf(reminder).getResultIntent());
            // The count is 1 on both passes, so the second result does not add another dialog.
            assertEquals(1, ShadowDialog.getShownDialogs().size());
        }
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingbar_new) != null);
        // A reminder screen that returns no data, as a cancelled one does, changes nothing.
        more.findViewById(R.id.layer_reminder).performClick();
        // A null result intent is the case this covers; the shown-dialog count stays at 1.
        shadowOf(more).receiveResult(shadowOf(app.app()).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        more.findViewById(R.id.iv_more_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void remindersStoreTheChoicesAndScheduleOneAlarmPerDay() throws Exception {
        openMore().findViewById(R.id.layer_reminder).performClick();
        ActivityController<ReminderSettingActivity> controller = Robolectric.buildActivity(
                ReminderSettingActivity.class, shadowOf(app.app()).getNextStartedActivity()).setup();
        ReminderSettingActivity reminder = controller.get();
        View switchView = reminder.findViewById(R.id.reminder_switch);
        // The alarm manager shadow is shared across the application, so its list shows every alarm
        // the screen schedules or cancels.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE));
        // Untouched, the switch shows ON and leaving sets an alarm for every day.
        assertEquals(R.drawable.ic_switch_on, shadowOf(switchView.getBackground().getCurrent()).getCreatedFromResId());
        // Leaving the screen applies the switch. Seven alarms means one per day of the week.
        controller.pause().stop();
        assertEquals(7, alarms.getScheduledAlarms().size());
        // Tapped, it shows OFF and leaving cancels them all.
        controller.restart().resume();
        // After the tap, the store's flag reads true while the switch shows OFF and no alarms
        // remain. The flag's value and the switch's state are opposite.
        switchView.performClick();
        assertTrue(new AlarmSettingStore(reminder).isAlarmEnabled());
        assertEquals(R.drawable.ic_switch_off, shadowOf(switchView.getBackground().getCurrent()).getCreatedFromResId());
        controller.pause().stop();
        assertEquals(0, alarms.getScheduledAlarms().size());
        controller.restart().resume();
        switchView.performClick();
        assertTrue(!new AlarmSettingStore(reminder).isAlarmEnabled());

        // Mon to Fri unticked leaves the weekend.
        reminder.findViewById(R.id.rl_weekend).performClick();
        View days = shadowOf(app.app()).getLatestPopupWindow().getContentView();
        int[] labels = {R.id.tv_drugcycle_1, R.id.tv_drugcycle_2, R.id.tv_drugcycle_3, R.id.tv_drugcycle_4, R.id.tv_drugcycle_5};
        // Each click unticks one day from Mon to Fri.
        for (int label : labels) {
            days.findViewById(label).performClick();
        }
        days.findViewById(R.id.tv_drugcycle_sure).performClick();
        assertEquals("Weekends", ((TextView) reminder.findViewById(R.id.tv_repeat_weekend)).getText().toString());
        assertEquals("Sat,Sun", Global.cacheUtils.getString("weekend"));
        assertEquals("Weekends", Global.cacheUtils.getString("repeat_time"));
        // The stored cycle is a bit mask with Monday as bit 0. Here 96 = 32 + 64, which is bits 5
        // and 6: Sat and Sun.
        assertEquals("96", Global.cacheUtils.getString("WEEKEND_CYCLE"));

        // The hour wheel dragged up one row moves 20 to 21; it settles on a timer thread, 2 px each 10 ms.
        reminder.findViewById(R.id.rl_time).performClick();
        PopupWindow time = shadowOf(app.app()).getLatestPopupWindow();
        View hours = time.getContentView().findViewById(R.id.hour_pv);
        long now = SystemClock.uptimeMillis();
        // All three events share the same timestamps. Only the y positions matter: the drag goes
        // from 300 up to 100, which is 200 px.
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100, 0));
        // The minute wheel's drag is taken over by a parent, which cancels it; it settles all the same.
        View minutes = time.getContentView().findViewById(R.id.minute_pv);
        minutes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 100, 0));
        // The wheels settle on a real timer thread. Each pass sleeps 20 ms of wall time so that
        // thread can post its steps, then idles the looper so those steps run. That gives roughly
        // 2 s in total.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            app.idle(10);
        }
        // The select button confirms both wheels, and the hour and text are stored only at that
        // point.
        time.getContentView().findViewById(R.id.iv_select).performClick();
        assertEquals("21", Global.cacheUtils.getString("Hour"));
        assertEquals("21:01", ((TextView) reminder.findViewById(R.id.tv_repeat_time)).getText().toString());

        // On stop, one weekly alarm per chosen day at 21:01 and none of the others; when one fires, the reminder shows.
        controller.pause().stop();
        // Only Saturday and Sunday remain chosen, so exactly two alarms are scheduled.
        assertEquals(2, alarms.getScheduledAlarms().size());
        int[] weekdays = {Calendar.SATURDAY, Calendar.SUNDAY};
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Each alarm's PendingIntent request code is used as an index into the day list: code
            // 0 must fire on Saturday and code 1 on Sunday.
            assertEquals(weekdays[shadowOf(alarm.operation).getRequestCode()], at.get(Calendar.DAY_OF_WEEK));
            assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
            // A repeat interval of seven days means each alarm fires once a week.
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
        }
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        // The fired broadcast posts its notification through the main looper, so the looper is
        // idled before the notification is read.
        app.idle(10);
        Notification shown = shadowOf((NotificationManager) reminder.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Fit workout reminder", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void reminderRulesTurnAWeekdayMaskIntoDays() {
        // A mask of 0 means every day. 21 = 1 + 4 + 16 sets bits 0, 2 and 4, which is Mon, Wed and
        // Fri.
        assertEquals("Mon,Tue,Wed,Thu,Fri,Sat,Sun", ReminderSettingActivity.formatWeekdays(0, 0));
        assertEquals("Mon,Wed,Fri", ReminderSettingActivity.formatWeekdays(21, 0));
        // With style 1 the days come out as numbers from 1 for Mon to 7 for Sun. So 42 = 2 + 8 +
        // 32 gives Tue, Thu and Sat, written 2,4,6.
        assertEquals("2,4,6", ReminderSettingActivity.formatWeekdays(42, 1));
        assertEquals("6,7", ReminderSettingActivity.formatWeekdays(96, 1));
        // The same masks through cycleToDays: 0 is all seven days, and 21 is days 1, 3 and 5.
        assertEquals("1,2,3,4,5,6,7", HomePageFragment.cycleToDays(0));
        assertEquals("1,3,5", HomePageFragment.cycleToDays(21));
        // Without Monday the list starts with a comma, which HomePageFragment skips.
        assertEquals(",2,4,6", HomePageFragment.cycleToDays(42));
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsRows() throws Exception {
        MoreActivity more = openMore();
        more.findViewById(R.id.layer_about).performClick();
        AboutActivity about = app.next(AboutActivity.class);
        // Because screen() puts each text in brackets, this checks that the app name and the
        // version line appear next to each other.
        assertTrue(AppRule.screen(about).contains("[Fit] [v1.0(13)]"));
        View rows = about.getWindow().getDecorView();
        Intent contact = click(rows, R.id.about_call_me);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:contact@mail.example", contact.getDataString());
        // Each click helper call pops the start made by that row's click.
        assertEquals("http://policy.example/Fit_Private_Policy.html", click(rows, R.id.about_secret).getDataString());
        assertEquals("market://details?id=com.lorrano.fit_android", click(rows, R.id.about_grade).getDataString());
    }
}
