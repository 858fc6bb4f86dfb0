/*
 * Drives the app under Robolectric the way Android and a user would, and gives the tests one place
 * to launch it, reach the next screen, run time forward and read what a screen shows. Started
 * activities are read from the application's queue of started intents and then built with those
 * same intents. That means each next call consumes one queued start, in order, and a test must pop
 * or skip every start it is not checking. After each test, after() closes the database helper and
 * nulls the static singletons by reflection, so state from one test does not leak into the next
 * test's fresh application.
 */
package com.lorrano.fit_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.DatabaseHelper;
import app.base.NativeAdManager;

import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.module.SplashActivity;
import com.lorrano.fit_android.module.home.train.ContiuneAlertFragment;
import com.lorrano.fit_android.module.home.train.QuitLessonFragment;
import com.lorrano.fit_android.utils.DataManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as Android and a user do under Robolectric, and drops the app's singletons after
 * each test, so the next test's application starts afresh.
 */
public class AppRule extends ExternalResource {

    /**
     * Robolectric creates a new application for every test, so anything stored through it lasts
     * only for the current test.
     */
    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, and the clock with it, for the given time. */
    public void idle(long millis) {
        // With a paused main looper, idleFor moves the system clock forward and runs every posted
        // message that falls due inside the window. For example, idle(600) runs a step posted with
        // a 500 ms delay, but not one posted with a 700 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started, created and resumed as Android would. */
    public <T extends Activity> T next(Class<T> expected) {
        // This pops the oldest queued start, so two calls in a row return two different
        // activities, oldest first.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started; expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the popped intent lets the activity see the extras it was started with.
        // setup() then takes it through create, start, resume and visible, as a real launch would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Launches the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() throws ClassNotFoundException {
        // The package manager resolves the manifest's MAIN/LAUNCHER entry. Because of that, the
        // test follows whatever activity the manifest names, rather than a class written into the
        // test.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // asSubclass fails with ClassCastException if the manifest's launcher entry is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** A new user's splash: the storage permission is granted, then the start button rises. */
    public void grantStorageAndWaitForStart(SplashActivity splash) {
        // The grant is recorded before the callback below runs, so any permission check the splash
        // makes inside that callback already sees the permission as granted.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system's permission dialog, now answered, is no longer a started activity.
        shadowOf(app()).clearNextStartedActivities();
        // The splash's callback is called directly, because Robolectric shows no real system
        // dialog that could return the answer.
        splash.onRequestPermissionsResult(291, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // 600 ms gives the splash's delayed steps after the grant time to run, so the start button
        // is showing when this returns.
        idle(600);
    }

    /** From the launcher through a new user's splash to the main screen. */
    public MainActivity startToMain() throws ClassNotFoundException {
        // The launcher activity itself is not needed; only the splash it starts is.
        launch();
        SplashActivity splash = next(SplashActivity.class);
        grantStorageAndWaitForStart(splash);
        splash.findViewById(R.id.btn_start).performClick();
        MainActivity main = next(MainActivity.class);
        // A short idle lets the main screen's posted first-frame work run before the test touches
        // it.
        idle(100);
        return main;
    }

    /** The activity's name and the texts a user sees on it. */
    public static String screen(Activity activity) {
        // The result looks like "MainActivity: [Fit] [Start]": the class name, then each visible
        // non-empty text in brackets, in depth-first view order.
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Both INVISIBLE and GONE views are skipped, and so is every view below them, because the
        // method returns before it reaches any children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Override
    protected void after() {
        // The database helper is closed before its field is nulled. This way the next test's
        // helper opens a new database instead of finding this test's connection still open.
        DataManager.getInstance().release();
        try {
            // The static fields are found by name. If one is renamed, getDeclaredField throws, and
            // the AssertionError below fails the test instead of letting state leak silently.
            Field helper = DatabaseHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            if (helper.get(null) != null) {
                ((DatabaseHelper) helper.get(null)).close();
            }
            clear(helper);
            clear(ContiuneAlertFragment.class.getDeclaredField("instance"));
            clear(QuitLessonFragment.class.getDeclaredField("instance"));
            clear(NativeAdManager.class.getDeclaredField("sInstance"));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The fields may be private, so access is opened first. Passing null as the target works
     * because the fields are static.
     */
    private static void clear(Field singleton) throws IllegalAccessException {
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
