/*
 * Connects HomePageFragment's view fields to its layout: the constructor looks up the pager and
 * the bottom navigation by id and assigns them to the fragment, and unbind clears them.
 * findRequiredViewAsType fails if a view is absent or has another type.
 */
package com.lorrano.fit_android.module.home;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source,R.id.tablayout, "field 'mTabLayout'", BottomNavigationView.class);

    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

    }
}
