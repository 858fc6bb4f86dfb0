/*
 * Both attempts build an ACTION_VIEW intent with NEW_TASK set, so a Context that is not an
 * Activity can start them; the web attempt is made only after the store intent throws
 * ActivityNotFoundException.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store app, or, when no store app is there and webFallback is set, on
 * the store's web site.
 */
public class StoreLauncher {

    public static void openStore(Context context, String packageName, boolean webFallback) {
        try {
            context.startActivity(viewIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            if (webFallback) {
                // Started outside the try, so if nothing handles this intent either, its
                // ActivityNotFoundException reaches the caller.
                context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=" + packageName));
            }
        }
    }

    private static Intent viewIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
