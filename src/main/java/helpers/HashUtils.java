package helpers;

import androidx.navigation.NavController;

/** Follows an action from a screen only while that screen is the current destination. */
public final class HashUtils {
    private HashUtils() {
    }

    public static void navigate(int actionId, NavController nav, int fromDestinationId) {
        navigation.Navigation.navigate(actionId, nav, fromDestinationId);
    }
}
