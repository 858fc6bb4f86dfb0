/*
 * Screen that hosts the user-center fragment in its container view.
 */
package com.lorrano.fit_android.module;

import app.base.RxAppCompatBaseActivity;

import android.os.Bundle;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.home.user_center.HomeUserCenterFragment;

public class MoreActivity extends RxAppCompatBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        showUserCenterFragment();
    }

    private void showUserCenterFragment() {
        HomeUserCenterFragment fragment = HomeUserCenterFragment.newInstance();
        // replace removes any fragment already in the container, so each setup leaves exactly one
        // new instance.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .show(fragment)
                .commit();
    }
}
