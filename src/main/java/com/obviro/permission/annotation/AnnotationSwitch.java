/*
 * Hard-wired to true; no setting or state can turn it off.
 */
package com.obviro.permission.annotation;

/**
 * Whether the request screens ask for anything; when off they report nothing denied at once.
 */
public class AnnotationSwitch {

    public static boolean isEnabled() {
        return true;
    }
}
