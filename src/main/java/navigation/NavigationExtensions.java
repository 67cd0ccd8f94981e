package navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

/** Navigation from a screen that acts only while that screen is the current destination. */
public final class NavigationExtensions {
    private NavigationExtensions() {
    }

    public static void navigate(NavController nav, int fromDestinationId, NavDirections directions) {
        if (NavRoutes.isCurrent(nav, fromDestinationId)) {
            nav.navigate(directions);
        }
    }

    /** Goes back from {@code fromDestinationId} to the screen before it. */
    public static void navigateBackTo(NavController nav, int fromDestinationId) {
        NavRoutes.navigateTo(nav, fromDestinationId);
    }
}
