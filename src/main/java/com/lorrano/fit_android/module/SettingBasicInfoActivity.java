/*
 * Setup screen that places the enter-page fragment in its container on first creation. A recreated
 * screen relies on the fragment manager to restore that fragment.
 */
package com.lorrano.fit_android.module;

import app.base.RxAppCompatBaseActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.home.SettingBasicInfo.EnterPageFragment;

public class SettingBasicInfoActivity extends RxAppCompatBaseActivity {
    /**
     * Set only in showEnterPageFragment, so it stays null after recreation.
     */
    private Fragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_basic_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            showEnterPageFragment();
        }
    }

    /**
     * add runs only when there is no saved state, so the container never holds two copies of this
     * fragment.
     */
    private void showEnterPageFragment() {
        EnterPageFragment enterPageFragment = EnterPageFragment.newInstance();
        fragments = new Fragment[]{ enterPageFragment };

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, enterPageFragment)
                .show(enterPageFragment)
                .commit();
    }
}
