package formatting;

/**
 * The app's log-message format under the name these callers import; hands on to logging.LogFormatter. Also Koin's timing of module loading and its duplicate-definition error.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }

    public static String entry(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }

    /** Runs the task (a Runnable or a Kotlin Function0) and returns how long it took, in ms. */
    public static double measureMillis(Object task) {
        long start = System.nanoTime();
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else {
            ((kotlin.jvm.functions.Function0<?>) task).invoke();
        }
        return (System.nanoTime() - start) / 1_000_000.0;
    }

    /** Koin's override check: a second definition under the same key is an error. */
    public static void failOnDuplicate(Object factory, Object key) {
        throw new IllegalStateException("Already existing definition for " + factory + " at " + key);
    }
}
