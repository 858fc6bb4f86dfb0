/*
 * ButterKnife view binder for AboutActivity. The constructor looks up each of the seven annotated
 * views under the source view and writes it into the matching package-visible field of the
 * activity. unbind reverses this exactly once, by clearing the stored target and then every field.
 */
package com.lorrano.fit_android.module.home.user_center.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type. The
    // quoted field name is used only to make that error message readable.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_reminder_back, "field 'mBack'", ImageView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", TextView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.about_app_name, "field 'mAppName'", TextView.class);
    target.mCallMe = Utils.findRequiredViewAsType(source, R.id.about_call_me, "field 'mCallMe'", RelativeLayout.class);
    target.mSecret = Utils.findRequiredViewAsType(source, R.id.about_secret, "field 'mSecret'", RelativeLayout.class);
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.about_grade, "field 'mGrade'", RelativeLayout.class);
    target.mAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'mAboutTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the old views once they are no longer
    // bound.
    target.mBack = null;
    target.mVersion = null;
    target.mAppName = null;
    target.mCallMe = null;
    target.mSecret = null;
    target.mGrade = null;
    target.mAboutTitle = null;
  }
}
