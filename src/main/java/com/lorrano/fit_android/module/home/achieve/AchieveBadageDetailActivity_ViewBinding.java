/*
 * Binds AchieveBadageDetailActivity's three view fields to views found by id in the given source
 * view, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another type, and the message names the field.
 */
package com.lorrano.fit_android.module.home.achieve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class AchieveBadageDetailActivity_ViewBinding implements Unbinder {
    private AchieveBadageDetailActivity target;

    public AchieveBadageDetailActivity_ViewBinding(AchieveBadageDetailActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.badge_recyeleview, "field 'mRecyclerView'", RecyclerView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_badge_detail_back, "field 'mBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_badge_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AchieveBadageDetailActivity target = this.target;
        // The first unbind clears target, so a second call ends here with an exception instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBack = null;
        target.mTitle = null;
    }
}
