package logging;

import android.util.Log;

/**
 * Tagged logging of the code-service client ("IxmevexCode", "MobileIdStore" ...): each call
 * writes "tag: message" (with the throwable's stack trace) through the file logger.
 */
public class DebugLog {
    /** Whether these lines are written at all. */
    public static boolean enabled = true;
    /** Prefix put before every tag. */
    public static String tagPrefix = "";

    protected DebugLog() {
    }

    public static void log(int level, String tag, String message, Throwable error) {
        if (enabled) {
            K5.C_2.log(level, tagPrefix + tag + ": " + message, error);
        }
    }

    public static void v(String tag, String message) { log(Log.VERBOSE, tag, message, null); }
    public static void d(String tag, String message) { log(Log.DEBUG, tag, message, null); }
    public static void i(String tag, String message) { log(Log.INFO, tag, message, null); }
    public static void w(String tag, String message) { log(Log.WARN, tag, message, null); }
    public static void w(String tag, String message, Throwable error) { log(Log.WARN, tag, message, error); }
    public static void e(String tag, String message) { log(Log.ERROR, tag, message, null); }
    public static void e(String tag, String message, Throwable error) { log(Log.ERROR, tag, message, error); }

    public static void verbose(String tag, String message) { v(tag, message); }
    public static void debug(String tag, String message) { d(tag, message); }
    public static void info(String tag, String message) { i(tag, message); }
    public static void warn(String tag, String message) { w(tag, message); }
    public static void warn(String tag, String message, Throwable error) { w(tag, message, error); }
    public static void error(String tag, String message) { e(tag, message); }
    public static void error(String tag, String message, Throwable error) { e(tag, message, error); }

    /** An error at a named step: "tag: step" with the throwable. */
    public static void logError(String tag, String step, Throwable error) {
        e(tag, step, error);
    }
}
