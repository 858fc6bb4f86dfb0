/*
 * Checks the rules behind the lesson list, the player and the lesson end, using the app that
 * AppRule provides. The helpers work on the app's ORMLite tables. setStatus rewrites one lesson
 * row, record adds training records, and endOf opens the lesson-end screen and returns the
 * activity it started. Each test first shapes those rows and then reads DataManager or the screen.
 * The ordering, time-format and action-order rules are tested on plain objects, with no database.
 */
package com.lorrano.fit_android.module.home.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.base.DatabaseHelper;

import com.j256.ormlite.dao.Dao;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.model.AchievementModel;
import com.lorrano.fit_android.model.ActionModel;
import com.lorrano.fit_android.model.Global;
import com.lorrano.fit_android.model.LessonPacketModel;
import com.lorrano.fit_android.model.SelectLessonModel;
import com.lorrano.fit_android.model.TrainLessonModel;
import com.lorrano.fit_android.utils.AppUtils;
import com.lorrano.fit_android.utils.DataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** The rules that the lesson list, the player and the lesson end rest on. */
@RunWith(RobolectricTestRunner.class)
public class TrainingRulesTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Lesson ids as they are loaded into the lesson table; the tests read the counters and the
     * next lesson by these ids.
     */
    private static final int WEIGHT_LOSS = 10000001;
    private static final int DAILY_AWAKENING = 10000003;

    private Dao<SelectLessonModel, Integer> lessons() throws Exception {
        return DatabaseHelper.getInstance(app.app()).getDao(SelectLessonModel.class);
    }

    /**
     * Loads the row, changes it and writes it back; queryForId returns null for a missing id, so
     * the lesson must exist. The last train date is stamped with the current time as well, so the
     * status reads as set today.
     */
    private void setStatus(int lessonId, int status) throws Exception {
        SelectLessonModel lesson = lessons().queryForId(lessonId);
        lesson.setStatus(status);
        lesson.setLastTrainDate(System.currentTimeMillis());
        lessons().update(lesson);
    }

    /**
     * Writes separate records for one lesson and date. The counters count records for totals and
     * distinct dates for days, so several records on one date add exercises but no day.
     */
    private void record(int lessonId, String date, int times) throws Exception {
        Dao<TrainLessonModel, Integer> records = DatabaseHelper.getInstance(app.app()).getDao(TrainLessonModel.class);
        for (int i = 0; i < times; i++) {
            records.create(new TrainLessonModel(lessonId, date));
        }
    }

    /**
     * Every test passes a null second argument; app.next returns the activity that start launched.
     */
    private TrainEndActivity endOf(int lessonId, int position) {
        TrainEndActivity.start(DataManager.getInstance().getTargetLessonPacket(lessonId), null, position);
        return app.next(TrainEndActivity.class);
    }

    /**
     * Builds a detached lesson with only its length and done days set, which is all compareTo
     * reads.
     */
    private static SelectLessonModel lesson(int days, int daysDone) {
        SelectLessonModel lesson = new SelectLessonModel();
        lesson.setLessonDays(days);
        lesson.setLessonLastingDay(daysDone);
        return lesson;
    }

    @Test
    public void lessonsWhoseDaysAreAllDoneSortLast() {
        SelectLessonModel open = lesson(30, 3);
        SelectLessonModel done = lesson(30, 30);
        SelectLessonModel otherOpen = lesson(7, 0);
        // compareTo looks only at whether all days are done. Done against open gives 1, the
        // reverse gives -1, and two open lessons give 0 whatever their lengths. Collections.sort
        // is stable, so done moves to the end while open and otherOpen keep their input order.
        assertEquals(1, done.compareTo(open));
        assertEquals(-1, open.compareTo(done));
        assertEquals(0, open.compareTo(otherOpen));
        List<SelectLessonModel> list = new ArrayList<>(Arrays.asList(done, open, otherOpen));
        Collections.sort(list);
        assertEquals(Arrays.asList(open, otherOpen, done), list);
    }

    @Test
    public void remainingTimeIsShownAsMinutesAndSeconds() {
        // The argument is minutes with a fraction, and the fraction becomes seconds. So 1.5 gives
        // 1 minute 30 seconds, 0.1 gives 6 seconds, and 14 less 5/60 gives 13:55, each part padded
        // to two digits.
        assertEquals("14:00", AppUtils.formatHoursMinutes(14f));
        assertEquals("01:30", AppUtils.formatHoursMinutes(1.5f));
        assertEquals("00:06", AppUtils.formatHoursMinutes(0.1f));
        assertEquals("13:55", AppUtils.formatHoursMinutes(14f - 5 / 60f));
        // 59.994 seconds round to a whole minute.
        assertEquals("03:00", AppUtils.formatHoursMinutes(2.9999f));
    }

    @Test
    public void lessonActionsFollowTheActionSort() {
        LessonPacketModel packet = Global.gson.fromJson("{\"lessonId\": 1, \"actionSort\": \"3,1,3,9\", \"actionDataList\": "
                + "[{\"id\": 1, \"name\": \"a\"}, {\"id\": 2, \"name\": \"b\"}, {\"id\": 3, \"name\": \"c\"}]}", LessonPacketModel.class);
        // updateLessonData rebuilds actionDataList from actionSort in place, so the list is read
        // after the call.
        packet.updateLessonData();
        List<String> names = new ArrayList<>();
        for (ActionModel action : packet.actionDataList) {
            names.add(action.getName());
        }
        // Repeats stay, an action not in the sort is dropped, an unknown id is skipped.
        assertEquals(Arrays.asList("c", "a", "c"), names);
    }

    @Test
    public void countersAddUpTheRecordsAndTheNextLessonSkipsTheCurrentAndTodaysDone() throws Exception {
        DataManager data = DataManager.getInstance();
        record(WEIGHT_LOSS, "2026-01-01", 1);
        record(WEIGHT_LOSS, "2026-01-02", 1);
        record(DAILY_AWAKENING, "2026-01-02", 1);
        // Three records on two distinct dates, so days counts distinct dates and exercises counts
        // records. Actions, calories and minutes are summed per record from the lesson's loaded
        // values: 18, 133 and 14 for each Weight Loss record, and 14, 68 and 7 for the Daily
        // Awakening one.
        assertEquals(2, data.getAccumulationDays(app.app()));
        assertEquals(3, data.getTotalExercises(app.app()));
        assertEquals(18 + 18 + 14, data.getTotalActions(app.app()));
        assertEquals(133 + 133 + 68, data.getCalories(app.app()));
        assertEquals(14 + 14 + 7, data.getWorkoutTime(app.app()));
        // A record of a lesson that is not in the loaded list adds no time or calories.
        record(20990001, "2026-01-02", 1);
        assertEquals(133 + 133 + 68, data.getCalories(app.app()));
        assertEquals(14 + 14 + 7, data.getWorkoutTime(app.app()));

        // With DAILY_AWAKENING passed as the current lesson, the next one is 20020001. Once
        // DAILY_AWAKENING is finished with today's date, even a call with -1 passes it by.
        assertEquals(DAILY_AWAKENING, data.getNextLesson(-1).getId());
        assertEquals(20020001, data.getNextLesson(DAILY_AWAKENING).getId());
        setStatus(DAILY_AWAKENING, SelectLessonModel.STATUS_FINISHED);
        assertEquals(20020001, data.getNextLesson(-1).getId());
        // A loaded lesson without a row is passed over.
        lessons().deleteById(20020001);
        assertEquals(20040001, data.getNextLesson(-1).getId());
    }

    @Test
    public void eachCallUnlocksTheLowestReachedBadgeOfEachType() throws Exception {
        DataManager data = DataManager.getInstance();
        Dao<AchievementModel, Integer> badges = DatabaseHelper.getInstance(app.app()).getDao(AchievementModel.class);
        // 2 days, 9 * 133 = 1197 kcal and 126 minutes.
        record(WEIGHT_LOSS, "2026-01-01", 4);
        record(WEIGHT_LOSS, "2026-01-02", 5);
        // Nine Weight Loss records give 9 × 133 = 1197 kcal and 9 × 14 = 126 minutes. One call
        // unlocks at most one level per type: 401 but not yet 402, while type 2 gets nothing.
        data.updateAchieveModel();
        assertEquals(1, badges.queryForId(101).getIsAchieve());
        assertEquals(0, badges.queryForId(102).getIsAchieve());
        assertEquals(0, badges.queryForId(201).getIsAchieve());
        assertEquals(1, badges.queryForId(301).getIsAchieve());
        assertEquals(1, badges.queryForId(401).getIsAchieve());
        assertEquals(0, badges.queryForId(402).getIsAchieve());
        // The newly unlocked badge is marked for its dialog.
        assertEquals(1, badges.queryForId(401).getShowDialog());
        // Two more calls step each type on. Type 3 stops at 302, and type 4 has reached 403 by the
        // third call.
        data.updateAchieveModel();
        data.updateAchieveModel();
        // 60 minutes reached, a day (1440 minutes) not.
        assertEquals(1, badges.queryForId(302).getIsAchieve());
        assertEquals(0, badges.queryForId(303).getIsAchieve());
        assertEquals(1, badges.queryForId(403).getIsAchieve());
    }

    @Test
    public void lessonEndCountsDownToTheNextLessonOrEndsTheDay() throws Exception {
        // With no lesson paused, no dialog opens. The countdown runs out within 20 seconds of
        // looper time, finishes the screen and opens the player on the same lesson getNextLesson
        // gives.
        TrainEndActivity end = endOf(WEIGHT_LOSS, 1);
        assertNull(ShadowDialog.getLatestDialog());
        app.idle(20000);
        assertTrue(end.isFinishing());
        Intent next = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(TrainMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DAILY_AWAKENING, ((SelectLessonModel) next.getSerializableExtra("lesson_data")).getId());

        // With the next lesson paused, the countdown's end shows the continue alert.
        setStatus(DAILY_AWAKENING, SelectLessonModel.STATUS_PAUSE);
        end = endOf(WEIGHT_LOSS, 1);
        // At zero the continue alert shows once; closed, it stays closed when the screen returns.
        app.idle(20000);
        assertTrue(ContiuneAlertFragment.getInstance().isVisible());
        end.onBackPressed();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(end);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(end);
        app.idle(100);
        assertFalse(ContiuneAlertFragment.getInstance().isVisible());
        // Next and then Start restart the paused lesson: the player gets DAILY_AWAKENING with its
        // status set back to STATUS_IDEL.
        end.findViewById(R.id.layout_next).performClick();
        app.idle(100);
        end.findViewById(R.id.layout_start).performClick();
        SelectLessonModel restarted = (SelectLessonModel) shadowOf(app.app()).getNextStartedActivity().getSerializableExtra("lesson_data");
        assertEquals(DAILY_AWAKENING, restarted.getId());
        assertEquals(SelectLessonModel.STATUS_IDEL, restarted.getStatus());

        // With every lesson finished today there is no next lesson. The screen shows the
        // end-of-day message with an OK button, and back leaves with finishAll set.
        for (SelectLessonModel lesson : lessons().queryForAll()) {
            setStatus(lesson.getId(), SelectLessonModel.STATUS_FINISHED);
        }
        end = endOf(WEIGHT_LOSS, 1);
        assertEquals("Well done! All lessons for today are finished.", ((TextView) end.findViewById(R.id.text_finish)).getText().toString());
        assertEquals("OK", ((TextView) end.findViewById(R.id.text_btn)).getText().toString());
        end.findViewById(R.id.img_back).performClick();
        assertTrue(shadowOf(app.app()).getNextStartedActivity().getBooleanExtra("finishAll", false));
        // With no interstitial to show, OK leaves the same way.
        end = endOf(WEIGHT_LOSS, 1);
        end.findViewById(R.id.layout_next).performClick();
        assertTrue(end.isFinishing());
        assertTrue(shadowOf(app.app()).getNextStartedActivity().getBooleanExtra("finishAll", false));
    }
}
