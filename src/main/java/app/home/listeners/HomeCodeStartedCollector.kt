package app.home.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.effect.EffectHandler
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment

class HomeCodeStartedCollector(
    private val homeCodeFragment: HomeCodeFragment
) {

    /**
     * Collects the view model's effects while the fragment is at least started.
     */
    suspend fun start() {
        val fragment = homeCodeFragment
        // The block is cancelled when the fragment drops below STARTED and starts again on return.
        // This call suspends until the lifecycle is destroyed.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.effects().collect(EffectHandler(6, fragment))
        }
    }
}
