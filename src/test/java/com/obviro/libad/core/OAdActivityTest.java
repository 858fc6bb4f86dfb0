/*
 * Opens the ad page the way the ad library does. An AdStrategy loads and shows an ad, and
 * Robolectric builds the intent that this starts into a live OAdActivity. The tests then watch the
 * ad container and whether the page is finishing. Looper time drives the timed closes, and the
 * wall clock drives the interstitial's back button.
 */
package com.obviro.libad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrano.fit_android.AppRule;
import com.obviro.libad.R;
import com.obviro.libad.ad.AdListener;
import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.ad.FullAdType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad page as the ad SDK opens it to show a full-screen or interstitial ad. */
@RunWith(RobolectricTestRunner.class)
public class OAdActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    private ActivityController<OAdActivity> started(FullAdType type) {
        AdStrategy ad = new AdStrategy(app.app(), 2579, type);
        ad.load(null, new AdListener());
        // The short idle lets load finish before show starts the page. Its intent is then taken
        // through create, start and resume.
        app.idle(10);
        ad.show();
        return Robolectric.buildActivity(OAdActivity.class, shadowOf(app.app()).getNextStartedActivity()).setup();
    }

    private OAdActivity show(FullAdType type) {
        return started(type).get();
    }

    private static FrameLayout container(OAdActivity page) {
        return (FrameLayout) page.findViewById(R.id.ad_container);
    }

    @Test
    public void fullScreenAdShowsUntilItsDisplayTimeOrUntilItCloses() {
        OAdActivity page = show(FullAdType.AppInner);
        assertEquals("Ad", ((TextView) container(page).getChildAt(0)).getText().toString());
        // The full-screen ad is still up at 4900 ms and gone by 5000 ms.
        app.idle(4900);
        assertFalse(page.isFinishing());
        app.idle(100);
        assertTrue(page.isFinishing());

        page = show(FullAdType.AppInner);
        // A tap on the ad closes the page and empties the container.
        container(page).getChildAt(0).performClick();
        app.idle(500);
        assertTrue(page.isFinishing());
        assertEquals(0, container(page).getChildCount());
    }

    @Test
    public void anEarlierPageClosingLeavesTheLaterPageItsAd() {
        ActivityController<OAdActivity> first = started(FullAdType.AppInner);
        OAdActivity second = show(FullAdType.AppInner);
        // Destroying the first page does not take the second page's ad with it.
        first.pause().stop().destroy();
        // A tap on the later page's ad still closes it.
        container(second).getChildAt(0).performClick();
        app.idle(500);
        assertTrue(second.isFinishing());
    }

    @Test
    public void interstitialClosesAfterTwoSecondsAndBackWorksAfterTwoSeconds() throws InterruptedException {
        OAdActivity page = show(FullAdType.Interstitial);
        // The interstitial adds no view to the container and closes at 2000 ms.
        assertEquals(0, container(page).getChildCount());
        app.idle(1900);
        assertFalse(page.isFinishing());
        app.idle(100);
        assertTrue(page.isFinishing());

        OAdActivity.startAdActivity(app.app(), null);
        page = app.next(OAdActivity.class);
        assertEquals(0, container(page).getChildCount());
        // Started with null, the page has no ad, and back does nothing before 2 s. Idling the
        // looper does not move the clock that the page times this with, hence the real sleep.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // The page times its 2 s with the wall clock.
        Thread.sleep(2000);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
