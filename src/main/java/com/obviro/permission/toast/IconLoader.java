/*
 * Asks the PackageManager for the app's icon by package name and turns the not-installed case into
 * a null result instead of an exception.
 */
package com.obviro.permission.toast;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Loads an installed app's icon.
 */
public class IconLoader {

    /**
     * Returns null when no such package is installed.
     */
    public static Drawable load(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
