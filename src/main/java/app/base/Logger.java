/*
 * Static logging front end: messages are formatted when arguments are given and passed to every
 * registered adapter.
 */
package app.base;

import android.util.Log;

import app.base.log.core.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each message to every added adapter. A message with arguments is a String.format pattern.
 */
public class Logger {
    /**
     * Shared by all callers; until an adapter is added, messages are dropped.
     */
    private static final List<LogAdapter> adapters = new ArrayList<>();

    public static void addLogAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }

    /**
     * Takes no arguments, so the text is passed on as is.
     */
    public static void log(String message) {
        print(Log.INFO, message);
    }

    public static void debug(String message, Object... args) {
        print(Log.DEBUG, format(message, args));
    }

    public static void error(String message, Object... args) {
        print(Log.ERROR, format(message, args));
    }

    private static String format(String message, Object... args) {
        // Formatting only with arguments keeps a lone % from failing, e.g. debug("%d steps", 5)
        // gives "5 steps".
        return args.length == 0 ? message : String.format(message, args);
    }

    private static void print(int priority, String message) {
        for (LogAdapter adapter : adapters) {
            adapter.log(priority, message);
        }
    }
}
