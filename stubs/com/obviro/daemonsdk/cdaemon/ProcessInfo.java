// Replaces the maker's daemon SDK ProcessInfo: the name of the running process.
package com.obviro.daemonsdk.cdaemon;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

public final class ProcessInfo {

    private static final ProcessInfo sInstance = new ProcessInfo();

    public static ProcessInfo getInstance() {
        return sInstance;
    }

    /**
     * The app's main process is named after its package. Below API 28 the name is read from
     * /proc/self/cmdline; null when it cannot be read.
     */
    public String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = Math.max(in.read(buffer), 0);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
