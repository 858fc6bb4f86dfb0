/*
 * Binds and unbinds the three choice layouts of QuitLessonFragment: the constructor looks each one
 * up by id under source and stores it on the target, and unbind nulls them.
 * Utils.findRequiredViewAsType throws, with the quoted field name in the message, when a view is
 * missing or has another type. unbind may run only once; a second call throws
 * IllegalStateException because target is already cleared.
 */
package com.lorrano.fit_android.module.home.train;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class QuitLessonFragment_ViewBinding implements Unbinder {
  private QuitLessonFragment target;

  public QuitLessonFragment_ViewBinding(QuitLessonFragment target, View source) {
    this.target = target;

    target.saveLayout = Utils.findRequiredViewAsType(source, R.id.layout_save, "field 'saveLayout'", ConstraintLayout.class);
    target.dontSaveLayout = Utils.findRequiredViewAsType(source, R.id.layout_dont_save, "field 'dontSaveLayout'", ConstraintLayout.class);
    target.continueLayout = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'continueLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    QuitLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveLayout = null;
    target.dontSaveLayout = null;
    target.continueLayout = null;
  }
}
