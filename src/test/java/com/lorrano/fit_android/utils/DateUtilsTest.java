/*
 * Pins how DateUtils.getDayOfMonthDiff compares two times: it subtracts their days of the month
 * and ignores hours, months and years.
 */
package com.lorrano.fit_android.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The once-a-day overlay prompt on the main screen shows only when this difference is above 0. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * clear() zeroes the minutes, seconds and milliseconds before set, so each time falls on the
     * hour; months are zero-based.
     */
    private static long time(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void dayOfMonthDiffComparesDaysOfTheMonthOnly() {
        assertEquals(0, DateUtils.getDayOfMonthDiff(time(2026, Calendar.MARCH, 5, 1), time(2026, Calendar.MARCH, 5, 23)));
        assertEquals(1, DateUtils.getDayOfMonthDiff(time(2026, Calendar.MARCH, 5, 23), time(2026, Calendar.MARCH, 6, 1)));
        // Across a month end the days of the month are subtracted as they are.
        assertEquals(-30, DateUtils.getDayOfMonthDiff(time(2026, Calendar.JANUARY, 31, 12), time(2026, Calendar.FEBRUARY, 1, 12)));
    }
}
