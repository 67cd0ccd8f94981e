/*
 * Keeps the about screen's state: an app id, a reset flag, a count of requests in progress and an
 * error. A ClearPinAction runs GetCustomerId and stores the result as appId, or stores the failure
 * as error. A ResetPinAction clears the error, runs ResetFirebaseToken and then sets resetAppNow.
 * Both paths raise workInProgressCounter before the request and lower it in a finally block, so
 * the counter returns to its earlier value even when the request throws.
 */
package app.pin

import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.GetCustomerId
import app.mimebex.request.RequestHandler2
import app.mimebex.request.ResetFirebaseToken
import logging.LogFormatter
import logging.Logger2
import app.push.StateDelegate
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelEvent

class SettingsAboutViewModel(private val mimeBexUseCase: RequestHandler2
): BaseViewModel() {

    private var state by StateDelegate(AppState("", false, 0, null))

    init {
        // Load the customer id as soon as the screen is created
        sendEvent(ClearPinAction.INSTANCE)
    }

    override suspend fun handleEvent(event: ViewModelEvent) {
        Logger2.log(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is ClearPinAction -> {
                try {
                    // The increment here is undone by the finally block, whether the outcome is a
                    // success, a failure or an exception.
                    state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                    // outcome.data is cast to String, so any other payload type throws
                    // ClassCastException instead of being stored.
                    when (val outcome = GetCustomerId().execute(mimeBexUseCase)) {
                        is BiometrySuccess<*> -> state = state.copy(appId = outcome.data as String)
                        is BiometryFailure -> state = state.copy(error = outcome.error)
                    }
                } finally {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                }
            }
            is ResetPinAction -> {
                // Clearing first means an error left by an earlier load does not outlast the reset
                // attempt.
                state = state.copy(error = null)
                try {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                    // The outcome is ignored; the app is reset in either case
                    ResetFirebaseToken().execute(mimeBexUseCase)
                    // resetAppNow is not set if the request throws, because the exception skips
                    // this line.
                    state = state.copy(resetAppNow = true)
                } finally {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                }
            }
            else -> throw IllegalStateException("SettingsAboutViewModel: Unknown event: $event")
        }
    }

    override fun onError(throwable: Throwable) {
        state = state.copy(error = throwable)
    }

    override fun onStateUpdate(value: Any) {
        // The cast throws ClassCastException if the value is not an AppState.
        state = value as AppState
    }
}
