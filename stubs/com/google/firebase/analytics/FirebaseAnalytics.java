// Plain stand-in for Firebase Analytics: the app only gets an instance; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics sInstance = new FirebaseAnalytics();

    /**
     * The context is ignored here, while Firebase uses it to set up its instance.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return sInstance;
    }
}
