package app.codelog;

import app.logwriter.LogWriter;

/** The code-service client's log, set up by the Koin definition of CodeManager. */
public final class CodeLog {
    public static String prefix = "";
    public static LogWriter writer = new LogWriter(0);
    public static boolean enabled;

    private CodeLog() {
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            writer.write(android.util.Log.DEBUG, prefix + tag, message);
        }
    }
}
