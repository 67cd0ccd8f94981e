package diagnostics;

/**
 * The app's log-message format under the name these callers import; hands on to logging.LogFormatter. Also the Koin scope of a component and whether the logging views show.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }

    public static boolean isLoggingEnabled(android.content.Context context) {
        return logging.LogFormatter.isLoggingEnabled(context);
    }

    /** The Koin scope the component (service, activity) resolves its dependencies from. */
    public static logging.KoinScopeRef koinScope(Object component) {
        return logging.KoinScopeRef.of(component);
    }
}
