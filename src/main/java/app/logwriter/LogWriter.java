package app.logwriter;

/**
 * Where the code-service client's CodeLog lines go: kind 1 to the app's file log, kind 0 to
 * logcat only.
 */
public final class LogWriter {
    public final int kind;

    public LogWriter(int kind) {
        this.kind = kind;
    }

    public void write(int level, String tag, String message) {
        if (kind == 0) {
            android.util.Log.println(level, tag, message);
        } else {
            K5.C_2.log(level, tag + ": " + message, null);
        }
    }
}
