/*
 * Runs a PIN change form whose fields live in PinChangeState. The old and new PINs are stored as
 * they arrive. Only a confirm PIN equal to the stored new PIN sends ChangePin with the stored
 * PINs, so SetOldPinAction and SetNewPinAction must come before SetConfirmPinAction. Success logs
 * an analytics event and sets pinChanged. A WrongPin failure marks oldPin as Pin.INVALID, and
 * other failures go to error.
 */
package app.pin

import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.ChangePin
import app.mimebex.request.RequestHandler2
import logging.LogFormatter
import logging.Logger2
import app.push.StateDelegate
import app.viewmodel.BaseViewModel
import app.viewmodel.ChangePinEvent
import app.viewmodel.ViewModelEvent
import auth.Pin
import com.google.firebase.analytics.FirebaseAnalytics
import no.ixmevex.mobile.mimebex.domain.model.WrongPin

class SettingsChangePinViewModel(private val mimeBexUseCase: RequestHandler2,
                                 private val firebaseAnalytics: FirebaseAnalytics
): BaseViewModel() {

    private var state by StateDelegate(PinChangeState())

    override suspend fun handleEvent(event: ViewModelEvent) {
        Logger2.log(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is SubmitPinAction -> {
                // SubmitPinAction replaces the whole state with a fresh PinChangeState(), dropping
                // entered PINs, errors and counters.
                state = PinChangeState()
            }
            is SetOldPinAction -> {
                state = state.copy(oldPin = event.pin)
            }
            is SetNewPinAction -> {
                state = state.copy(newPin = event.pin)
            }
            is SetConfirmPinAction -> {
                // Example: if the new PIN is stored as one value and a different confirm value
                // arrives, confirmPin becomes Pin.INVALID and no request is sent. error keeps
                // whatever it held.
                if (state.newPin != event.pin) {
                    state = state.copy(confirmPin = Pin.INVALID)
                    return
                }
                // error is cleared only once the PINs match, just before the request.
                state = state.copy(confirmPin = event.pin, error = null)

                try {
                    // The finally block undoes this increment on success, failure or exception.
                    state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                    when (val outcome = ChangePin(state.oldPin, state.newPin).execute(mimeBexUseCase)) {
                        is BiometrySuccess<*> -> {
                            firebaseAnalytics.logEvent("bp_pin_change", null)
                            state = state.copy(pinChanged = true)
                        }
                        is BiometryFailure -> {
                            when (outcome.error) {
                                is WrongPin -> {
                                    // A wrong old PIN is reported through oldPin, not through
                                    // error, so error keeps the null set before the request.
                                    state = state.copy(oldPin = Pin.INVALID)
                                }
                                else -> {
                                    state = state.copy(error = outcome.error)
                                }
                            }
                        }
                    }
                } finally {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                }
            }
            is ResetPinStateAction -> {
                // Only the new and confirm PINs are blanked. oldPin, error and pinChanged are
                // kept.
                state = state.copy(
                    newPin = Pin.EMPTY,
                    confirmPin = Pin.EMPTY
                )
            }
            is ChangePinEvent -> {
                // Bumping the counter yields a state that differs from the previous one even when
                // no other field changed.
                state = state.copy(forceRefreshCounter = (state.forceRefreshCounter + 1L))
            }
            else -> {
                throw IllegalStateException("SettingsChangePinViewModel: Unknown event: $event")
            }
        }
    }

    override fun onError(throwable: Throwable) {
        state = state.copy(error = throwable)
    }

    override fun onStateUpdate(value: Any) {
        // The cast throws ClassCastException if the value is not a PinChangeState.
        state = value as PinChangeState
    }
}
