/*
 * Assigns the nine annotated view fields of HomeUserCenterFragment from a root view and clears
 * them again. The constructor looks up each view by id, requiring it to exist with the declared
 * type. unbind nulls every field and can run only once per binding.
 */
package com.lorrano.fit_android.module.home.user_center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeUserCenterFragment_ViewBinding implements Unbinder {
  private HomeUserCenterFragment target;

  /**
   * Each lookup fails, naming the quoted field in its message, when the id is absent from source
   * or the view is not of the given class.
   */
  public HomeUserCenterFragment_ViewBinding(HomeUserCenterFragment target, View source) {
    this.target = target;

    target.layerVip = Utils.findRequiredViewAsType(source, R.id.layer_vip, "field 'layerVip'", ViewGroup.class);
    target.layerReminder = Utils.findRequiredViewAsType(source, R.id.layer_reminder, "field 'layerReminder'", ViewGroup.class);
    target.layerShop = Utils.findRequiredViewAsType(source, R.id.layer_shop, "field 'layerShop'", ViewGroup.class);
    target.layerAbout = Utils.findRequiredViewAsType(source, R.id.layer_about, "field 'layerAbout'", ViewGroup.class);
    target.layerFeedback = Utils.findRequiredViewAsType(source, R.id.layer_feedback, "field 'layerFeedback'", ViewGroup.class);
    target.mReminderDesc = Utils.findRequiredViewAsType(source, R.id.desc_reminder, "field 'mReminderDesc'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", GifImageView.class);
    target.ivMoreBack = Utils.findRequiredViewAsType(source, R.id.iv_more_back, "field 'ivMoreBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_settings_title, "field 'mTitle'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call clears target before
   * nulling the fields.
   */
  @Override
  public void unbind() {
    HomeUserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerVip = null;
    target.layerReminder = null;
    target.layerShop = null;
    target.layerAbout = null;
    target.layerFeedback = null;
    target.mReminderDesc = null;
    target.ivHot = null;
    target.ivMoreBack = null;
    target.mTitle = null;
  }
}
