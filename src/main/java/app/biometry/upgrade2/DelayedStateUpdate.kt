package app.biometry.upgrade2

import kotlinx.coroutines.delay

/**
 * Launched by [SplashViewModel.onEvent] for [StartDelayedUpdate]: waits,
 * then increments the state counter.
 */
internal class DelayedStateUpdate(
    private val target: SplashViewModel
) {
    suspend fun run() {
        delay(SplashViewModel.SPLASH_DELAY)
        // The counter is read after the 1500 ms wait, not before.
        target.state = target.state.copy(counter = target.state.counter + 1)
    }
}
