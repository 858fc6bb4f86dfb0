/*
 * Assigns the two option panels of ContiuneAlertFragment from its inflated view and clears them
 * again on unbind; no click listeners are set here, as the fragment installs its own in initViews.
 * Both lookups are required and fail with an error naming the field if an id is missing.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class ContiuneAlertFragment_ViewBinding implements Unbinder {
  private ContiuneAlertFragment target;

  public ContiuneAlertFragment_ViewBinding(ContiuneAlertFragment target, View source) {
    this.target = target;

    target.startLayout = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'startLayout'", ConstraintLayout.class);
    target.continueLayout = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'continueLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ContiuneAlertFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLayout = null;
    target.continueLayout = null;
  }
}
