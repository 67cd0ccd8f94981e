package options;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** Where a finished activation (or a locked app) goes: the home screen (destination 0x7f0a013f). */
public final class NavOptionsFactory {
    /** The home screen's destination id, as MainActivity names it. */
    public static final int HOME_DESTINATION = 2131362111;

    private NavOptionsFactory() {
    }

    public static NavDirections create() {
        return new ActionOnlyNavDirections(HOME_DESTINATION);
    }
}
