/*
 * Calls getInstance for its side effect of creating the shared instance; the result is dropped.
 */
package app.base.core.ext;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Starts the analytics library.
 */
public class AnalyticsInitializer {
    public static void init(Application app) {
        FirebaseAnalytics.getInstance(app);
    }
}
