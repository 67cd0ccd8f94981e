/*
 * Reads the get-code-on-start preference and passes it to a SetCodeOnStartPending request; the
 * request's result is not examined.
 */
package app.biometry.upgrade2

import app.mimebex.request.SetCodeOnStartPending

/**
 * Launched by [SplashViewModel.onEvent] for [SubmitCheckEvent].
 */
internal class SubmitCheckRequest(
    private val target: SplashViewModel
) {
    suspend fun run() {
        val isGetCodeOnStart = target.protectedSettings.isGetCodeOnStart()
        SetCodeOnStartPending(isGetCodeOnStart).execute(target.mimeBexUseCase)
    }
}
