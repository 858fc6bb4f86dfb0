/*
 * Two-outcome callback: one no-argument method per result, granted or denied.
 */
package com.obviro.permission.annotation;

public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
