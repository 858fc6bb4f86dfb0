/*
 * Empty body: a call returns at once and changes no state.
 */
package app.base.core.ext;

import android.app.Application;

/**
 * Nothing to start here: the ad SDK is started by AdSdk.init, which SFitApp calls on its own.
 */
public class AdInitializer {
    public static void init(Application app) {
    }
}
