package app.formatting;

/**
 * The app's log-message format under the name these callers import; hands on to logging.LogFormatter.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }
}
