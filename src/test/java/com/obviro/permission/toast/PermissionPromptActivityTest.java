/*
 * Checks under Robolectric that a prompt from showPrompt with duration 1000 shows an icon
 * drawable, finishes only once that duration has passed, and finishes at once on a touch.
 */
package com.obviro.permission.toast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lorrano.fit_android.AppRule;
import com.obviro.permission.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prompt shows the app's icon and closes after its duration or on a touch. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void showsTheIconAndClosesAfterItsDurationOrOnATouch() {
        PermissionPromptActivity.showPrompt(app.app(), 1000);
        PermissionPromptActivity prompt = app.next(PermissionPromptActivity.class);
        assertNotNull(((ImageView) prompt.findViewById(R.id.guide_icon)).getDrawable());
        // The two idle calls add up to showPrompt's 1000, so the prompt must be open at 900 and
        // finishing at 1000.
        app.idle(900);
        assertFalse(prompt.isFinishing());
        app.idle(100);
        assertTrue(prompt.isFinishing());

        PermissionPromptActivity.showPrompt(app.app(), 1000);
        prompt = app.next(PermissionPromptActivity.class);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (10, 10) is sent, with no ACTION_UP, and that alone must finish
        // the prompt.
        prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(prompt.isFinishing());
    }
}
