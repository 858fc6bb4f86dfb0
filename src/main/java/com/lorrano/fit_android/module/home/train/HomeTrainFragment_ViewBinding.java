/*
 * Fills HomeTrainFragment's view fields from its inflated layout and nulls all of them on unbind;
 * it sets no listeners, as the fragment installs its own. Most lookups are required and throw an
 * error naming the field if the id is missing or the view is of another type, but the gift frame
 * and gift image are optional and stay null when the layout lacks them.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class HomeTrainFragment_ViewBinding implements Unbinder {
  private HomeTrainFragment target;

  public HomeTrainFragment_ViewBinding(HomeTrainFragment target, View source) {
    this.target = target;

    target.trainRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_train, "field 'trainRecyclerView'", RecyclerView.class);
    target.trainMin = Utils.findRequiredViewAsType(source, R.id.train_min, "field 'trainMin'", TextView.class);
    target.trianTime = Utils.findRequiredViewAsType(source, R.id.trian_time, "field 'trianTime'", TextView.class);
    target.trainDay = Utils.findRequiredViewAsType(source, R.id.train_day, "field 'trainDay'", TextView.class);
    target.trainKcal = Utils.findRequiredViewAsType(source, R.id.train_kcal, "field 'trainKcal'", TextView.class);
    target.trainExercises = Utils.findRequiredViewAsType(source, R.id.train_exercises, "field 'trainExercises'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTraining = Utils.findRequiredViewAsType(source, R.id.my_training, "field 'mTraining'", TextView.class);
    // Optional lookups: a layout without the gift views leaves these two fields null instead of
    // failing here, and the fragment then uses them without a null check.
    target.mFeedLuckyLayout = Utils.findOptionalViewAsType(source, R.id.iv_home_gift, "field 'mFeedLuckyLayout'", FrameLayout.class);
    target.mFeedLucky = Utils.findOptionalViewAsType(source, R.id.iv_home_gift_pc, "field 'mFeedLucky'", ImageView.class);
    target.mTrainSetting = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mTrainSetting'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeTrainFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the fragment's hold on the view tree once bindings are undone.
    target.trainRecyclerView = null;
    target.trainMin = null;
    target.trianTime = null;
    target.trainDay = null;
    target.trainKcal = null;
    target.trainExercises = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mTraining = null;
    target.mFeedLuckyLayout = null;
    target.mFeedLucky = null;
    target.mTrainSetting = null;
    target.iv_vip = null;
  }
}
