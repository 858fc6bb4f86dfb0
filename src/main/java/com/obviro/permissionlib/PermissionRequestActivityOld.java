/*
 * Runs a single-dialog permission request flow and reports the outcome to a static ResultCallback.
 * onCreate packs the activity, saved state and an AspectJ join point into an OldOnCreateClosure
 * and passes it to ClosureDispatcher; the closure's run calls doOnCreate. doOnCreate finishes with
 * onGranted when every requested name is granted. Otherwise it builds one item list from
 * PermissionConfig, or from the request, and shows PermissionDialog. Each onResume re-reads
 * grants. Full grant sends onGranted, and the dialog action reports denied names through
 * reportResult.
 */
package com.obviro.permissionlib;

import app.base.BaseActivity;
import app.base.ClosureDispatcher;
import app.base.PermissionChecker;
import app.base.PermissionDialog;
import app.base.PermissionItem;
import app.base.PermissionItemFactory;
import app.base.PermissionSetup;
import app.base.ResultCallback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obviro.permission.PermissionConfig;
import com.obviro.permission.annotation.AnnotationSwitch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequestActivityOld extends BaseActivity implements PermissionDialog.Callback {

    public static void start(Context context, String[] permissions, int requestCode, ResultCallback callback) {
        // A second start before the first flow reports replaces the first caller's callback.
        permissionCallback = callback;

        Intent intent = new Intent(context, PermissionRequestActivityOld.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putStringArray("permission_key", permissions);
        bundle.putInt("request_code", requestCode);
        intent.putExtras(bundle);

        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static final List<String> restrictedPermissions = Arrays.asList(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE);

    private boolean firstRequest = true;
    /**
     * Set by onDialogAction; the next updateDialogs reports the result instead of showing or
     * updating the dialog.
     */
    private boolean cancelled = false;

    private PermissionDialog permissionDialog;

    private static ResultCallback permissionCallback;

    /**
     * Describes the execution of onCreate; built once by the static initializer before any
     * instance exists.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;

    private int resultCode;
    private List<String> requestedPermissions;
    private int requestCode;

    private PermissionChecker permissionChecker;

    /**
     * Names turned into dialog items: the configured list, or the requested names when the
     * configuration is empty.
     */
    private List<String> pendingPermissions;
    /**
     * Set when the overlay item is tapped, so the next onResume waits 2500 ms before re-reading
     * grants.
     */
    private boolean returnedFromSettings;
    private List<String> stagedNames = new ArrayList<>();
    /**
     * The single dialog's items; reportResult lists every ungranted one as denied.
     */
    private List<PermissionItem> permissionItems = new ArrayList<>();
    private List<String> deniedPermissionNames = new ArrayList<>();
    String packageName;

    /**
     * Does the work of onCreate when OldOnCreateClosure runs; base-class creation goes through
     * superOnCreate because a static method cannot use super.
     */
    static
    final void doOnCreate(final PermissionRequestActivityOld _this, final Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        _this.superOnCreate(savedInstanceState);
        _this.packageName = _this.getPackageName();
        Bundle bundle = _this.getIntent().getExtras();
        if (bundle != null) {
            String[] permissions = bundle.getStringArray("permission_key");
            if (permissions != null) {
                _this.requestedPermissions = new ArrayList<>(Arrays.asList(permissions));
            }
            _this.requestCode = bundle.getInt("request_code", 0);
        }
        // No names means finishing with no callback call; finish also clears the callback.
        if (_this.requestedPermissions == null || _this.requestedPermissions.size() <= 0) {
            _this.finish();
            return;
        }
        _this.permissionChecker = new PermissionChecker();
        PermissionSetup.setup(_this, _this.requestedPermissions);
        // 如果到这里 申请的权限已经全部授权了 ，则直接返回
        boolean allGranted = true;
        for (String permission : _this.requestedPermissions) {
            if (!_this.permissionChecker.isGranted(_this, permission)) {
                allGranted = false;
                break;
            }
        }
        // When everything is already granted, the caller gets onGranted and no dialog appears.
        if (allGranted) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
                permissionCallback = null;
            }
            _this.finish();
            return;
        }
        // Configured names replace the request; reportResult still judges only the requested
        // names.
        _this.pendingPermissions = new ArrayList<>(PermissionConfig.getPermissions());
        if (_this.pendingPermissions.size() == 0) {
            _this.pendingPermissions.addAll(_this.requestedPermissions);
        }
        _this.checkPermissions();
    }

    private static void createJoinPoint() {
        Factory factory = new Factory("PermissionRequestActivityOld.java", PermissionRequestActivityOld.class);

        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.obviro.permissionlib.PermissionRequestActivityOld", "android.os.Bundle", "savedInstanceState", "", "void"), 84);
    }

    static {
        createJoinPoint();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 实际的 onCreate 逻辑在 doOnCreate 中，经切面调度执行
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            // The order must match what OldOnCreateClosure.run reads: 0 activity, 1 bundle, 2 join
            // point.
            Object[] localState = new Object[]{PermissionRequestActivityOld.this, savedInstanceState, thisJoinPoint};
            OldOnCreateClosure closureInstance = new OldOnCreateClosure(localState);
            ClosureDispatcher.getInstance().dispatch(closureInstance.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables leave onCreate unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        // On a first launch the dialog already exists from checkPermissions, so this call takes
        // the refresh branch.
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
     * Three paths, in order. After cancellation it reports the result. On the first call it builds
     * and shows the dialog. Later calls re-read grants, then either finish with onGranted or
     * update the dialog.
     */
    private void updateDialogs() {
        if (cancelled) {
            // Cancellation reports real denials, so the dialog action can end in onResult.
            reportResult(requestCode);
        } else if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this, permissionItems, this);
            permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissal only finishes; since finish clears the callback, a dismissal
                    // before cancellation or full grant sends nothing to the caller.
                    finish();
                }
            });
            permissionDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes permissionItems directly; the null check covers null
                    // entries only.
                    PermissionItem item = permissionItems.get(position);
                    if (item == null) {
                        return;
                    }
                    if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(item.getName())) {
                        // 悬浮窗权限在下次 onResume 时延迟检查
                        returnedFromSettings = true;
                    }
                    permissionChecker.requestPermission(PermissionRequestActivityOld.this, item.getName(), requestCode);
                }
            });
            permissionDialog.show();
        } else {
            // Items only ever switch to granted here.
            for (PermissionItem item : permissionItems) {
                if (permissionChecker.isGranted(getApplicationContext(), item.getName())) {
                    item.setGranted(true);
                }
            }
            boolean allGranted = true;
            for (PermissionItem item : permissionItems) {
                if (!item.isGranted()) {
                    allGranted = false;
                    break;
                }
            }
            // When every listed item is granted, the caller gets onGranted and the screen
            // closes.
            if (allGranted) {
                cancelRequest();
                finish();
            } else {
                permissionDialog.update(permissionItems);
            }
        }
    }

    private void checkPermissions() {
        // prepare runs before the switch check, so it runs even when the flow is skipped.
        permissionChecker.prepare(getApplicationContext(), pendingPermissions);
        // With the switch off or nothing to check, the caller gets onGranted, the screen closes
        // and no dialog appears.
        if (!AnnotationSwitch.isEnabled() || pendingPermissions.isEmpty()) {
            cancelRequest();
            return;
        }
        for (String permission : pendingPermissions) {
            PermissionItem item = PermissionItemFactory.create(getApplicationContext(), permission);
            // Names the factory cannot build are dropped and never counted as denied.
            if (item != null) {
                permissionItems.add(item);
            }
        }
        updateDialogs();
    }

    private void reportResult(int requestCode) {
        if (permissionCallback != null) {
            // Rebuilt on each call; onResult receives this same list.
            deniedPermissionNames.clear();
            for (PermissionItem item : permissionItems) {
                if (!item.isGranted()) {
                    deniedPermissionNames.add(item.getName());
                }
            }
            // Only originally requested names decide. Example: request CAMERA, config adds CAMERA
            // and READ_CONTACTS, and READ_CONTACTS is denied. The caller gets onGranted.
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
            permissionCallback = null;
        }

        finish();
    }

    /**
     * Sends onGranted without checking grants; used for the skip case and when every item is
     * granted.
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
        // Every finish drops the static callback, so no later path can reach the caller.
        permissionCallback = null;
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the dialog is dismissed; its dismiss listener, which calls finish, stays attached.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onDialogAction() {
        // The updateDialogs call below takes its cancelled path and reports straight away.
        cancelled = true;
        updateDialogs();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Gives the static doOnCreate access to BaseActivity.onCreate.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
