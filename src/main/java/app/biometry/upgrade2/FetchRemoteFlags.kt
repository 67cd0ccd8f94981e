/*
 * Asks the request handler for PIN and biometry status and, on success, copies the pair into
 * hasPin and hasBiometry; failure leaves state unchanged.
 */
package app.biometry.upgrade2

import app.mimebex.request.GetPinAndBiometryStatus
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess

/**
 * Launched by [SplashViewModel.onEvent] for [FetchRemoteFlagsEvent].
 * Failures are ignored.
 */
internal class FetchRemoteFlags(
    private val target: SplashViewModel
) {
    suspend fun run() {
        when (val result = GetPinAndBiometryStatus().execute(target.mimeBexUseCase)) {
            is BiometryFailure -> {}
            is BiometrySuccess -> {
                // The casts accept nulls, but a non-Boolean element throws ClassCastException.
                val status = result.value as Pair<*, *>
                target.state = target.state.copy(
                    hasPin = status.first as Boolean?,
                    hasBiometry = status.second as Boolean?
                )
            }
        }
    }
}
