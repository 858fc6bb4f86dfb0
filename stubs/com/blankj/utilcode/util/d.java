// Replaces AndroidUtilCode's file helper (obfuscated name d): makes sure a directory exists.
package com.blankj.utilcode.util;

import java.io.File;

public final class d {

    /**
     * Creates the directory and its parents when missing; true when it exists afterwards.
     */
    public static boolean b(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
