/*
 * Follows a user from the main screen's lesson list through the lesson page, the workout player
 * and the lesson end. Lessons come from the stored SelectLessonModel rows, and the tests check
 * both the screens and what the player writes back: status, last action, lesson records,
 * accumulated time and badges. The MediaPlayer shadow gets a provider before each test, and speech
 * only starts once speechStarts answers the player's TextToSpeech init. Activity hand-offs are
 * taken from Robolectric's started-intent queue, and returnTo stands in for Android bringing the
 * existing main screen back.
 */
package com.lorrano.fit_android.module.home.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.DatabaseHelper;

import com.blankj.utilcode.util.SPUtils;
import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.model.TrainLessonModel;
import com.lorrano.fit_android.module.MainActivity;
import com.lorrano.fit_android.utils.DataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The training jobs as a user reaches them from the main screen: the lesson list, the lesson page,
 * the workout player and the lesson end.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Every data source the player's MediaPlayer is given, in order; the sound count is checked
     * against it.
     */
    private final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void soundsPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                sounds.add(source);
                // Every source reports a 500 ms duration with no preparation delay, so the shadow
                // knows all the app's sounds.
                return new ShadowMediaPlayer.MediaInfo(500, 0);
            }
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling alone lays out nothing under Robolectric. A measure with unspecified size and
        // a layout at 1080 by 1920 make the list bind the row; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Dao<SelectLessonModel, Integer> lessons() throws Exception {
        return DatabaseHelper.getInstance(app.app()).getDao(SelectLessonModel.class);
    }

    /** The platform's speech engine answers the player's init. */
    private static ShadowTextToSpeech speechStarts() {
        // Takes the latest TextToSpeech created, so it must run after the player has built its
        // engine.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private TrainMainActivity openPlayerOfFirstLesson(MainActivity main) {
        row(main, R.id.listview_train, 0).performClick();
        // Lesson page first, then its start button opens the player.
        app.next(TrainStartActivity.class).findViewById(R.id.layer_start).performClick();
        return app.next(TrainMainActivity.class);
    }

    /** Skips to the last action with next and lets it run out. */
    private void playToTheEnd(TrainMainActivity player) {
        speechStarts();
        // Speech has started; after one second the loop skips forward until the next button hides
        // on the last action.
        app.idle(1000);
        while (player.findViewById(R.id.img_next_action).getVisibility() == View.VISIBLE) {
            player.findViewById(R.id.img_next_action).performClick();
        }
        // Long enough for the last action to run out and the lesson to end.
        app.idle(45000);
    }

    /** The app starts the main screen, and Android brings the single-task one back. */
    private void returnTo(MainActivity main) {
        // The app must have asked for the main screen; a pause and a resume then let it refresh.
        assertEquals(MainActivity.class.getName(), shadowOf(app.app()).getNextStartedActivity().getComponent().getClassName());
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        app.idle(100);
    }

    @Test
    public void lessonListShowsTheStoredLessonsWithTheAdAndOpensTheirPages() throws Exception {
        // Written before main starts, so the list is built with the ad row.
        app.app().getSharedPreferences("buy_channel", 0).edit().putBoolean("is_buy_user", true).commit();
        MainActivity main = app.startToMain();
        RecyclerView list = main.findViewById(R.id.listview_train);
        // All seven stored lessons are listed (a row is laid out only when scrolled into view),
        // with the ad after the first.
        assertEquals(8, list.getAdapter().getItemCount());
        // View type 2 is the ad row; once it is closed, position 1 holds a lesson of type 1.
        assertEquals(2, list.getAdapter().getItemViewType(1));
        View first = row(main, R.id.listview_train, 0);
        assertEquals("Weight Loss", text(first, R.id.text_title));
        assertEquals("14.0", text(first, R.id.text_time_number));
        assertEquals("133", text(first, R.id.text_kcal_num));
        assertEquals("Start", text(first, R.id.text_status));
        assertEquals("0", text(first, R.id.text_day_left));
        assertEquals("/30", text(first, R.id.text_day_right));
        assertEquals(0, ((ProgressBar) first.findViewById(R.id.train_progress)).getProgress());
        assertEquals("Chest Booster", text(row(main, R.id.listview_train, 7), R.id.text_title));
        // The header shows 0.0 minutes before any workout.
        assertEquals("0.0", text(main.findViewById(R.id.app_bar), R.id.train_min));

        row(main, R.id.listview_train, 1).findViewById(R.id.ad_close).performClick();
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(1));

        main.findViewById(R.id.imageView2).performClick();
        assertEquals(TrainSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(main, R.id.listview_train, 1).performClick();
        // The first click on this lesson starts an activity for a result and shows no dialog until
        // that result comes back canceled.
        ShadowActivity.IntentForResult firstTime = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0x1110, firstTime.requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(main).receiveResult(firstTime.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        row(main, R.id.listview_train, 1).performClick();
        ShadowActivity.IntentForResult plain = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric records a plain startActivity with request code -1, so the second click
        // opens the lesson directly, passing it and its list position.
        assertEquals(-1, plain.requestCode);
        assertEquals("7mins Daily Awakening", ((SelectLessonModel) plain.intent.getSerializableExtra("lesson")).getLessonName());
        assertEquals(1, plain.intent.getIntExtra("position", -1));
    }

    @Test
    public void lessonPageShowsTheLessonAndItsActionsAndStartsThePlayer() throws Exception {
        MainActivity main = app.startToMain();
        row(main, R.id.listview_train, 0).performClick();
        TrainStartActivity page = app.next(TrainStartActivity.class);
        View screen = page.getWindow().getDecorView();
        assertEquals("Weight Loss", text(screen, R.id.text_title));
        assertEquals("14.0", text(screen, R.id.text_mins_num));
        assertEquals("133", text(screen, R.id.text_kcal_num));
        assertEquals("18", text(screen, R.id.text_exercises));
        assertEquals("8 actions", text(screen, R.id.actionlist_size));
        TextView desc = page.findViewById(R.id.text_desc);
        page.findViewById(R.id.text_more).performClick();
        // More expands the description to 100 lines, and the arrow collapses it back to 4.
        assertEquals(100, desc.getMaxLines());
        page.findViewById(R.id.image_more).performClick();
        assertEquals(4, desc.getMaxLines());
        // Gives the icon time to load before its drawable is checked.
        app.idle(1000);
        assertNotNull(((ImageView) page.findViewById(R.id.img_icon)).getDrawable());

        View action = row(page, R.id.action_recyclerview, 0);
        assertEquals("30 sec", text(action, R.id.tv_action_time));
        action.performClick();
        TrainDetailActivity detail = app.next(TrainDetailActivity.class);
        // The detail screen shows the tapped action; a tap anywhere on it closes it.
        assertEquals(text(action, R.id.tv_action_name), text(detail.getWindow().getDecorView(), R.id.tv_action_name));
        assertNotNull(((ImageView) detail.findViewById(R.id.view_gif)).getDrawable());
        detail.findViewById(R.id.layout_root).performClick();
        assertTrue(detail.isFinishing());

        page.findViewById(R.id.layer_start).performClick();
        assertTrue(page.isFinishing());
        // The player is started through the application, with the whole lesson as an extra.
        Intent player = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(TrainMainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(10000001, ((SelectLessonModel) player.getSerializableExtra("lesson_data")).getId());

        row(main, R.id.listview_train, 0).performClick();
        page = app.next(TrainStartActivity.class);
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
        // Back on the lesson page also asks for the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerCountsDownSpeaksAndSavesItsPlaceOnQuit() throws Exception {
        MainActivity main = app.startToMain();
        TrainMainActivity player = openPlayerOfFirstLesson(main);
        View screen = player.getWindow().getDecorView();
        ShadowTextToSpeech tts = speechStarts();
        app.idle(1000);
        // One second after speech starts, the ready countdown reads 9 s.
        assertEquals("Ready in 9 s", text(screen, R.id.text_count_desc));
        assertEquals("01", text(screen, R.id.text_current_count));
        assertEquals("/18", text(screen, R.id.text_total_count));
        assertEquals("Scissor Jump", text(screen, R.id.text_name));
        assertNotNull(((ImageView) player.findViewById(R.id.view_gif)).getDrawable());
        app.idle(14000);
        assertEquals("[start, first action.  Scissor Jump, ready, 3, 2, 1]", tts.getSpokenTextList().toString());
        assertEquals("25 s", text(screen, R.id.text_sec));
        assertEquals(5, ((ProgressBar) player.findViewById(R.id.bar_time)).getProgress());
        // 15 seconds after the start, 10 went on the ready countdown, so the 30 sec action has 25
        // s left with progress 5, and 14:00 minus 5 s gives 13:55.
        assertEquals("13:55", text(screen, R.id.text_time));
        assertEquals(6, sounds.size());

        player.findViewById(R.id.img_stop_action).performClick();
        app.idle(1000);
        assertEquals(View.VISIBLE, player.findViewById(R.id.text_continue).getVisibility());
        // Stopping shows the continue label and places one ad in its container.
        assertEquals(1, ((ViewGroup) player.findViewById(R.id.layout_ad_container)).getChildCount());
        app.idle(5000);
        // The timer does not move while stopped.
        assertEquals("25 s", text(screen, R.id.text_sec));
        player.findViewById(R.id.layout_bottom).performClick();
        app.idle(1000);
        // A tap on the bottom area resumes; one second later the action shows 24 s.
        assertEquals("24 s", text(screen, R.id.text_sec));
        // Back pauses the action until the quit panel's continue, which goes on where it was.
        player.onBackPressed();
        app.idle(30000);
        player.findViewById(R.id.layout_continue).performClick();
        app.idle(100);
        assertEquals("23 s", text(screen, R.id.text_sec));
        // Leaving the app stops the voice but keeps it for the return.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(player);
        // Leaving the app stops the speech; the later resume must not have shut the engine down.
        assertTrue(tts.isStopped());
        ShadowInstrumentation.getInstrumentation().callActivityOnRestart(player);
        ShadowInstrumentation.getInstrumentation().callActivityOnStart(player);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(player);
        assertFalse(tts.isShutdown());

        player.findViewById(R.id.img_desc).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_desc).getVisibility());
        assertEquals("Scissor Jump", text(screen, R.id.text_desc_name));
        player.findViewById(R.id.layout_root).performClick();
        // A tap on the root hides the description panel again.
        assertEquals(View.INVISIBLE, player.findViewById(R.id.layout_desc).getVisibility());

        player.findViewById(R.id.img_next_action).performClick();
        player.findViewById(R.id.img_next_action).performClick();
        player.findViewById(R.id.img_pre_action).performClick();
        // Next twice from action 1 and back once gives action 2.
        assertEquals("02", text(screen, R.id.text_current_count));
        player.onBackPressed();
        app.idle(100);
        // Shown again while its host is still recorded, the panel still counts as shown.
        QuitLessonFragment.getInstance().show(player, R.id.layout_root, lessons().queryForId(10000001));
        // show is called on the shared instance while the player still hosts it, so the panel
        // stays visible.
        assertTrue(QuitLessonFragment.getInstance().isUserVisible());
        QuitLessonFragment.getInstance().hide();
        app.idle(100);
        player.onBackPressed();
        app.idle(100);
        player.findViewById(R.id.layout_continue).performClick();
        app.idle(100);
        // Continue removes the quit panel from the view tree and the stop button returns.
        assertNull(player.findViewById(R.id.layout_save));
        assertEquals(View.VISIBLE, player.findViewById(R.id.img_stop_action).getVisibility());
        player.onBackPressed();
        app.idle(100);
        player.findViewById(R.id.layout_save).performClick();
        assertTrue(player.isFinishing());
        assertEquals(2, lessons().queryForId(10000001).getStatus());
        // Save writes status 2 and the zero-based index 1 of action 02.
        assertEquals(1, lessons().queryForId(10000001).getLastActionIndex());

        returnTo(main);
        // The list reads the saved state.
        assertEquals("Paused", text(row(main, R.id.listview_train, 0), R.id.text_status));
        row(main, R.id.listview_train, 0).performClick();
        app.idle(100);
        // The continue panel on the main screen reopens the player at the saved action.
        main.findViewById(R.id.layout_continue).performClick();
        player = app.next(TrainMainActivity.class);
        // 14:00 minus the finished 30 sec first action leaves 13:30.
        assertEquals("13:30", text(player.getWindow().getDecorView(), R.id.text_time));
        speechStarts();
        app.idle(100);
        assertEquals("02", text(player.getWindow().getDecorView(), R.id.text_current_count));
        // Back pauses the ready countdown too.
        player.onBackPressed();
        app.idle(20000);
        player.findViewById(R.id.layout_continue).performClick();
        app.idle(100);
        // The ready countdown is held during the 20 s pause, so it still reads 8 s.
        assertEquals("Ready in 8 s", text(player.getWindow().getDecorView(), R.id.text_count_desc));
        player.onBackPressed();
        app.idle(100);
        player.findViewById(R.id.layout_dont_save).performClick();
        // Don't save stores status 1 instead of save's 2.
        assertEquals(1, lessons().queryForId(10000001).getStatus());
    }

    @Test
    public void anAdLoadingOverNoStoredLessonsLeavesTheListEmpty() throws Exception {
        // All lesson rows are removed before main starts.
        lessons().deleteBuilder().delete();
        MainActivity main = app.startToMain();
        // With no lessons the list is empty, without even the ad row.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.listview_train)).getAdapter().getItemCount());
    }

    @Test
    public void playerClosesWhenTheLessonIsMissing() {
        // Built with no intent, so the player has no lesson extra.
        ActivityController<TrainMainActivity> controller = Robolectric.buildActivity(TrainMainActivity.class).setup();
        assertTrue(controller.get().isFinishing());
        assertEquals("lesson is not exist", ShadowToast.getTextOfLatestToast());
        // Destroys the activity so that the test leaves none running.
        controller.destroy();
    }

    @Test
    public void lessonEndRecordsTheLessonShowsItsBadgesAndShares() throws Exception {
        MainActivity main = app.startToMain();
        TrainMainActivity player = openPlayerOfFirstLesson(main);
        playToTheEnd(player);
        assertTrue(player.isFinishing());
        SelectLessonModel lesson = lessons().queryForId(10000001);
        // After the last action the lesson has status 4 and one day of progress.
        assertEquals(4, lesson.getStatus());
        assertEquals(1, lesson.getLessonLastingDay());
        Dao<TrainLessonModel, Integer> records = DatabaseHelper.getInstance(app.app()).getDao(TrainLessonModel.class);
        // A lesson record dated today, in yyyy-MM-dd form, is written.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), records.queryForAll().get(0).getTrainDate());
        assertEquals(1, DataManager.getInstance().getContinuousDays());
        // trainTime holds the 14 minutes of this lesson.
        assertEquals(14f, SPUtils.getInstance().getFloat("trainTime", 0f), 0f);
        // One lesson gives the 1 day and 100 kcal levels, since 133 kcal passes 100 while 14
        // minutes is short of 30.
        assertTrue(AppRule.screen(main).contains("[2 medals won]"));

        // The end screen's start intent carries FLAG_ACTIVITY_NEW_TASK; peek leaves the intent in
        // the queue for app.next.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app.app()).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        TrainEndActivity end = app.next(TrainEndActivity.class);
        View screen = end.getWindow().getDecorView();
        assertEquals("You finished Weight Loss!", text(screen, R.id.text_finish));
        assertEquals("14.0", text(screen, R.id.text_mins_num));
        assertEquals("133", text(screen, R.id.text_kcal_num));
        assertEquals("18", text(screen, R.id.text_exercises));
        assertTrue(text(screen, R.id.text_btn).startsWith("Next lesson in "));
        // The end screen holds one native ad and shows a dialog over it.
        assertEquals(1, ((ViewGroup) end.findViewById(R.id.native_id_container)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        AchieveGoalActivity goal = app.next(AchieveGoalActivity.class);
        // The goal screen shows one badge per press of ok: first 1 day, then 100 kcal; the second
        // ok closes it.
        assertEquals("1 day", text(goal.getWindow().getDecorView(), R.id.tv_reware_name));
        goal.findViewById(R.id.btn_ok).performClick();
        assertEquals("100 kcal", text(goal.getWindow().getDecorView(), R.id.tv_reware_name));
        app.idle(100);
        goal.findViewById(R.id.btn_ok).performClick();
        assertTrue(goal.isFinishing());
        Dao<AchievementModel, Integer> badges = DatabaseHelper.getInstance(app.app()).getDao(AchievementModel.class);
        // After both are shown, badge record 401 has showDialog 0.
        assertEquals(0, badges.queryForId(401).getShowDialog());

        ResolveInfo imageApp = new ResolveInfo();
        imageApp.activityInfo = new ActivityInfo();
        imageApp.activityInfo.packageName = "com.example.photos";
        imageApp.activityInfo.name = "com.example.photos.Share";
        Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("image/*");
        // Registers an app that answers ACTION_SEND for images, so the share dialog has one
        // target.
        shadowOf(app.app().getPackageManager()).addResolveInfoForIntent(send, imageApp);
        // The storage permission was granted on the splash, so the aspect goes straight on.
        end.findViewById(R.id.img_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(1, ((RecyclerView) share.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Sharing writes exactly one image into the sFit folder of external storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "sFit").list().length);

        end.findViewById(R.id.img_back).performClick();
        assertTrue(end.isFinishing());
        // The default true makes a missing extra fail, so the main screen must be asked for with
        // finishAll false.
        assertEquals(false, shadowOf(app.app()).peekNextStartedActivity().getBooleanExtra("finishAll", true));
        returnTo(main);
        View header = main.findViewById(R.id.app_bar);
        // The header sums the finished lesson: 18 exercises, 133 kcal, 1 day and 14.0 minutes.
        assertEquals("18", text(header, R.id.train_exercises));
        assertEquals("133", text(header, R.id.train_kcal));
        assertEquals("1", text(header, R.id.train_day));
        assertEquals("14.0", text(header, R.id.train_min));
        View row = row(main, R.id.listview_train, 0);
        assertEquals("Done today", text(row, R.id.text_status));
        row.performClick();
        // A lesson done today opens nothing and only shows a toast.
        assertEquals("lesson is finished", ShadowToast.getTextOfLatestToast());
    }
}
