package actions;

import androidx.navigation.NavController;

/** Follows an action from a screen only while that screen is the current destination. */
public final class NavActions {
    private NavActions() {
    }

    public static void navigate(int actionId, NavController nav, int fromDestinationId) {
        navigation.Navigation.navigate(actionId, nav, fromDestinationId);
    }

    public static void go(int actionId, NavController nav, int fromDestinationId) {
        navigation.Navigation.navigate(actionId, nav, fromDestinationId);
    }
}
