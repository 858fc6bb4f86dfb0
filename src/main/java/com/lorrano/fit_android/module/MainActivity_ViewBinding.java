/*
 * Butter Knife binding for MainActivity. The constructor looks up the tab bar, the pager and the
 * two icons under the root view, fills the activity's fields, and sends clicks on both icons to
 * MainActivity.onClick through debouncing listeners. unbind undoes all of this once.
 */
package com.lorrano.fit_android.module;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View moreView;
  private View editView;

  public MainActivity_ViewBinding(MainActivity target, View root) {
    this.target = target;

    // The findRequired helpers fail when the id is missing or the view has the wrong type. The
    // string names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(root, R.id.tab_fit, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(root, R.id.main_viewpager, "field 'mViewPager'", ViewPager.class);

    View view = Utils.findRequiredView(root, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(root, R.id.iv_edit_course, "field 'mIvEdit' and method 'onClick'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit_course, "field 'mIvEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvMore = null;
    target.mIvEdit = null;

    moreView.setOnClickListener(null);
    moreView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
