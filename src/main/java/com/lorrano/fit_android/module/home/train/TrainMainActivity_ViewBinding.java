/*
 * Binds the training screen's views to fields of a TrainMainActivity and clears them again. The
 * constructor finds each view by id under the given root and stores it on the activity, and unbind
 * sets every one of those fields back to null. A binding can be unbound only once, because the
 * second call finds its target gone and throws.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

import pl.droidsonroids.gif.GifImageView;

public class TrainMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, which becomes null after unbind and so marks the binding as used up.
   */
  private TrainMainActivity target;

  /**
   * Every lookup is required: if a view id is absent from source or the view has another class,
   * findRequiredViewAsType throws and names the field in its message, so the layout and these
   * fields must change together.
   */
  public TrainMainActivity_ViewBinding(TrainMainActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImage'", ImageView.class);
    target.descImage = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'descImage'", ImageView.class);
    target.secText = Utils.findRequiredViewAsType(source, R.id.text_sec, "field 'secText'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.text_count_down, "field 'countDownText'", TextView.class);
    target.countDescText = Utils.findRequiredViewAsType(source, R.id.text_count_desc, "field 'countDescText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
    target.currentCountText = Utils.findRequiredViewAsType(source, R.id.text_current_count, "field 'currentCountText'", TextView.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'totalCountText'", TextView.class);
    target.preActionImage = Utils.findRequiredViewAsType(source, R.id.img_pre_action, "field 'preActionImage'", ImageView.class);
    target.stopActionImage = Utils.findRequiredViewAsType(source, R.id.img_stop_action, "field 'stopActionImage'", ImageView.class);
    target.nextActionImage = Utils.findRequiredViewAsType(source, R.id.img_next_action, "field 'nextActionImage'", ImageView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", ConstraintLayout.class);
    target.continueText = Utils.findRequiredViewAsType(source, R.id.text_continue, "field 'continueText'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.layout_desc, "field 'descLayout'", LinearLayout.class);
    target.descNameText = Utils.findRequiredViewAsType(source, R.id.text_desc_name, "field 'descNameText'", TextView.class);
    target.descInfoText = Utils.findRequiredViewAsType(source, R.id.text_desc_info, "field 'descInfoText'", TextView.class);
    target.timeBar = Utils.findRequiredViewAsType(source, R.id.bar_time, "field 'timeBar'", ProgressBar.class);
    // view_gif must be declared in the layout as a GifImageView from the gif library, or the type
    // check on this lookup throws.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.view_gif, "field 'gifView'", GifImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mRootView'", ConstraintLayout.class);
    // mInfoGroup is a constraint-layout Group, and it is bound like any other view.
    target.mInfoGroup = Utils.findRequiredViewAsType(source, R.id.group_info_panel, "field 'mInfoGroup'", Group.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Target is read and cleared before any field is touched, so a repeated unbind fails at once
    // instead of silently nulling nothing.
    TrainMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its views after unbind, and every
    // field set in the constructor needs a matching line here.
    target.backImage = null;
    target.descImage = null;
    target.secText = null;
    target.countDownText = null;
    target.countDescText = null;
    target.nameText = null;
    target.timeText = null;
    target.currentCountText = null;
    target.totalCountText = null;
    target.preActionImage = null;
    target.stopActionImage = null;
    target.nextActionImage = null;
    target.bottomLayout = null;
    target.continueText = null;
    target.descLayout = null;
    target.descNameText = null;
    target.descInfoText = null;
    target.timeBar = null;
    target.gifView = null;
    target.mRootView = null;
    target.mInfoGroup = null;
    target.mAdContainer = null;
  }
}
