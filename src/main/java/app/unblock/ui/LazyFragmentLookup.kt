package app.unblock.ui

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.activation.ByteSink
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockFragment

/**
 * Lazy initializers for the unblock fragment: index 0 resolves the nested
 * navigation host, any other index looks up the lock destination.
 */
internal class LazyFragmentLookup(
    private val fragment: UnblockFragment,
    private val index: Int
) : () -> Any? {
    /**
     * Only index 0 takes the host branch; any other value, negative included, looks up lockHome.
     */
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            // The cast fails if the found fragment is not a NavHostFragment.
            val host = (fragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment_unblock) as NavHostFragment)
            host.navController
        }

        else -> ByteSink.wrap((fragment.navigationController.value as NavController).getBackStackEntry(R.id.nav_unblock))
    }
}
