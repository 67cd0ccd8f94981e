package logging;

/**
 * Logs an error with its throwable; hands on to logging.Logger2.
 */
public final class Logging {
    private Logging() {
    }

    public static void log(String message, Throwable error) {
        Logger2.error(message, error);
    }
}
