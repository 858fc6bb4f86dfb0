/*
 * Hosts the home screen, a ViewPager filled by HomeTabAdapter and driven by a BottomNavigationView
 * whose selection moves the pager. initViews builds the adapter, styles the tab colors and wires
 * the listener. When AlarmSettingStore reports no enabled alarm, it also schedules reminders from
 * cached settings. scheduleReminders reads the hour, the minute and a day bitmask from
 * Global.cacheUtils, turns the mask into a comma list with cycleToDays, and registers one alarm
 * per listed day.
 */
package com.lorrano.fit_android.module.home;

import app.base.BaseFragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.home.user_center.reminderNotification.AlarmSettingStore;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tablayout)
    BottomNavigationView mTabLayout;

    private HomeTabAdapter tabAdapter;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Maps menu ids to pages: tab_train goes to 0, tab_achieve to 1, and every other id to
            // 2. Returning true marks the tapped item as selected.
            mViewPager.setCurrentItem(item.getItemId() == R.id.tab_train ? 0 : item.getItemId() == R.id.tab_achieve ? 1 : 2);
            return true;
        }
    };

    @Override
    public void initViews(Bundle savedInstanceState) {

        tabAdapter = new HomeTabAdapter(getChildFragmentManager(), getAppContext());
        // Keeps up to three pages on either side of the current one attached, so a tab's fragment
        // isn't torn down when the user moves between tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(tabAdapter);

        // 设置 BottomNavigationView 的选中颜色
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},  // 未选中状态
                new int[]{android.R.attr.state_checked}      // 选中状态
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.gray_rab_select), // 未选中颜色
                getResources().getColor(R.color.red_bg) // 选中颜色
        };
        // ColorStateList uses the first state set that matches. Any item without state_checked
        // gets the gray color, and a checked item gets red.
        ColorStateList colorStateList = new ColorStateList(states, colors);
        mTabLayout.setItemTextColor(colorStateList);
        mTabLayout.setItemIconTintList(colorStateList);

        mTabLayout.setOnNavigationItemSelectedListener(navigationListener);

        // 检查是否已经设置了闹钟
        AlarmSettingStore alarmSettingStore = new AlarmSettingStore(getContext());
        // Reminders are scheduled here only when the store reports the alarm as not enabled;
        // otherwise nothing is registered.
        if (!alarmSettingStore.isAlarmEnabled()) {
            scheduleReminders();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void scheduleReminders() {
        String hourStr = Global.cacheUtils.getString("Hour", "20");
        String minuteStr = Global.cacheUtils.getString("Minute", "0");

        // The null checks fall back to the same values as getString's defaults, 20:00. A cached
        // value that isn't a number throws NumberFormatException here.
        int hour = Integer.parseInt(hourStr != null ? hourStr : "20");
        int minute = Integer.parseInt(minuteStr != null ? minuteStr : "0");

        // With no WEEKEND_CYCLE saved, every day from 1 to 7 gets an alarm; otherwise the saved
        // mask picks the days.
        if (Global.cacheUtils.getString("WEEKEND_CYCLE") == null) {
            String days = "1,2,3,4,5,6,7"; // 默认每天都设置提醒
            String[] daysArray = days.split(",");
            for (int i = 0; i < daysArray.length; i++) {
                // Both the loop index i and the parsed day number are passed for each entry, so
                // each of the seven calls differs in both values.
                com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil.setAlarm(
                        getContext(),
                        2,
                        hour,
                        minute,
                        i,
                        Integer.parseInt(daysArray[i]),
                        getString(R.string.reminder_notification_title, getString(R.string.app_name)),
                        getString(R.string.reminder_notification_content),
                        0
                );
            }
        } else {
            // Example: a saved cycle of 5 (binary 101) gives "1,3", so two alarms are set, for
            // days 1 and 3.
            String days = cycleToDays(Integer.parseInt(Global.cacheUtils.getString("WEEKEND_CYCLE")));
            String[] daysArray = days.split(",");
            for (int i = 0; i < daysArray.length; i++) {
                // The catch makes an entry that doesn't parse skip only its own alarm, and the
                // remaining days are still set.
                try {
                    com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil.setAlarm(
                            getContext(),
                            2,
                            hour,
                            minute,
                            i,
                            Integer.parseInt(daysArray[i]),
                            getString(R.string.reminder_notification_title, getString(R.string.app_name)),
                            getString(R.string.reminder_notification_content),
                            0
                    );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // cycle 的每一位对应一天，最低位为第 1 天；0 表示每天
    public static String cycleToDays(int cycle) {
        String days = "";
        if (cycle == 0)
            cycle = 127;

        // Each test cycle % 2^k >= 2^(k-1) checks bit k-1. For cycle 6 (binary 110), 6 % 2 is 0, 6
        // % 4 is 2 and 6 % 8 is 6, so ",2" and ",3" are appended.
        if (cycle % 2 == 1)
            days += "1";

        if (cycle%4 >= 2) {
            days += ",2";
        }

        if (cycle%8 >= 4) {
            days += ",3";
        }

        if (cycle%16 >= 8) {
            days += ",4";
        }

        if (cycle%32 >= 16) {
            days += ",5";
        }

        if (cycle%64 >= 32) {
            days += ",6";
        }

        // Day 7 comes from the quotient rather than a remainder, so it is added only when cycle is
        // between 64 and 127.
        if (cycle/64 == 1) {
            days += ",7";
        }

        return days;
    }
}
