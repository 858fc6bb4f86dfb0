/*
 * Empty body; calling it changes nothing, so call order does not matter.
 */
package app.base.core.ext;

import android.app.Application;

/**
 * Nothing to start: sharing hands an image to other apps through an intent and the file provider.
 */
public class ShareInitializer {
    public static void init(Application app) {
    }
}
