package navigation;

import androidx.navigation.NavController;

/** Plain navigation calls of the unblock and lock-code screens. */
public final class Messages {
    private Messages() {
    }

    public static void navigate(NavController nav, int id) {
        nav.navigate(id);
    }

    public static void navigateById(NavController nav, int id) {
        nav.navigate(id);
    }

    public static void navigateTo(NavController nav, int id) {
        nav.navigate(id);
    }

    /** Returns to the destination {@code id}, which stays on the back stack. */
    public static void popTo(NavController nav, int id) {
        nav.popBackStack(id, false);
    }
}
