package options;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import no.ixmevex.mobile.mimebex.R;

/** Where a finished activation (or a locked app) goes: the home screen. */
public final class NavOptionsFactory {
    private NavOptionsFactory() {
    }

    public static NavDirections create() {
        return new ActionOnlyNavDirections(R.id.navigation_HomeFragment);
    }
}
