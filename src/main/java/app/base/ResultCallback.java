/*
 * onResult hands back the request code alongside the permissions still denied.
 */
package app.base;

import java.util.List;

/**
 * Told how a permission request ended.
 */
public interface ResultCallback {

    /** Nothing that was asked for is denied. */
    void onGranted();

    void onResult(int requestCode, List<String> deniedPermissions);
}
