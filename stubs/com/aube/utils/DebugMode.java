// Plain stand-in for the maker's DebugMode switch: it only holds the flag; nothing here reads it.
package com.aube.utils;

public final class DebugMode {

    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
