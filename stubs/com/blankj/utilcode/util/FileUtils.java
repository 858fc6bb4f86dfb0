// Replaces AndroidUtilCode's FileUtils: makes sure a directory exists.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    /**
     * Creates the directory and its parents when missing; true when it exists afterwards.
     */
    public static boolean createOrExistsDir(String dirPath) {
        // A null path throws here, where the library gives false.
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }
}
