/*
 * Looks up the ten bound views of TrainEndActivity by id under source and assigns them to its
 * fields, then clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws with the quoted field name when the id is missing or the view has another type. No
 * click listeners are attached here; TrainEndActivity sets its own in initViews. unbind keeps the
 * target in a local and clears the reference first, so a second call throws IllegalStateException,
 * then nulls every field.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class TrainEndActivity_ViewBinding implements Unbinder {
  private TrainEndActivity target;

  public TrainEndActivity_ViewBinding(TrainEndActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImage'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'shareImage'", ImageView.class);
    target.finishText = Utils.findRequiredViewAsType(source, R.id.text_finish, "field 'finishText'", TextView.class);
    target.minsText = Utils.findRequiredViewAsType(source, R.id.text_mins_num, "field 'minsText'", TextView.class);
    target.kcalText = Utils.findRequiredViewAsType(source, R.id.text_kcal_num, "field 'kcalText'", TextView.class);
    target.exercisesText = Utils.findRequiredViewAsType(source, R.id.text_exercises, "field 'exercisesText'", TextView.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.text_btn, "field 'btnText'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'nextLayout'", ConstraintLayout.class);
    // This is the summary area that captureShareImage renders for sharing.
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'summaryLayout'", ConstraintLayout.class);
    // Receives the banner ad view in initViews.
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.native_id_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TrainEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.shareImage = null;
    target.finishText = null;
    target.minsText = null;
    target.kcalText = null;
    target.exercisesText = null;
    target.btnText = null;
    target.nextLayout = null;
    target.summaryLayout = null;
    target.adContainer = null;
  }
}
