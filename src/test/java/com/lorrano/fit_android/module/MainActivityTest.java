/*
 * Checks the main screen after a first start: how its tabs, pager and buttons work, when the
 * overlay prompt appears, and when the guide rating dialog shows. Each test starts the app through
 * AppRule, then controls install age, buyer status and stored flags by writing straight into the
 * app's SharedPreferences files before opening MainActivity again. Every start that a test does
 * not check must be popped from the queue of started activities, or AppRule.next would fail on the
 * wrong class.
 */
package com.lorrano.fit_android.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.base.DatabaseHelper;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.module.home.train.ContiuneAlertFragment;
import com.lorrano.fit_android.module.home.train.TrainSettingActivity;
import com.obviro.libad.core.OAdActivity;
import com.obviro.permissionlib.PermissionRequestActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * On a first start the main screen queues the overlay permission prompt, as
     * overlayPromptAtMostOnceADayInEvenInstallPeriods asserts. Popping it here lets later next()
     * calls see the starts that follow.
     */
    private void skipOverlayPrompt() {
        shadowOf(app.app()).getNextStartedActivity();
    }

    @Test
    public void tabsAndButtons() throws Exception {
        MainActivity main = app.startToMain();
        skipOverlayPrompt();
        TabLayout tabs = main.findViewById(R.id.tab_fit);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        View edit = main.findViewById(R.id.iv_edit_course);
        assertEquals(2, tabs.getTabCount());

        // Selecting tab 1 moves the pager to page 1, and the edit icon is shown only while page 0
        // is current.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, edit.getVisibility());
        // A swipe back to the first page selects its tab too.
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(0, tabs.getSelectedTabPosition());

        // The edit icon opens TrainSettingActivity with a plain start, so it goes into the
        // ordinary queue of started activities.
        edit.performClick();
        app.next(TrainSettingActivity.class);
        app.idle(10);

        main.findViewById(R.id.iv_more).performClick();
        // The more button starts its screen for a result, so the intent is read from the
        // for-result queue rather than the plain one.
        Intent more = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // Back from the more screen an interstitial loads, and shows as the main screen is in front.
        shadowOf(main).receiveResult(more, Activity.RESULT_OK, null);
        app.idle(10);
        app.next(OAdActivity.class);

        // The continue alert is closed by back before the screen is.
        SelectLessonModel lesson = DatabaseHelper.getInstance(main).getDao(SelectLessonModel.class).queryForAll().get(0);
        // The fragment is a singleton; AppRule nulls it after each test, so every test gets a new
        // one.
        ContiuneAlertFragment.getInstance().show(main, R.id.layout_root, lesson);
        app.idle(10);
        assertTrue(ContiuneAlertFragment.getInstance().isVisible());
        // The first back press only hides the alert, which is why the activity must still be
        // running afterwards.
        main.onBackPressed();
        app.idle(10);
        assertFalse(ContiuneAlertFragment.getInstance().isVisible());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void overlayPromptAtMostOnceADayInEvenInstallPeriods() throws Exception {
        app.startToMain();
        // The first start queues exactly one prompt, for PermissionRequestActivity.
        Intent prompt = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), prompt.getComponent().getClassName());
        // A second main screen on the same day queues nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app.app()).getNextStartedActivity());

        // In install days 24 to 47 no prompt shows, even on a day without one.
        installedDaysAgo(30);
        // Clearing this file removes anything the first start stored there, so only the 30-day
        // install age can be what stops the prompt.
        app.app().getSharedPreferences("app_base_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(app.app()).getNextStartedActivity());
    }

    @Test
    public void guideRatingOnTheSecondOpenForABuyChannelUserUntilRated() throws Exception {
        // The buyer flag is written before the first start, so it is already set when MainActivity
        // is first opened.
        buyUser();
        app.startToMain();
        // The first open shows no rating dialog.
        assertNull(ratingDialog());
        // A second MainActivity counts as the second open, and that open shows the dialog.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ratingDialog());
        ratingDialog().dismiss();

        // A new intent carrying finishAll shows the dialog again while the user has not rated yet.
        second.get().onNewIntent(new Intent().putExtra("finishAll", true));
        assertNotNull(ratingDialog());
        ratingDialog().dismiss();
        // Once PK_RATE_ALREADY is true, the same new intent no longer shows the dialog.
        new com.aube.app_base.logic.PreferencesManager(app.app()).getBoolean("PK_RATE_ALREADY").set(true);
        second.get().onNewIntent(new Intent().putExtra("finishAll", true));
        assertNull(ratingDialog());
    }

    @Test
    public void guideRatingOnInstallDaySevenOnlyForABuyChannelUser() throws Exception {
        // Day seven alone is not enough: without the buyer flag, no dialog shows.
        installedDaysAgo(7);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ratingDialog());

        // Between the two opens the test clears app_base_preferences and sets the buyer flag, so
        // the dialog on the second open is tied to buyer status.
        app.app().getSharedPreferences("app_base_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        buyUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ratingDialog());
    }

    private void buyUser() {
        app.app().getSharedPreferences("buy_channel", Context.MODE_PRIVATE).edit().putBoolean("is_buy_user", true).commit();
    }

    private void installedDaysAgo(int days) {
        // The 24L makes the product a long. With int arithmetic, 30 days would be 2,592,000,000
        // ms, which is more than Integer.MAX_VALUE. The extra 60,000 ms puts the install one
        // minute past the day boundary. For example, 7 means 604,860,000 ms ago.
        app.app().getSharedPreferences("user_info_cache", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - days * 24L * 3600 * 1000 - 60000).commit();
    }

    /** The guide rating dialog when it is the latest dialog and showing. */
    private static Dialog ratingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only if it is showing and contains the rate button, so other dialogs
        // such as the interstitial's are ignored.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_rate) != null ? dialog : null;
    }
}
