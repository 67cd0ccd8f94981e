package app.log;

/**
 * Tagged logging under the name these callers import; hands on to logging.DebugLog.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void v(String tag, String message) {
        logging.DebugLog.v(tag, message);
    }

    public static void d(String tag, String message) {
        logging.DebugLog.d(tag, message);
    }

    public static void i(String tag, String message) {
        logging.DebugLog.i(tag, message);
    }

    public static void w(String tag, String message) {
        logging.DebugLog.w(tag, message);
    }

    public static void e(String tag, String message) {
        logging.DebugLog.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        logging.DebugLog.e(tag, message, error);
    }

    public static void verbose(String tag, String message) {
        logging.DebugLog.v(tag, message);
    }

    public static void debug(String tag, String message) {
        logging.DebugLog.d(tag, message);
    }

    public static void info(String tag, String message) {
        logging.DebugLog.i(tag, message);
    }

    public static void warn(String tag, String message) {
        logging.DebugLog.w(tag, message);
    }

    public static void error(String tag, String message) {
        logging.DebugLog.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        logging.DebugLog.e(tag, message, error);
    }
}
