package app.home.listeners

import app.ui.effect.EffectHandler
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment

class HomeSettingsCollector(
    private val settingsFragment: HomeSettingsFragment
) : suspend (CoroutineScope) -> Unit {
    // The form the settings screen launches: the trailing argument is the completion of the
    // compiled suspend lambda, unused here.
    constructor(settingsFragment: HomeSettingsFragment, completion: Any?) : this(settingsFragment)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    /**
     * Collects the settings view model's effects and hands each one to the fragment.
     */
    suspend fun collect() {
        val fragment = settingsFragment
        // Not tied to lifecycle state: this suspends until the effects flow ends or the calling
        // coroutine is cancelled.
        fragment.viewModel.effects().collect(EffectHandler(7, fragment))
    }
}
