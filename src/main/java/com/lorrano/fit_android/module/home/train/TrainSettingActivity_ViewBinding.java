/*
 * Binds the five views of the lesson settings screen to TrainSettingActivity fields and nulls them
 * on unbind. Every view is required, so a missing id or a wrong class throws during binding, and a
 * second unbind throws because target is already null.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class TrainSettingActivity_ViewBinding implements Unbinder {
  private TrainSettingActivity target;

  public TrainSettingActivity_ViewBinding(TrainSettingActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_train_setting_back, "field 'mBack'", ImageView.class);
    target.mTrainSet = Utils.findRequiredViewAsType(source, R.id.train_set, "field 'mTrainSet'", ImageView.class);
    target.mTrainOk = Utils.findRequiredViewAsType(source, R.id.train_ok, "field 'mTrainOk'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_course_title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first is what makes a repeated unbind throw.
    TrainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This must list the same fields that the constructor sets.
    target.mRecyclerView = null;
    target.mBack = null;
    target.mTrainSet = null;
    target.mTrainOk = null;
    target.mTitle = null;
  }
}
