/*
 * Reacts to navigation destination changes for four hosts, chosen by mode: 0 for AuthActivity, 1
 * for MainActivity, 2 for HomeFragment and any other value for UnblockFragment. target must be an
 * instance of the class its mode expects, or the cast throws ClassCastException on the first
 * change. Each branch passes a message with the destination label to C_2.k. The home branch also
 * resets selectedTabIndex to 0 on every change.
 */
package app.ui;

import K5.C_2;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockFragment;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final int mode;
    public final Object target;

    public NavDestinationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        switch (this.mode) {
            case 0: {
                AuthActivity activity = (AuthActivity) this.target;
                // A destination without a label produces "Destination: null", because Java string
                // concatenation turns a null label into that text.
                C_2.k(Y5.A_2.g(activity, "MainNavController", "Destination: " + destination.getLabel()));
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                C_2.k(Y5.A_2.g(activity, "MainNavController", "Destination: " + destination.getLabel()));
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) this.target;
                C_2.k(Y5.A_2.g(fragment, "HomeNavController", "Destination: " + destination.getLabel()));
                fragment.selectedTabIndex = 0;
                return;
            }
            default: {
                UnblockFragment fragment = (UnblockFragment) this.target;
                C_2.k(Y5.A_2.g(fragment, "UnblockNavController", "Destination: " + destination.getLabel()));
                return;
            }
        }
    }
}
