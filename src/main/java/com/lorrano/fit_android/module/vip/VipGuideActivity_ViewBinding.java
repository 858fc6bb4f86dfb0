/*
 * Connects VipGuideActivity's two text fields to the layout and routes clicks on the activate and
 * back views to goActive and goBack. The constructor binds everything, and unbind clears the
 * fields and detaches the listeners exactly once.
 */
package com.lorrano.fit_android.module.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class VipGuideActivity_ViewBinding implements Unbinder {
    private VipGuideActivity target;

    /**
     * These views have no field on the activity, so they are kept here only to remove their
     * listeners in unbind.
     */
    private View viewBtnActive;

    private View viewIvBack;

    public VipGuideActivity_ViewBinding(final VipGuideActivity target, View source) {
        this.target = target;

        View view;
        target.tvFreeDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvFreeDay'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The activate view is required but is bound only to the goActive method, not to a field.
        // The string names that method in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_active, "method 'goActive'");
        viewBtnActive = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not start two
        // purchases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goActive();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        VipGuideActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFreeDay = null;
        target.tvDesc = null;

        viewBtnActive.setOnClickListener(null);
        viewBtnActive = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
