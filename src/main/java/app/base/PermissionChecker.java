/*
 * Checks and requests the permissions the request screens handle. Overlay, notification listener
 * access and default dialer are special: they are checked through their own services and requested
 * by opening system screens. Every other string goes through the runtime permission API. prepare
 * trims a list to what the running Android version supports.
 */
package app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.telecom.TelecomManager;

import com.lorrano.fit_android.utils.PermissionUtils;

import java.util.List;

/**
 * Reads and asks for the permissions of the request screens. The overlay, notification access and
 * default dialer are granted in system settings screens, the others through the runtime dialog.
 */
public class PermissionChecker {

    public boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return PermissionUtils.canDrawOverlays(context);
        }
        if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
            // Granted when this package is among the enabled notification listeners.
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
        if (TelecomManager.ACTION_CHANGE_DEFAULT_DIALER.equals(permission)) {
            // Always false before 6.0, and the check stops there, since the default dialer lookup
            // exists only from that version.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getPackageName().equals(
                    ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage());
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The screen's next resume reads the answer back.
     */
    public void requestPermission(Activity activity, String permission, int requestCode) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            // The package URI opens this app's own overlay settings page.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
            activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } else if (TelecomManager.ACTION_CHANGE_DEFAULT_DIALER.equals(permission)) {
            // The extra names this app as the proposed default dialer.
            activity.startActivity(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName()));
        } else {
            // Only this runtime path uses requestCode; the settings screens return no result here.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * Leaves out what this Android version cannot ask for: notification access before 4.3 and the
     * default dialer before 6.0.
     */
    public void prepare(Context context, List<String> permissions) {
        // Changes the caller's list in place, so it must be modifiable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            permissions.remove(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissions.remove(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
        }
    }
}
