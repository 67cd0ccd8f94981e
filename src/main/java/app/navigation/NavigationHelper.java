package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

/** Navigation calls of the start and settings screens. */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Leaves the screen {@code id} while it is the current destination. */
    public static void navigate(NavController nav, int id) {
        navigation.NavRoutes.navigateTo(nav, id);
    }

    /** Goes to {@code id} in place of the current screen, which leaves the back stack. */
    public static void replaceWith(NavController nav, int id) {
        NavDestination current = nav.getCurrentDestination();
        NavOptions.Builder options = new NavOptions.Builder();
        if (current != null) {
            options.setPopUpTo(current.getId(), true);
        }
        nav.navigate(id, null, options.build());
    }
}
