package app.output;

/**
 * How the code-service client's tagged lines are written: mode 0 to logcat, any other mode to the file log (the default).
 */
public final class LogConfig {
    /** 0: logcat; otherwise the file log. */
    public int mode = 1;

    public LogConfig() {
    }

    /** "tag: message", the line the file log gets. */
    public static String formatMessage(String tag, String message) {
        return tag + ": " + message;
    }
}
