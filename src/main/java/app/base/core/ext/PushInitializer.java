/*
 * Empty body: the call returns at once, keeping no state.
 */
package app.base.core.ext;

import android.app.Application;

/**
 * Nothing to start: the app has no push messaging library; its reminders are local alarms.
 */
public class PushInitializer {
    public static void init(Application app) {
    }
}
