package app.trace;

/**
 * The app's logger under the name these callers import; hands on to logging.Logger2.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message) {
        logging.Logger2.log(message);
    }

    public static void debug(String message) {
        logging.Logger2.debug(message);
    }

    public static void info(String message) {
        logging.Logger2.info(message);
    }

    public static void warn(String message) {
        logging.Logger2.warn(message);
    }

    public static void error(String message) {
        logging.Logger2.error(message);
    }

    public static void error(String message, Throwable error) {
        logging.Logger2.error(message, error);
    }

    public static void logError(String message) {
        logging.Logger2.error(message);
    }

    public static void logException(String message, Throwable error) {
        logging.Logger2.error(message, error);
    }
}
