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
        try {
            Class<?> type = Class.forName("app.biometric.OwnerBoundLazy");
            for (java.lang.reflect.Constructor<?> c : type.getConstructors()) {
                if (c.getParameterCount() == 2) {
                    return (T) c.newInstance(0, binder);
                }
            }
            throw new IllegalStateException("No OwnerBoundLazy(int, binder) constructor");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the view-binding delegate", e);
        }
    }
}
