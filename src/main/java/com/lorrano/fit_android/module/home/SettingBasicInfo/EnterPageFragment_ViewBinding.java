/*
 * Assigns EnterPageFragment's seven view fields from its inflated layout and clears them again on
 * unbind. The constructor has to run before the fragment sets its click listeners, since those
 * listeners are attached to these fields. findRequiredViewAsType fails when an id is missing or
 * the view found has another type.
 */
package com.lorrano.fit_android.module.home.SettingBasicInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class EnterPageFragment_ViewBinding implements Unbinder {
    private EnterPageFragment target;

    public EnterPageFragment_ViewBinding(EnterPageFragment target, View source) {
        this.target = target;

        target.mNext = Utils.findRequiredViewAsType(source,R.id.tv_next, "field 'mNext'", TextView.class);
        target.mSkip = Utils.findRequiredViewAsType(source,R.id.tv_skip, "field 'mSkip'", TextView.class);
        target.mGender = Utils.findRequiredViewAsType(source,R.id.tv_gender, "field 'mGender'", TextView.class);
        target.mAge = Utils.findRequiredViewAsType(source,R.id.tv_age, "field 'mAge'", TextView.class);
        target.mGenderSelect = Utils.findRequiredViewAsType(source,R.id.rl_select_gender, "field 'mGenderSelect'", RelativeLayout.class);
        target.mAgeSelect = Utils.findRequiredViewAsType(source,R.id.rl_select_age, "field 'mAgeSelect'", RelativeLayout.class);
        target.mEnterfregmet = Utils.findRequiredViewAsType(source,R.id.enter_fragmet, "field 'mEnterfregmet'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        EnterPageFragment target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call and checked
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the views. The listeners set on
        // those views are not removed here.
        target.mNext = null;
        target.mSkip = null;
        target.mGender = null;
        target.mAge = null;
        target.mGenderSelect = null;
        target.mAgeSelect = null;
        target.mEnterfregmet = null;

    }
}
