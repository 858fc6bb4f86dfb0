/*
 * Built through its Builder, it holds three settings that never change afterwards; log assembles
 * an optional thread line, some caller frames and the message into one string and writes it with
 * Log.println.
 */
package app.base.log.core;

import android.util.Log;

/**
 * How a log line is written: under which tag, with or without the thread name, and with how many
 * calling methods above it.
 */
public class LogFormat {
    private final boolean showThreadInfo;
    /**
     * How many stack frames to list; 0 or less lists none.
     */
    private final int methodCount;
    private final String tag;

    private LogFormat(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTag() {
        return tag;
    }

    /**
     * Frames of the logging classes themselves are skipped, so the first method listed is the
     * caller of Logger.
     */
    public void log(int priority, String message) {
        StringBuilder text = new StringBuilder();
        if (showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        // Index 0 is this log method itself; the prefix test below drops it along with the
        // LogAdapter and Logger frames.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int shown = 0;
        // With the default of 2, the frames of this method, LogAdapter.log and Logger are passed
        // over, and the next two, Logger's caller and that method's caller, are written one per
        // line.
        for (int i = 0; i < trace.length && shown < methodCount; i++) {
            String className = trace[i].getClassName();
            if (className.startsWith("app.base.Logger") || className.startsWith("app.base.log.core.")) {
                continue;
            }
            text.append(trace[i]).append('\n');
            shown++;
        }
        text.append(message);
        // A single call, so the thread line, the frames and the message land as one entry under
        // the tag.
        Log.println(priority, tag, text.toString());
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private String tag = "Logger";

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogFormat build() {
            return new LogFormat(this);
        }
    }
}
