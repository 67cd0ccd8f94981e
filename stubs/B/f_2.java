// Stand-in for an R8 bag of outlined helpers (B.f_2): the steps of Kotlin data-class hashCode
// and toString, string concatenation, the null check of an R8-unboxed enum parameter, and the
// app's navigate-if-on-destination extension of androidx.navigation.NavController.
package B;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class f_2 {
    private f_2() {
    }

    /** One hashCode step: (acc + Boolean.hashCode(value)) * factor. */
    public static int i(boolean value, int acc, int factor) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** One hashCode step: (acc + Integer.hashCode(value)) * factor. */
    public static int h(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** One hashCode step: (acc + Long.hashCode(value)) * factor. */
    public static int h(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /** prefix + value + suffix. */
    public static String j(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** The last step of a data-class toString: builder + value + suffix. */
    public static String m(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Null check of an R8-unboxed enum parameter (0 stands for null). */
    public static void v(String name, int value) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
        }
    }

    /** Navigates by actionId only while the controller is on fromDestination. */
    public static void s(int actionId, Object navController, int fromDestination) {
        NavController controller = (NavController) navController;
        NavDestination current = controller.getCurrentDestination();
        if (current != null && current.getId() == fromDestination) {
            controller.navigate(actionId);
        }
    }
}
