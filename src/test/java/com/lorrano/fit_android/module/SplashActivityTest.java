/*
 * Checks a returning user's splash. Here the app's stored install time is set to an hour before
 * the test, so the splash shows its bottom text and close button rather than the first-start path.
 * If an ad loads, the interstitial shows at about 100 ms, closes itself within another 2.1 s, and
 * leaves the main screen behind. If loading fails, either the 4 s countdown or the close button
 * opens the main screen.
 */
package com.lorrano.fit_android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.core.OAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A returning user's splash: the interstitial, the text fade and the close countdown. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void installedAnHourAgo() {
        // This runs before launch, so the splash reads an install time one hour old.
        app.app().getSharedPreferences("user_info_cache", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - 3600 * 1000L).commit();
    }

    @After
    public void adsLoadAgain() {
        // AdStrategy's failing switch is static, so it is turned off after each test to keep later
        // tests loading ads.
        AdStrategy.setLoadFailing(false);
    }

    @Test
    public void interstitialClosesToTheMainScreen() throws Exception {
        app.launch();
        SplashActivity splash = app.next(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.group_bottom_text).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_close).getVisibility());
        // 100 ms is enough time for the interstitial to be started.
        app.idle(100);

        OAdActivity ad = app.next(OAdActivity.class);
        // After 2.1 s the interstitial has finished on its own, with no click.
        app.idle(2100);
        assertTrue(ad.isFinishing());
        app.next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdTheCountdownOrTheCloseButtonOpensTheMainScreen() throws Exception {
        AdStrategy.setLoadFailing(true);
        app.launch();
        SplashActivity splash = app.next(SplashActivity.class);
        // With ads failing, 4.1 s runs out the countdown and the main screen is opened.
        app.idle(4100);
        app.next(MainActivity.class);

        // The same application is launched a second time, and the splash is shown again.
        app.launch();
        splash = app.next(SplashActivity.class);
        app.idle(100);
        // The close button skips the rest of the countdown.
        splash.findViewById(R.id.iv_close).performClick();
        app.next(MainActivity.class);
    }
}
