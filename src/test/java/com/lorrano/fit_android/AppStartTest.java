/*
 * Follows a first start from the launcher activity to the main screen, asserting each step along
 * the way. The launcher activity must forward to the splash and finish itself. The splash must ask
 * for storage and, once the permission is granted, show an enabled start button. The agreement
 * text toggles that button off and back on, and the button then opens a main screen with two tabs
 * while the splash finishes.
 */
package com.lorrano.fit_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.lorrano.fit_android.hideicon.HActivity;
import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.module.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, from the launcher activity, through the splash of a first start
 * to the main screen, and prints each screen it reaches (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The install time is written straight into the shadow package info before launch, so the app
     * reads it during the first start.
     */
    @Test
    public void startsFromTheLauncherToTheMainScreen() throws Exception {
        // As on a device, the package was installed a minute before the first start.
        shadowOf(app.app().getPackageManager()).getInternalMutablePackageInfo(app.app().getPackageName())
                .firstInstallTime = System.currentTimeMillis() - 60 * 1000L;
        // launch() takes the launcher activity through resume, so any start it makes during create
        // is already queued.
        Activity launcher = app.launch();
        System.out.println(AppRule.screen(launcher));
        assertTrue(launcher instanceof HActivity);
        assertTrue(launcher.isFinishing());

        SplashActivity splash = app.next(SplashActivity.class);
        // The splash asks for storage on its own. Only the request is checked here; the grant
        // comes from AppRule in the next step.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        app.grantStorageAndWaitForStart(splash);
        System.out.println(AppRule.screen(splash));
        View start = splash.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertTrue(start.isEnabled());
        // The agreement text toggles the start button.
        View agreement = splash.findViewById(R.id.tv_agree_service);
        // Each click flips the state. Two clicks return the button to enabled, which the later
        // start click needs.
        agreement.performClick();
        assertFalse(start.isEnabled());
        // Idling between the clicks lets any work posted by the toggle run before the next click.
        app.idle(10);
        agreement.performClick();
        assertTrue(start.isEnabled());
        app.idle(10);

        start.performClick();
        MainActivity main = app.next(MainActivity.class);
        System.out.println(AppRule.screen(main));
        // Finishing the splash keeps it out of the back stack once the main screen is up.
        assertTrue(splash.isFinishing());
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tab_fit)).getTabCount());
    }
}
