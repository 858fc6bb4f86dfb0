/*
 * Fixes the startup order for every screen in onCreate, so subclasses only supply a layout id and
 * two init hooks.
 */
package app.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds the views, then calls initViews and initData.
 */
public abstract class RxAppCompatBaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, since ButterKnife looks the bound views up in the layout
        // just set; initViews then runs with them bound.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        initData();
    }
}
