// Stand-in for xlog's Logger (com.elvishew.xlog.Logger): checks the level, runs the
// interceptors, appends the throwable's stack trace and hands the line to the printer.
package l1;

import android.util.Log;

import java.util.List;

public final class Logger {
    public final a_2 config;
    public final t1.a_2 printer;

    public Logger(a_2 config, t1.a_2 printer) {
        this.config = config;
        this.printer = printer;
    }

    /** Logs message (and throwable, when not null) at the given android.util.Log priority. */
    public final void B(int level, String message, Throwable throwable) {
        if (level < config.a) {
            return;
        }
        String text = message == null ? "null" : message;
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        String tag = config.b;
        List interceptors = config.m;
        if (interceptors != null) {
            for (Object interceptor : interceptors) {
                if (interceptor instanceof Interceptor) {
                    text = ((Interceptor) interceptor).intercept(level, tag, text);
                    if (text == null) {
                        return;
                    }
                }
            }
        }
        printer.println(level, tag, text);
    }
}
