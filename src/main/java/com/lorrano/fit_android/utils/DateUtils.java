/*
 * Day-difference helper that reads both instants in the default calendar.
 */
package com.lorrano.fit_android.utils;

import java.util.Calendar;

public class DateUtils {
    /**
     * 计算两个时间的月内日期（DAY_OF_MONTH）之差
     */
    public static int getDayOfMonthDiff(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        int day1 = c1.get(Calendar.DAY_OF_MONTH);
        int day2 = c2.get(Calendar.DAY_OF_MONTH);

        // Only the day field is compared, so months are ignored. For example, 31 Jan to 1 Feb
        // yields -30.
        return day2 - day1;
    }
}
