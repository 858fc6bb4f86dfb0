/*
 * Binds HomeAchieveFragment's four view fields to the swipe layout, the list and two text views,
 * all found by id in the given source, and nulls them on unbind. A missing id or a wrong view type
 * makes the lookup throw, with the field named in the message. unbind clears target first, so a
 * second call throws.
 */
package com.lorrano.fit_android.module.home.achieve;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class HomeAchieveFragment_ViewBinding implements Unbinder {
    private HomeAchieveFragment target;

    public HomeAchieveFragment_ViewBinding(HomeAchieveFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mMedalsTv = Utils.findRequiredViewAsType(source, R.id.badge_medals, "field 'mMedalsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeAchieveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTitle = null;
        target.mMedalsTv = null;
    }
}
