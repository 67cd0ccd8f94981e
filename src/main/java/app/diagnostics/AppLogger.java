/*
 * Passes each debug, info, warn and error message straight to logging.Logger2. Only error also
 * takes a Throwable.
 */
package app.diagnostics;

/**
 * The activities' and start screens' logger; hands on to logging.Logger2.
 */
public final class AppLogger {
    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private AppLogger() {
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

    public static void error(String message, Throwable error) {
        logging.Logger2.error(message, error);
    }
}
