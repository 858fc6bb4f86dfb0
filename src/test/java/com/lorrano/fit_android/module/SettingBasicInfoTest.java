/*
 * Checks the basic info entry screen. It tests the age and gender pickers, the Next button's
 * checks, Skip, and that the screen survives being recreated. A picker counts as chosen only once
 * it has been opened and confirmed. Until both have been, Next shows a toast naming whichever is
 * still missing and starts nothing. Once both are chosen, or when Skip is pressed, the screen
 * opens MainActivity and finishes.
 */
package com.lorrano.fit_android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Basic info entry: the age and gender pickers, next and skip. */
@RunWith(RobolectricTestRunner.class)
public class SettingBasicInfoTest {
    @Rule
    public final AppRule app = new AppRule();

    private SettingBasicInfoActivity open() {
        // An explicit intent is passed so the activity is built with a real intent, as it would be
        // when started by another screen.
        return Robolectric.buildActivity(SettingBasicInfoActivity.class,
                new Intent(app.app(), SettingBasicInfoActivity.class)).setup().get();
    }

    /** Opens a picker and confirms it as it stands. */
    private void pick(SettingBasicInfoActivity screen, int row) {
        screen.findViewById(row).performClick();
        PopupWindow popup = shadowOf(app.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Confirming closes the popup, and whatever value the wheel shows is written back to the
        // row.
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(popup.isShowing());
    }

    private static String text(SettingBasicInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void nextOpensTheMainScreenOnceBothPickersWereOpened() {
        SettingBasicInfoActivity screen = open();
        // These are the texts shown before any picker has been opened, so pressing Next now counts
        // as no choice at all.
        assertEquals("18-22", text(screen, R.id.tv_age));
        assertEquals("Famale", text(screen, R.id.tv_gender));
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("Please check the age or gender!", ShadowToast.getTextOfLatestToast());

        pick(screen, R.id.rl_select_age);
        // Confirming without moving the wheel still changes the row: from 18-22 to 31-40. The text
        // shown at first is not the wheel's starting value.
        assertEquals("31-40", text(screen, R.id.tv_age));
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("Please check the gender!", ShadowToast.getTextOfLatestToast());
        // Next, with only age chosen, shows a toast and starts nothing.
        assertNull(shadowOf(app.app()).getNextStartedActivity());

        pick(screen, R.id.rl_select_gender);
        assertEquals("Male", text(screen, R.id.tv_gender));
        screen.findViewById(R.id.tv_next).performClick();
        app.next(MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecreatedScreenKeepsOneEntryPage() {
        ActivityController<SettingBasicInfoActivity> screen = Robolectric.buildActivity(SettingBasicInfoActivity.class,
                new Intent(app.app(), SettingBasicInfoActivity.class)).setup();
        // The page must not be added twice when the activity is recreated, or the container would
        // hold two children.
        screen.recreate();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void genderAloneAsksForTheAgeAndSkipOpensTheMainScreen() {
        SettingBasicInfoActivity screen = open();
        pick(screen, R.id.rl_select_gender);
        screen.findViewById(R.id.tv_next).performClick();
        assertEquals("Please check the age!", ShadowToast.getTextOfLatestToast());

        // Skip opens the main screen even though the age check failed.
        screen.findViewById(R.id.tv_skip).performClick();
        app.next(MainActivity.class);
        assertTrue(screen.isFinishing());
    }
}
