package app.home.listeners

import app.ui.effect.EffectHandler
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment

class HomeSettingsCollector(
    private val settingsFragment: HomeSettingsFragment
) {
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
