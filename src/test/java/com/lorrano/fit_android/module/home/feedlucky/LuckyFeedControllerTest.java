/*
 * Tests the gift button on the main screen. A tap adds a balloon overlay to the window's decor
 * view while an ad loads. The overlay goes away either when the ad activity opens or when loading
 * gives up, and in that case a failure dialog follows. Choreographer frames stay paused so that
 * idles don't finish the animations, and AdStrategy's failing switch is static, so the test always
 * turns it back off.
 */
package com.lorrano.fit_android.module.home.feedlucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.MainActivity;
import com.obviro.libad.ad.AdStrategy;
import com.obviro.libad.core.OAdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Feel lucky, the gift on the training tab: balloons rise while an ad loads. */
@RunWith(RobolectricTestRunner.class)
public class LuckyFeedControllerTest {
    @Rule
    public final AppRule app = new AppRule();

    /** The balloon overlay on the activity's window, or null. */
    private static FeelLuckyView balloons(Activity activity) {
        // Only direct children of the decor view are searched.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof FeelLuckyView) {
                return (FeelLuckyView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void balloonsRiseUntilTheAdShows() throws Exception {
        MainActivity main = app.startToMain();
        // Frames run only as the clock moves on, so an idle does not run the balloons' animations out.
        ShadowChoreographer.setPaused(true);
        main.findViewById(R.id.iv_home_gift).performClick();
        // The balloons come from a thread of their own, one each 100 ms.
        Thread.sleep(350);
        app.idle(50);
        assertTrue(balloons(main).getChildCount() > 0);

        // Opening the ad activity removes the overlay.
        app.next(OAdActivity.class);
        assertNull(balloons(main));
    }

    @Test
    public void withNoAdTheBalloonsEndAndTheFailureShowsForFiveSeconds() throws Exception {
        MainActivity main = app.startToMain();
        ShadowChoreographer.setPaused(true);
        AdStrategy.setLoadFailing(true);
        try {
            main.findViewById(R.id.iv_home_gift).performClick();
            // At 9900 ms the balloons are still up; 100 ms later, at 10 seconds, they are gone and
            // the failure dialog shows.
            app.idle(9900);
            assertTrue(balloons(main) != null);
            app.idle(100);
            assertNull(balloons(main));
            Dialog failure = ShadowDialog.getLatestDialog();
            assertTrue(failure.isShowing());
            assertEquals("No luck this time, try again later.",
                    ((TextView) failure.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
            app.idle(5000);
            assertTrue(!failure.isShowing());
        } finally {
            // Runs even when an assertion fails, so later tests load ads normally.
            AdStrategy.setLoadFailing(false);
        }
    }
}
