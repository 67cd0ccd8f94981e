// Stand-in for two outlined helpers under the name the decompiled callers import: a data-class
// hashCode step (see k.I_2.c) and the navigate-if-on-destination extension (see B.f_2.s).
package common;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static int hashWith(Object value, int acc, int factor) {
        return k.I_2.c(value, acc, factor);
    }

    public static void navigateFrom(int actionId, Object navController, int fromDestination) {
        B.f_2.s(actionId, navController, fromDestination);
    }
}
