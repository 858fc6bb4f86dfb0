/*
 * Connects an AchieveGoalActivity to its inflated layout: the constructor looks up five views by
 * id, stores them in the activity's fields and wires the back and OK views to onClose and onOK,
 * and unbind reverses all of it. Every lookup is required, so a missing id or a view of another
 * class raises an error naming the field or method instead of leaving a null.
 */
package com.lorrano.fit_android.module.home.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class AchieveGoalActivity_ViewBinding implements Unbinder {
  private AchieveGoalActivity target;

  /**
   * Kept so unbind can detach the listeners installed here.
   */
  private View backView;
  private View okView;

  public AchieveGoalActivity_ViewBinding(AchieveGoalActivity target, View source) {
    this.target = target;

    target.ivFalling = Utils.findRequiredViewAsType(source, R.id.iv_falling, "field 'ivFalling'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.ivReware = Utils.findRequiredViewAsType(source, R.id.iv_reware, "field 'ivReware'", ImageView.class);
    target.tvRewareName = Utils.findRequiredViewAsType(source, R.id.tv_reware_name, "field 'tvRewareName'", TextView.class);
    target.layoutRewareInfo = Utils.findRequiredViewAsType(source, R.id.layout_reware_info, "field 'layoutRewareInfo'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClose'");
    backView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a quick double tap does not skip a reward.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOK'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOK();
      }
    });
  }

  @Override
  public void unbind() {
    AchieveGoalActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFalling = null;
    target.ivLight = null;
    target.ivReware = null;
    target.tvRewareName = null;
    target.layoutRewareInfo = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
