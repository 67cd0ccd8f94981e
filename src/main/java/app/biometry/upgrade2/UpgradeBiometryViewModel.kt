/*
 * Drives the biometry upgrade screen by reacting to events: it requests activation, fetches an
 * encryption cipher, shows the biometry prompt and submits an entered PIN to obtain a biometry
 * token. Outcomes leave as one-shot values on effects, while failures and a loading counter are
 * kept in state. Errors from both the cipher request and the PIN request reach state through
 * onError.
 */
package app.biometry.upgrade2

import app.viewmodel.BaseViewModel
import app.viewmodel.BiometryCipherResult
import app.viewmodel.ShowBiometryPrompt
import app.viewmodel.ShowWrongPinEffect
import app.viewmodel.ViewModelEffectNone
import app.viewmodel.ViewModelEvent
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.push.StateDelegate
import app.logging.Logger2
import logging.LogFormatter
import app.mimebex.request.GetAndSetBiometryToken
import app.mimebex.request.GetEncryptCipher
import app.mimebex.request.RequestHandler2
import app.mimebex.request.SetIsActivationBiometryRequested
import com.google.firebase.analytics.FirebaseAnalytics
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid
import no.ixmevex.mobile.mimebex.domain.model.WrongPin

class UpgradeBiometryViewModel(
    private val mimeBexUseCase: RequestHandler2,
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseViewModel() {

    var state: State by StateDelegate(State(), this)

    override suspend fun handleEvent(event: ViewModelEvent) {
        Logger2.debug(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is ActivateBiometry -> {
                SetIsActivationBiometryRequested().execute(mimeBexUseCase)
                effects.emit(ViewModelEffectNone)
            }
            is StartUpgrade -> {
                // Clears any earlier error before a new attempt, so a stale failure is not shown
                // while this one runs.
                state = state.copy(error = null)
                when (val result = GetEncryptCipher().execute(mimeBexUseCase)) {
                    is BiometryFailure -> onError(result.throwable)
                    is BiometrySuccess -> effects.emit(BiometryCipherResult(result.data))
                }
            }

            is PromptBiometry -> {
                effects.emit(ShowBiometryPrompt(null))
            }

            is PinEntered -> {
                state = state.copy(error = null)
                // The counter is released again whether the request succeeds or throws
                try {
                    // A counter rather than a flag, so overlapping PIN submissions stay loading
                    // until all finish: two in flight give 0 to 1 to 2, and the first to end
                    // leaves 1.
                    state = state.copy(loadingCount = state.loadingCount + 1)
                    when (val result = GetAndSetBiometryToken(event.pin).execute(mimeBexUseCase)) {
                        is BiometryFailure -> {
                            val throwable = result.throwable
                            // An invalid biometry key ends like a success, with no error stored; a
                            // wrong PIN gets its own effect; any other failure is kept in state.
                            when (throwable) {
                                is BiometryKeyInvalid -> effects.emit(ViewModelEffectNone)
                                is WrongPin -> effects.emit(ShowWrongPinEffect)
                                else -> onError(throwable)
                            }
                        }
                        is BiometrySuccess -> {
                            // Logged only on success, with no event parameters.
                            firebaseAnalytics.logEvent("bp_biometry_activated", null)
                            effects.emit(ViewModelEffectNone)
                        }
                    }
                } finally {
                    state = state.copy(loadingCount = state.loadingCount - 1)
                }
            }
            // Not handled by this view model
            else -> error("UpgradeBiometryViewModel: Unknown event: $event")
        }
    }

    override fun onRestore(savedState: Any?) {
        // The cast throws if the saved value is null or not a State.
        state = savedState as State
    }

    override fun onError(throwable: Throwable) {
        // The error stays until the next StartUpgrade or PinEntered clears it.
        state = state.copy(error = throwable)
    }
}
