package com.lorrano.fit_android.module.home.user_center;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Connects HomeUserCenterFragment's annotated fields to views in source by resource id. The quoted
 * text names each field, and the class gives its expected type.
 */
public class HomeUserCenterFragment_ViewBinding implements Unbinder {
  private HomeUserCenterFragment target;

  public HomeUserCenterFragment_ViewBinding(HomeUserCenterFragment target, View source) {
    this.target = target;

    target._arrowVip = Utils.findRequiredViewAsType(source, R.id.layer_vip, "field '_arrowVip'", ViewGroup.class);
    target._arrowRminder = Utils.findRequiredViewAsType(source, R.id.layer_reminder, "field '_arrowRminder'", ViewGroup.class);
    target._arrowShop = Utils.findRequiredViewAsType(source, R.id.layer_shop, "field '_arrowShop'", ViewGroup.class);
    target._arrowAbout = Utils.findRequiredViewAsType(source, R.id.layer_about, "field '_arrowAbout'", ViewGroup.class);
    target._arrowFeedback = Utils.findRequiredViewAsType(source, R.id.layer_feedback, "field '_arrowFeedback'", ViewGroup.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.desc_reminder, "field 'mTextView'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", GifImageView.class);
    target.ivMoreBack = Utils.findRequiredViewAsType(source, R.id.iv_more_back, "field 'ivMoreBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_settings_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeUserCenterFragment target = this.target;
    // unbind() works only once. The target is cleared before the fields, so a second call throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds no views, and any later use of these fields sees null.
    target._arrowVip = null;
    target._arrowRminder = null;
    target._arrowShop = null;
    target._arrowAbout = null;
    target._arrowFeedback = null;
    target.mTextView = null;
    target.ivHot = null;
    target.ivMoreBack = null;
    target.mTitle = null;
  }
}
