/*
 * Runs one remote-config fetch on the IO dispatcher and records it in state: isLoading is raised
 * and cleared around it, then success sets isReady and executes SetEncryptionKey, while failure
 * stores NoFirebaseRemoteConfigError. A call that finds isLoading set returns at once.
 */
package app.biometry.upgrade2

import app.mimebex.request.SetEncryptionKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.ixmevex.mobile.mimebex.domain.model.NoFirebaseRemoteConfigError

/**
 * Launched by [SplashViewModel.onEvent] for [FetchAndCheckEvent]. Does
 * nothing while a fetch is already loading.
 */
internal class FetchAndCheckRequired(
    private val target: SplashViewModel
) {
    suspend fun run() {
        if (target.state.isLoading) return
        target.state = target.state.copy(isLoading = true, error = null)
        val result = try {
            withContext(Dispatchers.IO) { FetchConfigCall(target).run() }
        } finally {
            // In finally, so isLoading is cleared even if the fetch throws; the exception still
            // reaches the launch's exceptionHandler.
            target.state = target.state.copy(isLoading = false)
        }
        if (result) {
            target.state = target.state.copy(isReady = true)
            SetEncryptionKey().execute(target.mimeBexUseCase)
        } else {
            target.state =
                target.state.copy(error = NoFirebaseRemoteConfigError.INSTANCE)
        }
    }
}
