package app.biometry.upgrade2

import app.viewmodel.ViewModelEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Launched by [SplashViewModel.onEvent] for [CheckFirstLaunch]: collects
 * the flow returned by the first-launch request.
 */
internal class CollectEventFlow(
    private val state: StateFlow<ViewModelEvent>,
    private val target: SplashViewModel
) {
    suspend fun run() {
        // A StateFlow never completes, so this runs until the scope is cancelled, forwarding every
        // emitted value.
        state.filterIsInstance<ViewModelEvent>().onEach { newState ->
            target.onEvent(newState)
        }.collect()
    }
}
