/*
 * View binding that ButterKnife.bind creates for SplashActivity. Its constructor finds each
 * required view in the inflated layout, assigns it to the activity's fields and wires three
 * debounced click listeners to the activity's handlers. The instance is returned as the Unbinder
 * that SplashActivity keeps and calls in onDestroy.
 */
package com.lorrano.fit_android.module;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.lorrano.fit_android.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View closeView;

  private View startView;

  private View agreeServiceView;

  /**
   * Each lookup fails with an exception naming the field if its id is absent from source, so the
   * layout must contain every bound view.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // Views with click handlers are kept in the closeView, startView and agreeServiceView fields,
    // so unbind can detach their listeners.
    View view;
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'adContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'btnClose' and method 'onCloseAd'");
    target.btnClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseAd();
      }
    });
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.close_progress, "field 'circleProgressBar'", CircleProgressBar.class);
    target.bottomName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'bottomName'", TextView.class);
    target.bottomDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'bottomDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClickStart'");
    // The view already found is cast to Button rather than looked up again; the same applies to
    // the agreement TextView below.
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    startView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on start calls onClickStart
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_service, "field 'tvAgreeService' and method 'onAgreeServiceClick'");
    target.tvAgreeService = Utils.castView(view, R.id.tv_agree_service, "field 'tvAgreeService'", TextView.class);
    agreeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeServiceClick();
      }
    });
    target.textGroup = Utils.findRequiredView(source, R.id.group_bottom_text, "field 'textGroup'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.btnClose = null;
    target.circleProgressBar = null;
    target.bottomName = null;
    target.bottomDesc = null;
    target.btnStart = null;
    target.tvAgreeService = null;
    target.textGroup = null;

    // The listeners capture the activity, so they are removed along with the stored view
    // references.
    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
    agreeServiceView.setOnClickListener(null);
    agreeServiceView = null;
  }
}
