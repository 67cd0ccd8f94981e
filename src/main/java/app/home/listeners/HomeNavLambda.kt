package app.home.listeners

import androidx.navigation.fragment.NavHostFragment
import app.activation.TextUtils2
import app.ui.NavDestinationListener
import androidx.navigation.NavController
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment

/**
 * Kind 0 yields the nested navigation controller with a destination listener
 * attached; any other kind wraps the settings destination's back stack entry.
 */
class HomeNavLambda(
    private val fragment: HomeFragment,
    private val kind: Int
) : () -> Any {

    /**
     * The result type depends on kind, so callers must cast to match.
     */
    override fun invoke(): Any =
        when (this.kind) {
            0 ->
                (fragment.childFragmentManager
                    .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .navController
                    .apply {
                        // A listener is added on every invocation with kind 0.
                        addOnDestinationChangedListener(NavDestinationListener(2, fragment))
                    }

            else ->
                TextUtils2.wrap((fragment.navControllerLazy.value as NavController).getBackStackEntry(R.id.navigation_home_settings))
        }
}
