/*
 * Shows the permission list dialog on a bare AppCompatActivity, closes it with its close icon,
 * then dismisses it once more and checks that nothing changes.
 */
package com.lorrano.fit_android.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The permission list dialog: made on a screen, shown, closed by its button, dismissed again. */
@RunWith(RobolectricTestRunner.class)
public class PermissionListRequestDialogTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void closeButtonDismissesAndASecondDismissIsHarmless() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to attach to.
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PermissionListRequestDialog dialog = new PermissionListRequestDialog(screen);
        dialog.show();
        app.idle(10);
        assertTrue(dialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        // The click's debouncing lets the next click through once the looper runs.
        app.idle(10);
        assertFalse(dialog.isShowing());
        // A dismiss on a closed dialog leaves it closed and does not throw.
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
