package util;

import androidx.fragment.app.Fragment;

import app.biometric.OwnerBoundLazy;
import kotlin.jvm.functions.Function1;

/**
 * The screens' fragment helpers: the view-binding delegate of a fragment (the binding is made from
 * the fragment by {@code viewBinder} on first use and dropped when the fragment's view is
 * destroyed) and the log-message format of a fragment.
 */
public final class FragmentExtensions {
    /** The owner kind of {@link OwnerBoundLazy} that ties the binding to the fragment's view lifecycle. */
    private static final int FRAGMENT_VIEW_OWNER = 2;

    private FragmentExtensions() {
    }

    /** Binding delegate of {@code fragment}: {@code viewBinder} gets the fragment and returns its binding. */
    public static OwnerBoundLazy binding(Fragment fragment, Function1 viewBinder) {
        return new OwnerBoundLazy(FRAGMENT_VIEW_OWNER, viewBinder::invoke);
    }

    /** "ClassName.method: message" for the object that logs. */
    public static String logMessage(Object caller, String method, String message) {
        return logging.LogFormatter.format(caller, method, message);
    }
}
