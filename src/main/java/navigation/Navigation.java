package navigation;

import androidx.navigation.NavController;

/** Follows an action from a screen only while that screen is the current destination. */
public final class Navigation {
    private Navigation() {
    }

    public static void navigate(int actionId, NavController nav, int fromDestinationId) {
        if (NavRoutes.isCurrent(nav, fromDestinationId)) {
            nav.navigate(actionId);
        }
    }
}
