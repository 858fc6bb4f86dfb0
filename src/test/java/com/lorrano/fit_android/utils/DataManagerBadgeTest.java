/*
 * Writes training records and lesson-end times, then reads back the badge levels DataManager works
 * out. Record badges come from rows written through the DAO. The continuous badge comes from
 * recordContinousDays, which reads the clock the test sets through SystemClock. Each lessonEndsAt
 * call moves the clock, records one lesson end and returns streak and badge as text, so the
 * asserts read as a log of lesson ends.
 */
package com.lorrano.fit_android.utils;

import static java.util.Calendar.APRIL;
import static java.util.Calendar.FEBRUARY;
import static java.util.Calendar.JANUARY;
import static java.util.Calendar.JUNE;
import static java.util.Calendar.MARCH;
import static java.util.Calendar.MAY;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import app.base.DatabaseHelper;

import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.model.TrainLessonModel;

import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The badge levels DataManager works out from the training records and the lesson ends. Its
 * package is instrumented, so its clock is Robolectric's, which a test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lorrano.fit_android.utils")
public class DataManagerBadgeTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void badgeValuesAreTheHighestLevelReached() throws Exception {
        DataManager data = DataManager.getInstance();
        // With no records, both badge values are 0.
        assertEquals(0, data.getBadgeAccmulationDays(app.app()));
        assertEquals(0, data.getBadgeCalories(app.app()));

        // 2 days and 220 kcal: between the first two levels of each
        addLesson(10000001, 1);
        addLesson(10000005, 2);
        assertEquals(1, data.getBadgeAccmulationDays(app.app()));
        assertEquals(100, data.getBadgeCalories(app.app()));

        // 31 days and 4077 kcal: past the last levels
        for (int day = 3; day <= 31; day++) {
            // The first two days give 220 kcal, and 29 more records of 133 make 4077. Both values
            // stop at the highest level, 30 days and 1000 kcal.
            addLesson(10000001, day);
        }
        assertEquals(30, data.getBadgeAccmulationDays(app.app()));
        assertEquals(1000, data.getBadgeCalories(app.app()));
    }

    /** Streak and continuous badge, as "days/badge", after each lesson end. */
    @Test
    public void continuousBadgeKeepsTheBestLevelReached() {
        assertEquals("1/0", lessonEndsAt(JANUARY, 5, 10));
        assertEquals("2/0", lessonEndsAt(JANUARY, 6, 10));
        // The badge first rises at a streak of 3. A second end on the same day adds nothing, and a
        // gap sets the streak back to 1 while the badge keeps 3.
        assertEquals("3/3", lessonEndsAt(JANUARY, 7, 10));
        assertEquals("3/3", lessonEndsAt(JANUARY, 7, 18));
        assertEquals("4/3", lessonEndsAt(JANUARY, 8, 10));
        assertEquals("1/3", lessonEndsAt(JANUARY, 12, 10));
    }

    /** Across a month end a lesson on the day after the last one goes on with the streak. */
    @Test
    public void streakCrossesAMonthEndOnTheNextDay() {
        // The streak follows calendar days, not elapsed hours. Ends 38 hours apart on consecutive
        // days carry on, while ends 25 hours apart with a day between them restart at 1.
        assertEquals("1/0", lessonEndsAt(JANUARY, 31, 20));
        assertEquals("2/0", lessonEndsAt(FEBRUARY, 1, 10));
        // a month later on the same day of the month
        assertEquals("1/0", lessonEndsAt(MARCH, 1, 10));
        assertEquals("2/0", lessonEndsAt(MARCH, 2, 10));
        assertEquals("1/0", lessonEndsAt(APRIL, 3, 10));
        // the next day, 38 hours later
        assertEquals("1/0", lessonEndsAt(APRIL, 30, 8));
        assertEquals("2/0", lessonEndsAt(MAY, 1, 22));
        // a day skipped, though within 25 hours
        assertEquals("1/0", lessonEndsAt(MAY, 30, 23));
        assertEquals("1/0", lessonEndsAt(JUNE, 1, 0));
    }

    private String lessonEndsAt(int month, int day, int hour) {
        // GregorianCalendar months are zero-based, like the Calendar constants passed in; the time
        // is taken in the default time zone.
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(2027, month, day, hour, 0).getTimeInMillis());
        DataManager.getInstance().recordContinousDays();
        return DataManager.getInstance().getContinuousDays() + "/" + DataManager.getInstance().getBadgeContinuousDays();
    }

    private void addLesson(int lessonId, int dayOfJanuary) throws Exception {
        // %02d pads the day to two digits, so 5 becomes 05.
        String date = String.format("2027-01-%02d", dayOfJanuary);
        DatabaseHelper.getInstance(app.app()).getDao(TrainLessonModel.class).create(new TrainLessonModel(lessonId, date));
    }
}
