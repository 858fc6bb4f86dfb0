/*
 * Filters, then forwards: log asks isLoggable with the format's tag and only then hands the line
 * to LogFormat.
 */
package app.base.log.core;

/**
 * Writes Logger's lines in its format, for the levels and tags that isLoggable lets through.
 */
public class LogAdapter {
    private final LogFormat format;

    public LogAdapter(LogFormat format) {
        this.format = format;
    }

    public boolean isLoggable(int priority, String tag) {
        // The default lets everything through; subclasses override it to filter.
        return true;
    }

    public void log(int priority, String message) {
        if (isLoggable(priority, format.getTag())) {
            format.log(priority, message);
        }
    }
}
