/*
 * ButterKnife view binder for ReminderSettingActivity. The constructor resolves each of the
 * thirteen annotated views from the source view and assigns it to the activity's package-visible
 * field. Each lookup is required, so the layout must contain all of those ids with the declared
 * types. unbind then clears the stored target and every field, and it may run only once.
 */
package com.lorrano.fit_android.module.home.user_center.reminderNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class ReminderSettingActivity_ViewBinding implements Unbinder {
  private ReminderSettingActivity target;

  /**
   * Holds the target so that unbind can later clear the same activity's fields.
   */
  public ReminderSettingActivity_ViewBinding(ReminderSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
    // The quoted field name only labels that failure.
    target.mReminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminder_switch, "field 'mReminderSwitch'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_reminder_back, "field 'mBack'", ImageView.class);
    target.mRlWeekend = Utils.findRequiredViewAsType(source, R.id.rl_weekend, "field 'mRlWeekend'", RelativeLayout.class);
    target.mRepeatWeekend = Utils.findRequiredViewAsType(source, R.id.tv_repeat_weekend, "field 'mRepeatWeekend'", TextView.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mWeekendNext = Utils.findRequiredViewAsType(source, R.id.iv_weekend_next, "field 'mWeekendNext'", ImageView.class);
    target.mRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'mRepeatTime'", TextView.class);
    target.mTimeNext = Utils.findRequiredViewAsType(source, R.id.iv_time_next, "field 'mTimeNext'", ImageView.class);
    target.mLlAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLlAll'", LinearLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'mRemind'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // Every field is bound here, including views that the activity itself never reads.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_reminder_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderSettingActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all thirteen fields drops the activity's references to views from the old layout.
    target.mReminderSwitch = null;
    target.mBack = null;
    target.mRlWeekend = null;
    target.mRepeatWeekend = null;
    target.mRlTime = null;
    target.mWeekendNext = null;
    target.mRepeatTime = null;
    target.mTimeNext = null;
    target.mLlAll = null;
    target.mRlTitle = null;
    target.mRemind = null;
    target.mTime = null;
    target.mTitle = null;
  }
}
