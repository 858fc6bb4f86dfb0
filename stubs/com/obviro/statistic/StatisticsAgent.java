// Plain stand-in for the maker's statistics agent: logs the event and sends nothing.
package com.obviro.statistic;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class StatisticsAgent {

    public static void uploadEvent(Context context, String event, String... args) {
        Log.d("StatisticsAgent", event + " " + Arrays.toString(args));
    }
}
