/*
 * Holds a LockCodeState and, for each LockCodeEvent, clears the error, runs ResetFirebaseToken
 * against the injected handler and sets isSuccess when that call returns. onError overwrites the
 * error, and accept overwrites the whole state.
 */
package app.viewmodel.lockcode

import app.mimebex.request.BiometryOutcome
import logging.LogFormatter
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelEvent
import app.mimebex.request.RequestHandler2
import app.mimebex.request.ResetFirebaseToken
import app.push.StateDelegate

class LockCodeViewModel(private val mimeBexUseCase: RequestHandler2): BaseViewModel() {
    private val stateProperty = StateDelegate(LockCodeState(pendingCount = 0, isSuccess = false, error = null), 4, this)
    var state: LockCodeState by stateProperty

    override suspend fun onEvent(event: ViewModelEvent) {
        K5.C_2.k(LogFormatter.format(this, "onEach", event.toString()))
        // Any other event type throws before the state is touched.
        if (event !is LockCodeEvent) {
            throw IllegalStateException("LockCodeViewModel: Unknown event: $event")
        }

        state = state.copy(error = null)
        // pendingCount tracks running requests; it is decremented even when the request fails
        try {
            state = state.copy(pendingCount = state.pendingCount + 1)
            // A result that is not a BiometryOutcome fails this cast, which leaves isSuccess
            // unchanged; either way pendingCount goes from 0 to 1 and back to 0.
            ResetFirebaseToken().execute(mimeBexUseCase) as BiometryOutcome<*>
            state = state.copy(isSuccess = true)
        } finally {
            state = state.copy(pendingCount = state.pendingCount - 1)
        }
    }
    override fun onError(throwable: Throwable) {
        state = state.copy(error = throwable)
    }
    override fun accept(state: Any) {
        this.state = state as LockCodeState
    }
}
