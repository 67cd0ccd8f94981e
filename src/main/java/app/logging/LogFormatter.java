package app.logging;

/**
 * The app's log-message format under the name these callers import; hands on to logging.LogFormatter. Also the view-binding delegate of a fragment.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }

    public static String message(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }

    /**
     * The fragment's view-binding delegate: an app.biometric.OwnerBoundLazy for a fragment owner
     * (kind 0) with the given binder (the function that binds the fragment's view).
     */
    @SuppressWarnings("unchecked")
    public static <T> T viewBinding(Object fragment, Object binder) {
        kotlin.jvm.functions.Function1<Object, Object> bind = (kotlin.jvm.functions.Function1<Object, Object>) binder;
        return (T) new app.biometric.OwnerBoundLazy(0, bind instanceof functions.l_2 ? (functions.l_2) bind : bind::invoke);
    }
}
