// Plain stand-in for the maker's statistics reporter: logs the event and sends nothing.
package com.obviro.statistic;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class StatisticReporter {

    public static void report(Context context, String event, String... args) {
        Log.d("StatisticReporter", event + " " + Arrays.toString(args));
    }
}
