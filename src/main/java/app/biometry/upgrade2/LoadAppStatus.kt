package app.biometry.upgrade2

import app.mimebex.request.SetFirebaseToken
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.token.TokenLoader

/**
 * Launched by [SplashViewModel.onEvent] for [LoadAppStatusEvent]: loads
 * the token and passes it on; a failure goes to the error handler.
 */
internal class LoadAppStatus(
    private val target: SplashViewModel
) {
    suspend fun run() {
        // The token is loaded before the request is built.
        val token = TokenLoader.load()
        // Only a failure changes state, through handleError; success leaves state untouched.
        when (val result = SetFirebaseToken(token).execute(target.mimeBexUseCase)) {
            is BiometryFailure -> target.handleError(result.error)
            is BiometrySuccess -> {}
        }
    }
}
