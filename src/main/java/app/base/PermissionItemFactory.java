/*
 * Maps each known permission key to a fixed English label, wraps the pair in a PermissionItem and
 * stamps it with PermissionChecker's answer at the moment of the call; an unknown key returns null
 * before any check runs.
 */
package app.base;

import android.Manifest;
import android.content.Context;
import android.telecom.TelecomManager;

/**
 * Makes the dialog line of each permission the app asks for, with its current state; any other
 * permission gets none.
 */
public class PermissionItemFactory {

    public static PermissionItem create(Context context, String permission) {
        String label;
        // A string switch compares with equals, so a null permission throws NullPointerException
        // here instead of reaching default.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                label = "Storage";
                break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                label = "Display over other apps";
                break;
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                label = "Notification access";
                break;
            case TelecomManager.ACTION_CHANGE_DEFAULT_DIALER:
                label = "Default phone app";
                break;
            default:
                return null;
        }
        PermissionItem item = new PermissionItem(permission, label);
        item.setGranted(new PermissionChecker().isGranted(context, permission));
        return item;
    }
}
