/*
 * Drives RatingDialog and GuideRatingDialog on the main screen with synthetic touches and clicks.
 * It then reads the button text, the intent each button starts, and the PK_RATE_ALREADY preference
 * that marks the user as rated. rate sends one touch-up at a star's centre, and click returns the
 * activity the button started. Each test calls showIfNeeded again at its end to check that a rated
 * user gets no further dialog.
 */
package com.lorrano.fit_android.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.aube.app_base.logic.PreferencesManager;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.module.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The rating dialogs: a star sweep, then a pick below five offers feedback and five the store. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @Rule
    public final AppRule app = new AppRule();

    /** Lifts a finger on the given star (1 to 5) of the dialog's rating bar. */
    private static void rate(Dialog dialog, int bar, int stars) {
        View view = dialog.findViewById(bar);
        // Each star takes a fifth of the width, so (stars − 0.5) / 5 lands mid-star; 3 stars lands
        // at half the width. Only an up event is sent.
        float x = view.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private boolean rated() {
        return new PreferencesManager(app.app()).getBoolean("PK_RATE_ALREADY").get();
    }

    private Intent click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        return shadowOf(app.app()).getNextStartedActivity();
    }

    @Test
    public void ratingDialogOffersFeedbackBelowFiveStars() throws Exception {
        MainActivity main = app.startToMain();
        // Paused frames make animations move only when a frame is run.
        ShadowChoreographer.setPaused(true);
        RatingDialog.showIfNeeded(main, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        app.idle(100);
        // Shown but with its sweep not yet run, a 3-star touch leaves the rate button hidden.
        rate(dialog, R.id.ratingbar_new, 3);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate_new).getVisibility());
        // Closing the dialog does not count as rated.
        dialog.findViewById(R.id.iv_rate_close).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(!rated());

        RatingDialog.showIfNeeded(main, 2);
        dialog = ShadowDialog.getLatestDialog();
        // With frames paused, each idle runs one frame: the two 800 ms sweeps end within 110.
        for (int i = 0; i < 110; i++) {
            app.idle(16);
        }
        rate(dialog, R.id.ratingbar_new, 3);
        assertEquals("Send feedback", ((Button) dialog.findViewById(R.id.btn_rate_new)).getText().toString());
        Intent feedback = click(dialog, R.id.btn_rate_new);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:feedback@mail.example", feedback.getDataString());
        assertEquals("Fit feedback v1.0", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(rated());
        // Once rated, showIfNeeded opens no further dialog, so the count stays at 2.
        RatingDialog.showIfNeeded(main, 1);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void guideRatingDialogOffersTheStoreForFiveStars() throws Exception {
        MainActivity main = app.startToMain();
        new GuideRatingDialog(main).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // After 3700 ms the hand hint is hidden.
        app.idle(3700);
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_hand).getVisibility());
        rate(dialog, R.id.ratingbar, 5);
        assertEquals("Rate 5 stars", ((Button) dialog.findViewById(R.id.btn_rate)).getText().toString());
        // A 5-star pick opens the app's store page, closes the dialog and marks the user as rated,
        // so the later showIfNeeded adds no dialog.
        Intent store = click(dialog, R.id.btn_rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
        assertTrue(!dialog.isShowing());
        assertTrue(rated());
        RatingDialog.showIfNeeded(main, 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
