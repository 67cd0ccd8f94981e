package ui;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

/** Navigation helpers of the screens. */
public final class Messages {
    private Messages() {
    }

    /**
     * Follows directions only while the controller is still on the given destination, so a double
     * tap or a late callback cannot navigate twice.
     */
    public static void navigate(NavController navController, int currentDestinationId, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == currentDestinationId) {
            navController.navigate(directions);
        }
    }
}
