package logging;

/**
 * The app's logger as an object (some callers keep the shared instance); each call hands on to
 * logging.Logger2.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Logger2.log(message);
    }

    public static void debug(String message) {
        Logger2.debug(message);
    }

    public static void logError(String message) {
        Logger2.error(message);
    }
}
