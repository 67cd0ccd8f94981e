package logging;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's log helpers: the message format every log line uses ("ClassName.method: message"),
 * the process checks MimeBexApp makes before it sets up file logging, and the log files under the
 * cache directory (cleared, zipped for sending).
 */
public class LogFormatter {
    /** Sub-folder of the cache directory the send-logs zip is written to. */
    public static final String EXPORT_DIR = "exported_logs";

    protected LogFormatter() {
    }

    /** "ClassName.method: message" for the object (or class) that logs. */
    public static String format(Object caller, String method, String message) {
        return Y5.A_2.g(caller, method, message);
    }

    /** Same as {@link #format}; the name the view code uses. */
    public static String message(Object caller, String method, String message) {
        return format(caller, method, message);
    }

    /** Same as {@link #format}; the name the Koin and Wear code uses. */
    public static String entry(Object caller, String method, String message) {
        return format(caller, method, message);
    }

    /** {@link #format} for a context, as MimeBexApp logs its own start. */
    public static String formatMessage(Context context, String method, String message) {
        return format(context, method, message);
    }

    /** True in the app's main process (the process named like the package). */
    public static boolean isMainProcess(Context context) {
        String processName = currentProcessName(context);
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** Whether the logging views and the send-logs button are shown: only in a debuggable build. */
    public static boolean isLoggingEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The folder the log files are written to (the cache directory, as MimeBexApp sets it up). */
    public static File logDir(Context context) {
        return context.getCacheDir();
    }

    /** The log files: every "*.log" (and rotated "*.log.bak") file in the cache directory. */
    public static File[] logFiles(Context context) {
        File[] files = logDir(context).listFiles((dir, name) -> name.endsWith(".log") || name.endsWith(".log.bak"));
        return files != null ? files : new File[0];
    }

    /** Deletes the log files. */
    public static void clearLogs(Context context) {
        for (File file : logFiles(context)) {
            if (!file.delete()) {
                throw new IllegalStateException("Could not delete " + file);
            }
        }
    }

    /**
     * Zips the cached files (the log files) into cache/exported_logs/&lt;name&gt;.zip and returns that file. Called
     * as a suspend function (the continuation is the last argument); it does not suspend. When it
     * is resumed through its continuation with null arguments, the context and name are read from
     * the continuation's "context" and "name" fields.
     */
    public static Object exportLogs(Context context, String name, Object continuation) {
        if (context == null && continuation != null) {
            context = (Context) readField(continuation, "context");
            if (name == null) {
                name = (String) readField(continuation, "name");
            }
        }
        if (context == null) {
            throw new IllegalArgumentException("No context to export the logs of");
        }
        if (name == null || name.isEmpty()) {
            name = "logs";
        }
        File outDir = new File(context.getCacheDir(), EXPORT_DIR);
        if (!outDir.isDirectory() && !outDir.mkdirs()) {
            throw new IllegalStateException("Could not create " + outDir);
        }
        File zip = new File(outDir, name + ".zip");
        // The app's own zip worker packs every plain file directly in the cache directory (the
        // log files among them); the export folder, a sub-folder, stays out of the zip.
        new app.biometric.ZipCacheWorker(context, zip.getPath(), null).invokeSuspend(kotlin.Unit.INSTANCE);
        return zip;
    }

    private static Object readField(Object target, String field) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
