/*
 * Checks the home fragment that has a bottom bar, by hosting it in a bare AppCompatActivity. It
 * tests that the bar's three tabs move the pager to pages 0, 1 and 2. It also tests the fragment's
 * reminder scheduling. When the alarm store's flag is false, the fragment schedules seven weekly
 * alarms at 20:00, one per weekday. When the flag is true, it schedules none. Alarms are read from
 * the application's alarm manager shadow after the fragment has been added and the looper idled.
 */
package com.lorrano.fit_android.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.home.user_center.reminderNotification.AlarmSettingStore;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** The bottom-bar home, hosted in a plain AppCompatActivity (nothing in the app hosts it). */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Rule
    public final AppRule app = new AppRule();

    private AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so the views can
        // be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        // Idling lets work posted by the fragment, such as scheduling alarms, run before the test
        // checks anything.
        app.idle(100);
        return host;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void bottomBarSwitchesThePagesAndTheDailyRemindersAreScheduled() {
        AppCompatActivity host = host();
        ViewPager pager = (ViewPager) host.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        View bar = host.findViewById(R.id.tablayout);
        bar.findViewById(R.id.tab_achieve).performClick();
        assertEquals(1, pager.getCurrentItem());
        bar.findViewById(R.id.tab_me).performClick();
        assertEquals(2, pager.getCurrentItem());
        bar.findViewById(R.id.tab_train).performClick();
        assertEquals(0, pager.getCurrentItem());

        assertEquals(7, alarms().size());
        boolean[] days = new boolean[8];
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(alarm.getTriggerAtMs());
            // 20 * 60 = 1200 minutes after midnight, which is 20:00. Comparing total minutes
            // checks the hour and the minute together.
            assertEquals(20 * 60, time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so slot 0 of the array
            // stays false.
            days[time.get(Calendar.DAY_OF_WEEK)] = true;
        }
        // Slots 1 to 7 are all true, so every day of the week has an alarm, and seven alarms leave
        // no room for repeats.
        assertEquals("[false, true, true, true, true, true, true, true]", Arrays.toString(days));
    }

    @Test
    public void anEnabledAlarmSchedulesNoReminders() {
        // The flag is set before the fragment is added, so the fragment reads it while it is being
        // created.
        new AlarmSettingStore(app.app()).setAlarmEnabled(true);
        host();
        assertEquals(0, alarms().size());
    }
}
