/*
 * Binds the twenty-two views of the lesson preview screen to TrainStartActivity fields and nulls
 * them again on unbind. The constructor sets the fields one after another from the same root view,
 * and unbind clears exactly those fields. A binding works only once, because a second unbind finds
 * target null and throws.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.widget.FitScrollView;

public class TrainStartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  private TrainStartActivity target;

  /**
   * Each view is required and its type is checked. A missing id or a view of a different class
   * throws in findRequiredViewAsType, naming the field, and binding stops at that view, so fields
   * bound earlier stay set.
   */
  public TrainStartActivity_ViewBinding(TrainStartActivity target, View source) {
    this.target = target;

    target.Mins = Utils.findRequiredViewAsType(source, R.id.Mins, "field 'Mins'", TextView.class);
    target.kCal = Utils.findRequiredViewAsType(source, R.id.kCal, "field 'kCal'", TextView.class);
    target.Exercises = Utils.findRequiredViewAsType(source, R.id.Exercises, "field 'Exercises'", TextView.class);
    // The three "more" views below all drive one description toggle in the activity.
    target.textMore = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'textMore'", TextView.class);
    target.imageMore = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'imageMore'", ImageView.class);
    target.layerMore = Utils.findRequiredViewAsType(source, R.id.layer_more, "field 'layerMore'", LinearLayout.class);
    target.constraintLayout1 = Utils.findRequiredViewAsType(source, R.id.constraintLayout1, "field 'constraintLayout1'", ConstraintLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.llDescMore = Utils.findRequiredViewAsType(source, R.id.ll_desc_more, "field 'llDescMore'", LinearLayout.class);
    target.minText = Utils.findRequiredViewAsType(source, R.id.text_mins_num, "field 'minText'", TextView.class);
    target.kcalText = Utils.findRequiredViewAsType(source, R.id.text_kcal_num, "field 'kcalText'", TextView.class);
    target.exercisesText = Utils.findRequiredViewAsType(source, R.id.text_exercises, "field 'exercisesText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'descText'", TextView.class);
    target.actionListSize = Utils.findRequiredViewAsType(source, R.id.actionlist_size, "field 'actionListSize'", TextView.class);
    // The activity also uses iconImage to measure the cover height after layout.
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'iconImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'backImage'", ImageView.class);
    target.actionRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_recyclerview, "field 'actionRecyclerView'", RecyclerView.class);
    target.startLayer = Utils.findRequiredViewAsType(source, R.id.layer_start, "field 'startLayer'", ConstraintLayout.class);
    target.btnText = Utils.findRequiredViewAsType(source, R.id.text_btn, "field 'btnText'", TextView.class);
    // FitScrollView is the app's own scroll view, and the activity listens to it for scroll
    // offsets.
    target.mFitScrollView = Utils.findRequiredViewAsType(source, R.id.fitScrollView, "field 'mFitScrollView'", FitScrollView.class);
  }

  @Override
  public void unbind() {
    // Target is taken and cleared first, so a repeated unbind throws before any field is touched.
    TrainStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above so the activity holds no view references after unbind, and any
    // field added to the constructor needs a matching line here.
    target.Mins = null;
    target.kCal = null;
    target.Exercises = null;
    target.textMore = null;
    target.imageMore = null;
    target.layerMore = null;
    target.constraintLayout1 = null;
    target.linearLayout2 = null;
    target.constraintLayout = null;
    target.llDescMore = null;
    target.minText = null;
    target.kcalText = null;
    target.exercisesText = null;
    target.titleText = null;
    target.descText = null;
    target.actionListSize = null;
    target.iconImage = null;
    target.backImage = null;
    target.actionRecyclerView = null;
    target.startLayer = null;
    target.btnText = null;
    target.mFitScrollView = null;
  }
}
