/*
 * Connects TrainDetailActivity's bound fields and its back-icon click to the views under source,
 * and undoes both in unbind. The back icon is looked up once, cast for the imgBack field, kept in
 * imgBackView and given a listener that calls onViewClicked. Required lookups throw when an id is
 * missing or the view has a different type. unbind nulls every field, then removes the click
 * listener from the kept view, and throws IllegalStateException if it is called a second time.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

import pl.droidsonroids.gif.GifImageView;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's imgBack field is nulled.
   */
  private View imgBackView;

  public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewGif = Utils.findRequiredViewAsType(source, R.id.view_gif, "field 'viewGif'", GifImageView.class);
    // One lookup serves both the field and the click handler, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debounced so rapid repeat taps do not call onViewClicked again before the first tap is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvActionNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_action_name_desc, "field 'tvActionNameDesc'", TextView.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mRootView'", ConstraintLayout.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.train_detail_top, "field 'mDetailView'", ConstraintLayout.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mIntroduction'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TrainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGif = null;
    target.imgBack = null;
    target.tvActionNameDesc = null;
    target.tvActionName = null;
    target.mRootView = null;
    target.mDetailView = null;
    target.mIntroduction = null;
    target.mScrollView = null;

    // Removed last so the view no longer holds the listener, which refers back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
