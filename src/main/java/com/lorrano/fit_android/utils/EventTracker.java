/*
 * Forwards analytics events to StatisticsAgent with the application context and logs the same
 * values at debug level. init must run before getInstance; until then getInstance logs an error
 * and returns null, which callers would dereference.
 */
package com.lorrano.fit_android.utils;

import android.content.Context;

import com.aube.utils.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorrano.fit_android.SFitApp;
import com.obviro.statistic.StatisticsAgent;

import java.text.MessageFormat;

public class EventTracker {
    private static final String TAG = "a";

    private static volatile EventTracker instance;

    private final FirebaseAnalytics firebaseAnalytics;

    private EventTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }


    /**
     * Each call replaces any earlier instance with a new one.
     */
    public static void init(Context context) {
        instance = new EventTracker(context);
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            LogUtils.e(TAG, "please invole init first");
        }
        return instance;
    }

    public void uploadEvent(String event, int resourceId, String arg1) {
        // resourceId is sent as its decimal string.
        StatisticsAgent.uploadEvent(SFitApp.getApp(), event, resourceId + "", arg1);
        LogUtils.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2}", event, resourceId, arg1));
    }

    public void uploadEventWithArgs(String event, int resourceId, String arg1, String arg2, String arg3) {
        StatisticsAgent.uploadEvent(SFitApp.getApp(), event, resourceId + "", arg1, arg2, arg3);
        LogUtils.d(TAG, MessageFormat.format("upload event to servcie:{0},resourceId:{1},data is :{2},arg2:{3},arg3:{4}", event, resourceId, arg1, arg2, arg3));
    }

    public void uploadEventWithArg(String event, String data) {
        // Sends data with an empty string as the extra argument.
        StatisticsAgent.uploadEvent(SFitApp.getApp(), event, data, "");
        LogUtils.d(TAG, MessageFormat.format("upload event to servcie:{0},arg1:{1}", event, data));
    }
}
