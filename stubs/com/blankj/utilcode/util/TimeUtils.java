// Replaces AndroidUtilCode's TimeUtils: whether a time falls on today.
package com.blankj.utilcode.util;

import java.util.Calendar;

public final class TimeUtils {

    /**
     * True when millis is on the current calendar day in the default time zone.
     */
    public static boolean isToday(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(millis);
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
