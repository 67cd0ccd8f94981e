// Stand-in for xlog's static facade XLog (com.elvishew.xlog.XLog), which R8 merged into K5.C_2:
// a is the logger MimeBexApp installs, b whether it has been installed. Each single-letter member
// is one of XLog's level calls. Until MimeBexApp has installed the file logger, lines go to
// android.util.Log instead (xlog itself would throw).
package K5;

import android.util.Log;

public final class C_2 {
    public static l1.Logger a;
    public static boolean b;

    private C_2() {
    }

    /** XLog.assertInitialization: throws when no logger has been installed. */
    public static void b() {
        if (!b || a == null) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        }
    }

    /** Logs at the given android.util.Log priority. */
    public static void log(int level, String message, Throwable throwable) {
        l1.Logger logger = a;
        if (logger != null) {
            logger.B(level, message, throwable);
        } else if (throwable != null) {
            Log.println(level, "MimeBex", message + "\n" + Log.getStackTraceString(throwable));
        } else {
            Log.println(level, "MimeBex", String.valueOf(message));
        }
    }

    /** XLog.v */
    public static void H(String message) {
        log(Log.VERBOSE, message, null);
    }

    /** XLog.d */
    public static void G(String message) {
        log(Log.DEBUG, message, null);
    }

    /** XLog.d (second merged entry) */
    public static void q(String message) {
        log(Log.DEBUG, message, null);
    }

    /** XLog.i */
    public static void k(String message) {
        log(Log.INFO, message, null);
    }

    /** XLog.w */
    public static void m(String message) {
        log(Log.WARN, message, null);
    }

    /** XLog.e with a throwable */
    public static void n(String message, Throwable throwable) {
        log(Log.ERROR, message, throwable);
    }
}
