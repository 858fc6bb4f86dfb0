/*
 * Wires the close control of PermissionListRequestDialog. The constructor looks up the required
 * iv_close view in the inflated layout and gives it a debouncing click listener that calls
 * target.close(). unbind releases the target and removes that listener, and a second call throws
 * IllegalStateException. PermissionListRequestDialog's dismiss nulls its unbinder after the first
 * unbind, so the call happens once.
 */
package com.lorrano.fit_android.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class PermissionListRequestDialog_ViewBinding implements Unbinder {
    private PermissionListRequestDialog target;
    private View closeView;

    public PermissionListRequestDialog_ViewBinding(final PermissionListRequestDialog target, View source) {
        this.target = target;

        closeView = Utils.findRequiredView(source, R.id.iv_close
                , "method 'close'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
