/*
 * Empty body; a call returns at once and keeps nothing.
 */
package app.base.core.ext;

import android.app.Application;

/**
 * Nothing to start: the app makes no network calls of its own.
 */
public class NetworkInitializer {
    public static void init(Application app) {
    }
}
