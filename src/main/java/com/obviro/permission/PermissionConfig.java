/*
 * Returns the shared immutable empty list, so callers iterate nothing and any add throws
 * UnsupportedOperationException.
 */
package com.obviro.permission;

import java.util.Collection;
import java.util.Collections;

/**
 * Permissions the request screens ask for together, whatever was requested. The app configures
 * none, so each request asks for its own.
 */
public class PermissionConfig {

    public static Collection<String> getPermissions() {
        return Collections.emptyList();
    }
}
