/*
 * Each static method writes one line through K5.C_2.log at a fixed android.util.Log level, with
 * the throwable or null; no filtering or formatting happens here.
 */
package logging;

/**
 * The app's logger: each call writes one line at its level through the file logger MimeBexApp
 * installs (K5.C_2, xlog's facade).
 */
public class Logger2 {
    protected Logger2() {
    }

    /**
     * log has no level of its own and writes at DEBUG, the same as debug.
     */
    public static void log(String message) {
        K5.C_2.log(android.util.Log.DEBUG, message, null);
    }

    public static void verbose(String message) {
        K5.C_2.log(android.util.Log.VERBOSE, message, null);
    }

    public static void debug(String message) {
        K5.C_2.log(android.util.Log.DEBUG, message, null);
    }

    public static void info(String message) {
        K5.C_2.log(android.util.Log.INFO, message, null);
    }

    public static void warn(String message) {
        K5.C_2.log(android.util.Log.WARN, message, null);
    }

    public static void warn(String message, Throwable error) {
        K5.C_2.log(android.util.Log.WARN, message, error);
    }

    /**
     * Without a throwable, null is passed as the third argument.
     */
    public static void error(String message) {
        K5.C_2.log(android.util.Log.ERROR, message, null);
    }

    public static void error(String message, Throwable error) {
        K5.C_2.log(android.util.Log.ERROR, message, error);
    }
}
