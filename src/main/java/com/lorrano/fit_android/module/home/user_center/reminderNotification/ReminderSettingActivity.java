/*
 * Settings screen for a repeating reminder, with an on/off switch, a set of weekdays and a time of
 * day. Its state lives in Global.cacheUtils under the keys repeat_time, weekend, Hour, Minute,
 * WEEKEND_CYCLE and IS_REMINDER_SWITCH, and in the boolean held by AlarmSettingStore. The weekday
 * choice comes back from WeekdayPickerPopup as a 7-bit mask, with bit 0 for Monday through bit 6
 * for Sunday, and formatWeekdays turns that mask into day names or day numbers. onStop cancels
 * alarm indices 0 to 6 and then calls scheduleReminders when the stored flag is false. finish
 * hands hasSet back to the caller.
 */
package com.lorrano.fit_android.module.home.user_center.reminderNotification;

import app.base.RxAppCompatBaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.module.home.user_center.TimePickerPopup;

import java.util.ArrayList;
import java.util.List;

public class ReminderSettingActivity extends RxAppCompatBaseActivity implements View.OnClickListener {
    @BindView(R.id.reminder_switch)
    TextView mReminderSwitch;
    @BindView(R.id.iv_reminder_back)
    ImageView mBack;
    @BindView(R.id.rl_weekend)
    RelativeLayout mRlWeekend;
    @BindView(R.id.tv_repeat_weekend)
    TextView mRepeatWeekend;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.iv_weekend_next)
    ImageView mWeekendNext;
    @BindView(R.id.tv_repeat_time)
    TextView mRepeatTime;
    @BindView(R.id.iv_time_next)
    ImageView mTimeNext;
    @BindView(R.id.ll_all)
    LinearLayout mLlAll;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.remind_time)
    TextView mRemind;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.tv_reminder_title)
    TextView mTitle;
    private AlarmSettingStore alarmSetting;

    /**
     * Static, so it is shared by every instance. The shown code sets it to 1 after a weekday
     * selection, does not reset it here, and passes it to the log call in finish.
     */
    public static int weekendChanged = 0;

    /**
     * Mask from the latest picker result. It stays 0 until the picker reports, and formatWeekdays
     * treats 0 as all seven days.
     */
    private int weekendCycle;
    /**
     * The default time of 20:00 is shown and stored whenever Hour or Minute is missing.
     */
    private String defaultHour = "20";
    private String defaultMinute = "00";
    /**
     * Becomes true once the user toggles the switch, opens the weekday picker or confirms a time.
     * finish returns it to the caller.
     */
    private boolean hasSet = false;

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must be created before the switch's selected state is read from it a few lines below.
        alarmSetting = new AlarmSettingStore(this);
        // 设置点击

        mRlWeekend.setOnClickListener(this);
        // setTimeRowListener later replaces this listener, so taps on mRlTime open the time
        // picker and never reach the rl_time case.
        mRlTime.setOnClickListener(this);
        mReminderSwitch.setOnClickListener(this);
        mReminderSwitch.setSelected(alarmSetting.isAlarmEnabled());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // On first run repeat_time is empty. Seeding "weekend" with all seven names at the same
        // moment makes the picker open with every box checked, which matches the everyday label.
        String value = Global.cacheUtils.getString("repeat_time");
        if (TextUtils.isEmpty(value)) {
            Global.cacheUtils.put("weekend", "Mon,Tue,Wed,Thu,Fri,Sat,Sun");
            value = getString(R.string.reminder_everyday);
            Global.cacheUtils.put("repeat_time", value);
        }
        mRepeatWeekend.setText(value);
        // Besides updating the text, this writes the default Hour and Minute into the cache when
        // they are absent, so scheduleReminders later has numbers to parse.
        showReminderTime();
        setTimeRowListener();

        // Seeds "1" only when the key is absent. The switch handler writes "1" when the switch is
        // turned off and "0" when it is turned on. The switch's displayed state comes from
        // AlarmSettingStore, not from this key.
        if (Global.cacheUtils.getString("IS_REMINDER_SWITCH") == null) {
            Global.cacheUtils.put("IS_REMINDER_SWITCH", String.valueOf(1));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_reminder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reminder_switch:
                // Selected mirrors the stored flag. A selected switch clears the flag and
                // deselects, and an unselected one sets the flag and selects.
                if (v.isSelected()) {
                    alarmSetting.setAlarmEnabled(false);
                    v.setSelected(false);
                    Global.cacheUtils.put("IS_REMINDER_SWITCH", String.valueOf(1));
                } else {
                    alarmSetting.setAlarmEnabled(true);
                    v.setSelected(true);
                    Global.cacheUtils.put("IS_REMINDER_SWITCH", String.valueOf(0));
                }
                hasSet = true;
                break;
            case R.id.rl_weekend:
                // hasSet is raised as soon as the picker opens, whether or not the selection later
                // changes.
                showWeekdayPicker();
                hasSet = true;
                break;
            case R.id.rl_time:

                break;
        }
    }

    private void setTimeRowListener() {
        mRlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's width is read from mLlAll at tap time, after layout, so getWidth
                // returns the laid-out width.
                final TimePickerPopup timePicker = new TimePickerPopup(ReminderSettingActivity.this, mLlAll.getWidth());
                timePicker.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                timePicker.showAtLocation((View) findViewById(R.id.ll_all),
                        Gravity.CENTER_HORIZONTAL | Gravity.CLIP_VERTICAL, 0, 0);

                timePicker.selectIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showReminderTime runs after saveTime so the row shows whatever Hour and
                        // Minute now hold.
                        timePicker.saveTime();
                        showReminderTime();
                        timePicker.dismiss();
                        hasSet = true;
                    }
                });
            }

        });
    }

    /**
     * Shows the cached strings as "Hour:Minute" without reformatting them. If either key is null,
     * it shows 20:00 and stores both defaults, so both keys exist from then on.
     */
    private void showReminderTime() {
        if (Global.cacheUtils.getString("Minute") != null && Global.cacheUtils.getString("Hour") != null) {
            String hour = Global.cacheUtils.getString("Hour");
            String minute = Global.cacheUtils.getString("Minute");
            mRepeatTime.setText(hour + ":" + minute);
        } else {
            mRepeatTime.setText(defaultHour + ":" + defaultMinute);
            Global.cacheUtils.put("Hour", defaultHour);
            Global.cacheUtils.put("Minute", defaultMinute);
        }
    }

    /**
     * Creates a new popup on every call. Its listener turns the reported mask into cached keys and
     * the row label.
     */
    private void showWeekdayPicker() {
        final WeekdayPickerPopup weekdays = new WeekdayPickerPopup(this);
        weekdays.setCycleListener(new WeekdayPickerPopup.OnCycleSelectedListener() {

            @Override
            public void onCycleSelected(int dialogType, String ret) {
                String weeknd;
                String repeat;
                // Only type 7 is handled, and that is the type WeekdayPickerPopup sends from its
                // dismiss listener.
                switch (dialogType) {
                    case 7:
                        // ret is the decimal mask. Integer.valueOf throws on a string that is not
                        // a number. For example, "96" means 32+64, so weeknd is "Sat,Sun", repeat
                        // is "6,7", and the weekend label is shown.
                        int cycle = Integer.valueOf(ret);
                        weeknd = formatWeekdays(cycle, 0);
                        repeat = formatWeekdays(cycle, 1);
                        Log.v("rlee", "ret : " + ret + " repeat : " + cycle + " weeknd : " + weeknd);
                        Global.cacheUtils.put("weekend", weeknd);
                        // A mask of 0 is expanded to 127 inside formatWeekdays, so an empty
                        // selection produces "1,...,7" and the everyday label.
                        String[] repeats = repeat.split(",");
                        List<Integer> days = new ArrayList<Integer>();
                        for (String day : repeats) {
                            days.add(Integer.parseInt(day));
                        }
                        // formatWeekdays always emits days in ascending order, so fixed-position
                        // checks are enough. For example, 31 gives 1..5 and the work label.
                        if (days.size() == 2 && days.get(0) == 6 && days.get(1) == 7) {
                            mRepeatWeekend.setText(getString(R.string.reminder_weekend));
                        } else if (days.size() == 5 && days.get(0) == 1 && days.get(1) == 2 && days.get(2) == 3
                                && days.get(3) == 4 && days.get(4) == 5) {
                            mRepeatWeekend.setText(getString(R.string.reminder_work));
                        } else if (days.size() == 7 && days.get(0) == 1 && days.get(1) == 2 && days.get(2) == 3
                                && days.get(3) == 4 && days.get(4) == 5 && days.get(5) == 6
                                && days.get(6) == 7) {
                            mRepeatWeekend.setText(getString(R.string.reminder_everyday));
                        } else {
                            // Any other set shows the joined day names. For example, mask 5 shows
                            // "Mon,Wed".
                            mRepeatWeekend.setText(formatWeekdays(cycle, 0));
                        }

                        // The label itself is stored, so the next launch shows the same text, and
                        // the first-run seeding no longer applies.
                        Global.cacheUtils.put("repeat_time", mRepeatWeekend.getText().toString());
                        weekendChanged = 1;
                        weekendCycle = cycle;
                        // The mask is kept as a string, and scheduleReminders parses it back.
                        Global.cacheUtils.put("WEEKEND_CYCLE", String.valueOf(weekendCycle));

                        // dismissPopup dismisses only while the popup is showing.
                        weekdays.dismissPopup();
                        break;

                }
            }
        });
        // Anchors the popup at mLlAll. showPopup pre-checks boxes from the cached "weekend" names.
        weekdays.showPopup(mLlAll);
    }

    /**
     * One AlarmManagerUtil.setAlarm call per selected day, with index i and day number 1..7. A null or non-numeric
     * Hour, Minute or WEEKEND_CYCLE makes parseInt throw NumberFormatException, which skips the
     * remaining calls.
     */
    private void scheduleReminders() {
        try {
            int hour = Integer.parseInt(Global.cacheUtils.getString("Hour"));
            int minute = Integer.parseInt(Global.cacheUtils.getString("Minute"));

            // Without a stored WEEKEND_CYCLE, the in-memory weekendCycle is used. It is 0 unless
            // the picker has reported, and 0 schedules all seven days.
            if (Global.cacheUtils.getString("WEEKEND_CYCLE") == null) {
                String[] days = formatWeekdays(weekendCycle, 1).split(",");
                for (int i = 0; i < days.length; i++) {
                    // Index i runs 0 up to the number of days minus one, so it stays inside the
                    // 0..6 range that onStop cancels. The title string is formatted with the app
                    // name.
                    AlarmManagerUtil.setAlarm(ReminderSettingActivity.this, 2, hour, minute, i,
                            Integer.parseInt(days[i]),
                            getString(R.string.reminder_notification_title, getString(R.string.app_name)),
                            getString(R.string.reminder_notification_content), 0);
                }
            } else {
                // For example, a stored "96" gives days {"6","7"}, so two alarms are set: index 0
                // for day 6 and index 1 for day 7.
                int cycle = Integer.parseInt(Global.cacheUtils.getString("WEEKEND_CYCLE"));
                String[] days = formatWeekdays(cycle, 1).split(",");
                for (int i = 0; i < days.length; i++) {
                    AlarmManagerUtil.setAlarm(ReminderSettingActivity.this, 2, hour, minute, i,
                            Integer.parseInt(days[i]),
                            getString(R.string.reminder_notification_title, getString(R.string.app_name)),
                            getString(R.string.reminder_notification_content), 0);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    //weekend字符串 和 repeat int的转换
    public static String formatWeekdays(int cycle, int reType) {
        // re and rp are built in parallel. Whether re is still empty decides whether a comma goes
        // before the next day in both strings.
        String re = "";
        String rp = "";
        // 0 is read as 127, the mask with all seven bits set, so "no days" becomes every day.
        if (cycle == 0) {
            cycle = 127;
        }
        if (cycle % 2 == 1) {
            re = "Mon";
            rp = "1";
        }
        if (cycle % 4 >= 2) {
            if ("".equals(re)) {
                re = "Tue";
                rp = "2";
            } else {
                re += ",Tue";
                rp += ",2";
            }
        }
        if (cycle % 8 >= 4) {
            if ("".equals(re)) {
                re = "Wed";
                rp = "3";
            } else {
                re += ",Wed";
                rp += ",3";
            }
        }
        if (cycle % 16 >= 8) {
            if ("".equals(re)) {
                re = "Thu";
                rp = "4";
            } else {
                re += ",Thu";
                rp += ",4";
            }
        }
        if (cycle % 32 >= 16) {
            if ("".equals(re)) {
                re = "Fri";
                rp = "5";
            } else {
                re += ",Fri";
                rp += ",5";
            }
        }
        if (cycle % 64 >= 32) {
            if ("".equals(re)) {
                re = "Sat";
                rp = "6";
            } else {
                re += ",Sat";
                rp += ",6";
            }
        }
        // Unlike the modulo tests above, this one holds only for 64..127. Sunday is left out for
        // masks of 128 and above.
        if (cycle / 64 == 1) {
            if ("".equals(re)) {
                re = "Sun";
                rp = "7";
            } else {
                re += ",Sun";
                rp += ",7";
            }
        }
        if (reType == 0) {
            return re;
        } else {
            return rp;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears alarm indices 0 to 6 under the fixed action string first, so alarms left from an
        // earlier, larger set do not survive the reschedule below.
        for (int i = 0; i < 7; i++) {
            AlarmManagerUtil.cancelAlarm(this, "com.loonggg.alarm.clock", i);
        }
        // Reschedules only when the flag read from AlarmSettingStore is false.
        if (!alarmSetting.isAlarmEnabled()) {
            scheduleReminders();
        }
    }

    @Override
    public void finish() {
        LogUtils.d(weekendChanged, "jdoe finish hasSet=" + hasSet);
        Intent data = new Intent();
        // The result is always RESULT_OK, and the caller reads the outcome from the "hasSet"
        // extra.
        data.putExtra("hasSet", hasSet);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }
}
