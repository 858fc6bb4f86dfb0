/*
 * Runs a two-stage permission request flow and reports the outcome to a static ResultCallback.
 * Callers pass permission names, a request code and the callback. If every requested name is
 * already granted, onCreate finishes with onGranted. Otherwise it builds items from
 * PermissionConfig, or from the request when the config is empty. Notification-listener and
 * default-dialer items go to an extra list and the rest to a main dialog. Once every main item is
 * granted and that dialog is dismissed, the extra dialog is shown unless an extra is already
 * granted. The final verdict goes through reportResult.
 */
package com.obviro.permissionlib;

import app.base.BaseActivity;
import app.base.ExtraPermissionDialog;
import app.base.MainPermissionDialog;
import app.base.PermissionChecker;
import app.base.PermissionDialog;
import app.base.PermissionItem;
import app.base.PermissionItemFactory;
import app.base.PermissionSetup;
import app.base.PermissionView;
import app.base.ResultCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.AdapterView;

import com.obviro.permission.PermissionConfig;
import com.obviro.permission.annotation.AnnotationSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequestActivity extends BaseActivity implements PermissionDialog.Callback {

    /**
     * The callback sits in a static field, so a second start before the first flow reports
     * replaces the first caller's callback.
     */
    public static void start(Context context, String[] permission, int requestCode, ResultCallback callback) {
        permissionCallback = callback;

        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putStringArray("permission_key", permission);
        bundle.putInt("request_code", requestCode);
        intent.putExtras(bundle);

        context.startActivity(intent);
        // With an activity as context, the launch runs with no transition animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static final List<String> restrictedPermissions = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);

    /**
     * Set by onDialogAction; afterwards updateDialogs no longer shows, updates or dismisses the
     * main dialog, though it still refreshes the extra dialog.
     */
    private boolean cancelled = false;

    private PermissionView mainDialog;
    private PermissionView extraDialog;

    private static ResultCallback permissionCallback;

    private List<String> requestedPermissions;
    private int requestCode;

    private PermissionChecker permissionChecker;

    /**
     * Names turned into dialog items: the configured list, or the requested names when the
     * configuration is empty.
     */
    private List<String> permissionsToCheck;
    /**
     * Set when the overlay item is tapped, so the next onResume waits 2500 ms before re-reading
     * grants.
     */
    private boolean returnedFromSettings;
    private List<String> allowedPermissions = new ArrayList<>();
    /**
     * Main-dialog items; reportResult lists every ungranted one as denied.
     */
    private List<PermissionItem> dialogItems = new ArrayList<>();
    private List<String> deniedPermissionNames = new ArrayList<>();
    /**
     * Notification-listener and default-dialer items, shown in a second dialog only after the main
     * items are all granted.
     */
    private List<PermissionItem> extraItems = new ArrayList<>();
    String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String[] permissions = bundle.getStringArray("permission_key");
            if (permissions != null) {
                requestedPermissions = new ArrayList<>(Arrays.asList(permissions));
            }
            requestCode = bundle.getInt("request_code", 0);
        }

        // A missing bundle or an empty array ends here with no callback call; finish then drops
        // the callback.
        if (requestedPermissions == null || requestedPermissions.size() <= 0) {
            finish();
            return;
        }

        permissionChecker = new PermissionChecker();
        PermissionSetup.setup(this, requestedPermissions);
        // 如果到这里 申请的权限已经全部授权了 ，则直接返回
        boolean allGranted = true;
        // The first ungranted name is enough to stop scanning and go on to the dialogs.
        for (String permission : requestedPermissions) {
            if (!permissionChecker.isGranted(this, permission)) {
                allGranted = false;
                break;
            }
        }
        // When everything is already granted, the caller gets onGranted, not onResult.
        if (allGranted) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
                permissionCallback = null;
            }
            finish();
            return;
        }

        // Configured names replace the request, so the dialogs can list names that were not asked
        // for; reportResult still judges only the requested ones.
        permissionsToCheck = new ArrayList<>(PermissionConfig.getPermissions());
        if (permissionsToCheck.size() == 0) {
            permissionsToCheck.addAll(requestedPermissions);
        }

        checkPermissions();
    }

    @Override
    protected void onResume() {
        // On a first launch that did not finish in onCreate, this runs right after
        // checkPermissions, so updateDialogs runs again and takes its refresh path.
        super.onResume();
        // 请求悬浮窗权限后，延迟一段时间再检查。
        if (returnedFromSettings) {
            returnedFromSettings = false;
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateDialogs();
                }
            }, 2500);
        } else {
            updateDialogs();
        }
    }

    /**
     * Called from checkPermissions, onResume and onDialogAction. It copies current grants into the
     * items, then creates, updates or dismisses the dialogs, or hands over to the extra check.
     */
    private void updateDialogs() {
        if (dialogItems.size() == 0) {
            // 没有主权限项，直接检查扩展权限
            checkExtraPermissions();
        } else {
            //如果有展示扩展权限操作框，在这里更新数据。
            if (extraDialog != null) {
                // Items only ever switch to granted here; a revoked permission does not turn an
                // item back.
                for (PermissionItem item : extraItems) {
                    if (permissionChecker.isGranted(getApplicationContext(), item.getName())) {
                        item.setGranted(true);
                    }
                }
                extraDialog.update(extraItems);
            }
        }
        if (!cancelled) {
            // The first call with main items creates and shows the dialog; every later call takes
            // the refresh branch.
            if (mainDialog == null && dialogItems.size() > 0) {
                // 主权限框还没有创建，创建并弹出
                createMainDialog();
                mainDialog.show();
            } else {
                // 更新主权限操作框
                for (PermissionItem item : dialogItems) {
                    if (permissionChecker.isGranted(getApplicationContext(), item.getName())) {
                        item.setGranted(true);
                    }
                }

                // Dismissing fires the dismiss listener, which moves on to the extras; with no
                // main dialog the extras are checked directly.
                if (allGranted()) {
                    if (mainDialog != null) {
                        mainDialog.dismiss();
                    } else {
                        checkExtraPermissions();
                    }
                    return;
                }
                // mainDialog is non-null here. A null dialog at this point means there are no main
                // items, and then allGranted() is true and the method has already returned.
                mainDialog.update(dialogItems);
            }
        }
    }

    /**
     * Covers the main items only; an empty list counts as all granted.
     */
    private boolean allGranted() {
        for (PermissionItem item : dialogItems) {
            if (!item.isGranted()) {
                return false;
            }
        }
        return true;
    }

    private void createMainDialog() {
        // 创建主权限操作框
        mainDialog = new MainPermissionDialog();
        mainDialog.init(this, dialogItems, this);
        mainDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dialogItems directly, so the dialog must list the items in the
                // same order; the null check covers null entries only.
                PermissionItem item = dialogItems.get(position);
                if (item == null) {
                    return;
                }
                if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(item.getName())) {
                    // 悬浮窗权限在下次 onResume 时延迟检查
                    returnedFromSettings = true;
                }
                permissionChecker.requestPermission(PermissionRequestActivity.this, item.getName(), requestCode);
            }
        });
        // Dismissal with any main item still ungranted ends the flow with a result; with all
        // granted it moves on to the extras.
        mainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (allGranted()) {
                    // 如果主权限都已经授权了，那么尝试弹出扩展权限操作框。
                    checkExtraPermissions();
                } else {
                    finishWithResult();
                }
            }
        });
    }

    /**
     * The extra dialog appears only when extras exist and none of them is granted. Example: two
     * extras, with default dialer granted and notification listener not. extraPermissionChecked
     * turns true, no dialog appears, and reportResult then reports neither extra as denied.
     */
    private void checkExtraPermissions() {
        boolean extraPermissionChecked = extraItems.size() == 0;
        for (int i = 0; i < extraItems.size(); i++) {
            PermissionItem extraItem = extraItems.get(i);
            if (permissionChecker.isGranted(getApplicationContext(), extraItem.getName())) {
                extraItem.setGranted(true);
                extraPermissionChecked = true;
            }
        }
        if (!extraPermissionChecked) {
            showExtraDialog();
        } else {
            finishWithResult();
        }
    }

    private void showExtraDialog() {
        // 第一次 创建界面
        if (extraDialog == null) {
            extraDialog = new ExtraPermissionDialog();
            extraDialog.init(this, extraItems, null);
            // Any dismissal of the extra dialog ends the flow with a result.
            extraDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishWithResult();
                }
            });
            extraDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PermissionItem item = extraItems.get(position);
                    if (item == null) {
                        return;
                    }
                    permissionChecker.requestPermission(PermissionRequestActivity.this, item.getName(), requestCode);
                }
            });
        }
        // Reached on each check while no extra is granted; the first instance is reused and shown
        // again.
        extraDialog.show();
    }

    private void finishWithResult() {
        reportResult(requestCode);
        finish();
    }

    private void checkPermissions() {
        // prepare runs before the switch check, so it runs even when the flow is skipped.
        permissionChecker.prepare(getApplicationContext(), permissionsToCheck);
        // With the switch off or nothing to check, the caller gets onGranted and no dialog
        // appears.
        if (!AnnotationSwitch.isEnabled() || permissionsToCheck.isEmpty()) {
            cancelRequest();
            return;
        }
        for (String permission : permissionsToCheck) {
            PermissionItem item = PermissionItemFactory.create(getApplicationContext(), permission);
            // Names the factory cannot build are dropped, so they never appear in the denied list.
            if (item == null) {
                continue;
            }
            // Notification-listener and default-dialer entries go to the extra dialog; every other
            // name, the overlay included, goes to the main one.
            if (permission.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE) || permission.equals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)) {
                extraItems.add(item);
            } else {
                dialogItems.add(item);
            }
        }
        updateDialogs();
    }

    /**
     * Example: request CAMERA and READ_CONTACTS with an empty config, so both become main items.
     * CAMERA is granted and contacts denied, so the caller gets onResult(requestCode,
     * [READ_CONTACTS]).
     */
    private void reportResult(int requestCode) {
        if (permissionCallback != null) {
            deniedPermissionNames.clear();
            for (PermissionItem item : dialogItems) {
                if (!item.isGranted()) {
                    deniedPermissionNames.add(item.getName());
                }
            }
            // Extras count as one group: if any extra is granted, none of the extras is reported
            // as denied.
            boolean anyAllowed = false;
            for (PermissionItem item : extraItems) {
                if (item.isGranted()) {
                    anyAllowed = true;
                    break;
                }
            }

            if (!anyAllowed) {
                for (PermissionItem item : extraItems) {
                    if (!item.isGranted()) {
                        deniedPermissionNames.add(item.getName());
                    }
                }
            }

            // Only names from the original request decide the outcome. If none of them is denied,
            // onGranted is sent even when configured extras were denied.
            boolean noneDenied = true;
            for (String permission : requestedPermissions) {
                if (deniedPermissionNames.contains(permission)) {
                    noneDenied = false;
                    break;
                }
            }

            if (noneDenied) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onResult(requestCode, deniedPermissionNames);
            }
            // Cleared so a later dismissal or finish cannot report a second time.
            permissionCallback = null;
        }

        finish();
    }

    /**
     * Sends onGranted without checking grants; used when the switch is off or no names remain.
     */
    private void cancelRequest() {
        if (permissionCallback != null) {
            permissionCallback.onGranted();
            permissionCallback = null;
        }
        finish();
    }


    @Override
    public void finish() {
        // Every finish drops the static callback, so a flow that ends without reportResult or
        // cancelRequest gets no callback call.
        permissionCallback = null;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed so their windows do not outlive the activity. Their dismiss
        // listeners are dropped first: a destroy without finish, such as a rotation, reports no
        // result, and the recreated screen keeps the callback.
        super.onDestroy();
        if (mainDialog != null) {
            mainDialog.setOnDismissListener(null);
            mainDialog.dismiss();
        }
        if (extraDialog != null) {
            extraDialog.setOnDismissListener(null);
            extraDialog.dismiss();
        }
    }

    /**
     * Reached from the main dialog's action; the flow is marked cancelled and refreshed, but
     * nothing here reports a result or dismisses the dialog.
     */
    @Override
    public void onDialogAction() {
        // 标记已取消，然后刷新弹出框
        cancelled = true;
        updateDialogs();
    }
}
