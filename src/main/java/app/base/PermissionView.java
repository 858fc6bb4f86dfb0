/*
 * Holds a single PermissionDialog and passes every call straight through to it.
 */
package app.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;

import java.util.List;

/**
 * A permission dialog made before its screen is known: init builds it.
 */
public abstract class PermissionView {
    private PermissionDialog dialog;

    /**
     * Every other method uses the dialog made here, so init must run first or they throw
     * NullPointerException; a second init replaces the dialog without dismissing the previous one.
     */
    public void init(Activity activity, List<PermissionItem> items, PermissionDialog.Callback callback) {
        dialog = new PermissionDialog(activity, items, callback);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        dialog.setOnItemClickListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void update(List<PermissionItem> items) {
        dialog.update(items);
    }
}
