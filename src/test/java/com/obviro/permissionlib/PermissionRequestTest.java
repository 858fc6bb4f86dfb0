/*
 * Drives the permission request screens under Robolectric. Each test starts one through its static
 * start method, rebuilds it from the started Intent with opened, and clicks list items or the
 * action view in the dialogs that ShadowDialog last showed. The callback writes each answer into
 * results as text, so a test ends by comparing the whole list with one string.
 */
package com.obviro.permissionlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import app.base.ResultCallback;

import com.lorrano.fit_android.AppRule;
import com.obviro.permission.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The permission request screens, from their start to the result their callback hears. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    @Rule
    public final AppRule app = new AppRule();

    private final List<String> results = new ArrayList<>();

    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onGranted() {
            results.add("granted");
        }

        @Override
        public void onResult(int requestCode, List<String> deniedPermissions) {
            // For example, code 5 with a denied storage permission gives "5
            // [android.permission.WRITE_EXTERNAL_STORAGE]".
            results.add(requestCode + " " + deniedPermissions);
        }
    };

    /**
     * Takes, and so removes, the next Intent the application started, checks that it names the
     * given screen, and builds that screen from it through setup.
     */
    private <T extends Activity> ActivityController<T> opened(Class<T> screen) {
        Intent intent = shadowOf(app.app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static ListView items(Dialog dialog) {
        return (ListView) dialog.findViewById(R.id.permission_list);
    }

    @Test
    public void mainDialogThenExtraDialogThenTheResult() {
        // The storage permission shows in the main dialog and the notification listener one only
        // in the extra dialog, so the main list holds one item.
        PermissionRequestActivity.start(app.app(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE}, 5, callback);
        ActivityController<PermissionRequestActivity> request = opened(PermissionRequestActivity.class);
        Dialog main = ShadowDialog.getLatestDialog();
        assertEquals(1, items(main).getCount());
        assertEquals("Storage", items(main).getItemAtPosition(0).toString());

        // The item click must request the permission with code 5; after the grant, a pause and a
        // resume must close the main dialog.
        shadowOf(items(main)).performItemClick(0);
        assertEquals(5, shadowOf(request.get()).getLastRequestedPermission().requestCode);
        shadowOf(app.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.pause().resume();
        app.idle(100);
        assertFalse(main.isShowing());

        // The newest dialog is now the extra one, and its item opens the notification listener
        // settings.
        Dialog extra = ShadowDialog.getLatestDialog();
        assertTrue(extra.isShowing());
        assertEquals("Notification access", items(extra).getItemAtPosition(0).toString());
        shadowOf(items(extra)).performItemClick(0);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app.app()).getNextStartedActivity().getAction());
        // Coming back from settings without the access must still give no answer.
        request.pause().resume();
        assertTrue(results.isEmpty());

        // The action view ends the request: the callback hears code 5 with the notification
        // listener permission denied, and the screen finishes.
        extra.findViewById(R.id.permission_action).performClick();
        app.idle(100);
        assertEquals("[5 [" + Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE + "]]", results.toString());
        assertTrue(request.get().isFinishing());
    }

    @Test
    public void aRotationKeepsTheRequestAndItsCallback() {
        PermissionRequestActivity.start(app.app(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5, callback);
        ActivityController<PermissionRequestActivity> request = opened(PermissionRequestActivity.class);
        // After the recreate the dialog must show again and still answer the same callback, which
        // has not been called yet.
        request.recreate();
        assertTrue(results.isEmpty());
        Dialog main = ShadowDialog.getLatestDialog();
        assertTrue(main.isShowing());
        main.findViewById(R.id.permission_action).performClick();
        app.idle(100);
        assertEquals("[5 [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]]", results.toString());
    }

    @Test
    public void oldScreenShowsOneDialogAndReportsTheRequestCode() {
        // The old screen must pass its own code 7 back in its single answer.
        PermissionRequestActivityOld.start(app.app(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7, callback);
        ActivityController<PermissionRequestActivityOld> request = opened(PermissionRequestActivityOld.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Storage", items(dialog).getItemAtPosition(0).toString());

        dialog.findViewById(R.id.permission_action).performClick();
        app.idle(100);
        assertEquals("[7 [" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]]", results.toString());
        assertTrue(request.get().isFinishing());
    }
}
