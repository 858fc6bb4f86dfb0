/*
 * Connects VipActivity's annotated fields to views from the inflated layout and routes clicks on
 * the back and upgrade views to goBack and upgrade. The constructor does all of the binding, and
 * unbind undoes it exactly once.
 */
package com.lorrano.fit_android.module.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrano.fit_android.R;

public class VipActivity_ViewBinding implements Unbinder {
    private VipActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View viewIvBack;

    private View viewBtnUpgrade;

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one it has handled,
        // which keeps a double tap from starting two purchases through upgrade.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
        target.listUpgradeProduct = Utils.findRequiredViewAsType(source, R.id.list_upgrade_product, "field 'listUpgradeProduct'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'upgrade'");
        target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
        viewBtnUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upgrade(v);
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // The target field serves as the bound flag, so calling unbind a second time throws
        // instead of failing on the null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.listUpgradeProduct = null;
        target.btnUpgrade = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnUpgrade.setOnClickListener(null);
        viewBtnUpgrade = null;
    }
}
