/*
 * Empty body; the application passed in is not kept.
 */
package app.base.core.ext;

import android.app.Application;

/**
 * Nothing to start: the app has no crash reporting library.
 */
public class CrashInitializer {
    public static void init(Application app) {
    }
}
