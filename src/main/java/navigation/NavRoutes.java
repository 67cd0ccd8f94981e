package navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;

/** Navigation of a screen that acts only while it is still the current destination. */
public final class NavRoutes {
    private NavRoutes() {
    }

    static boolean isCurrent(NavController nav, int destinationId) {
        NavDestination current = nav.getCurrentDestination();
        return current != null && current.getId() == destinationId;
    }

    /** Goes back from {@code fromDestinationId} to the screen before it. */
    public static void navigateTo(NavController nav, int fromDestinationId) {
        if (isCurrent(nav, fromDestinationId)) {
            nav.popBackStack();
        }
    }

    /**
     * Leaves {@code fromDestinationId} for {@code directions}, clearing the back stack, so that
     * back does not return into the finished flow.
     */
    public static void navigateWithOptions(NavController nav, int fromDestinationId, NavDirections directions) {
        if (isCurrent(nav, fromDestinationId)) {
            NavOptions options = new NavOptions.Builder().setPopUpTo(nav.getGraph().getId(), true).build();
            nav.navigate(directions.getActionId(), directions.getArguments(), options);
        }
    }
}
