/*
 * Holds the state for one authentication request screen and turns each incoming event into a call
 * on the injected request handler, logging analytics and sending one-off effects on the way. The
 * deny, PIN-approve and biometry-approve branches share one pattern: clear the error, raise the
 * pending counter, run the request, then lower the counter in a finally block. A blocked PIN also
 * pushes a data item to a paired wearable through the companion helper. The state's request field
 * is filled from a flow that one event type starts collecting.
 */
package R6

import app.mimebex.request.ApproveAuthRequestWithBiometry
import app.mimebex.request.ApproveAuthRequestWithPin
import app.mimebex.request.DenyAuthRequest
import app.mimebex.request.FinishAuthRequest
import app.mimebex.request.GetBiometryTokenStatus
import app.mimebex.request.GetPinAction
import app.mimebex.request.RequestHandler2
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.biometric.WearDataSender
import app.push.StateDelegate
import K5.Logger2
import app.viewmodel.BaseViewModel
import app.viewmodel.BiometryCipherResult
import app.viewmodel.ShowBiometryPrompt
import app.viewmodel.ShowWrongPinEffect
import app.viewmodel.ViewModelEvent
import Y5.LogFormatter
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.WrongPin
import auth.AuthRequest

class AuthViewModel(
    private val mimeBexUseCase: RequestHandler2,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val wearDeliveryHelper: WearDataSender
) : BaseViewModel() {

    /**
     * Starts with an empty request, no pending work and no error; pending counts handler calls
     * still running, so two overlapping approvals move it 0, 1, 2, 1, 0.
     */
    var state by StateDelegate(
        State(
            request = AuthRequest.EMPTY,
            pending = 0,
            error = null
        ), 2, this
    )

    /**
     * Only records the error in state and leaves pending untouched; the finally blocks in
     * handleEvent still restore the counter.
     */
    override fun showError(throwable: Throwable) {
        state = state.copy(error = throwable)
    }

    override suspend fun handleEvent(event: ViewModelEvent) {
        // Every event is logged before dispatch, including ones that end in the unknown-event
        // error below.
        Logger2.log(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is Environment -> {
                state = state.copy(error = null)
                try {
                    // The decrement in finally matches this increment even when the request throws
                    // or the coroutine is cancelled, so pending cannot drift upward.
                    state = state.copy(pending = state.pending + 1)

                    when (val result = DenyAuthRequest(event.auth).execute(mimeBexUseCase)) {
                        is BiometrySuccess -> {
                            firebaseAnalytics.logEvent("bp_auth_cancel", null)
                        }

                        is BiometryFailure -> {
                            showError(result.error)
                        }
                    }
                } finally {
                    state = state.copy(pending = state.pending - 1)
                }
            }

            is AccountItemMapper -> {
                state = state.copy(error = null)
                try {
                    state = state.copy(pending = state.pending + 1)

                    when (val result = ApproveAuthRequestWithPin(event.pin1, event.pin2).execute(mimeBexUseCase)) {
                        is BiometrySuccess -> {
                            firebaseAnalytics.logEvent("bp_auth_approve_pin", null)
                            // The request is finished only after a successful approval is logged;
                            // a wrong PIN leaves it open so the user can retry.
                            FinishAuthRequest().execute(mimeBexUseCase)
                        }

                        is BiometryFailure -> {

                            if (result.error is WrongPin) {
                                // A wrong PIN goes out as an effect rather than into state.error,
                                // so the screen reacts once instead of keeping an error shown.
                                effects.send(ShowWrongPinEffect)

                            } else if (result.error is PinBlockedError) {
                                // A blocked PIN ends the request, stores the error and then
                                // notifies the wearable, in that order.
                                FinishAuthRequest().execute(mimeBexUseCase)
                                showError(result.error)
                                scheduleActivationCheck(this)

                            } else {
                                showError(result.error)
                            }
                        }
                    }
                } finally {
                    state = state.copy(pending = state.pending - 1)
                }
            }

            is BottomSheetInfoFragment -> {
                state = state.copy(error = null)
                try {
                    state = state.copy(pending = state.pending + 1)

                    when (val result = ApproveAuthRequestWithBiometry(event.auth).execute(mimeBexUseCase)) {
                        is BiometrySuccess -> {
                            firebaseAnalytics.logEvent("bp_auth_approve_biometry", null)
                            FinishAuthRequest().execute(mimeBexUseCase)
                        }

                        is BiometryFailure -> {
                            // An invalid biometry key is not treated as an error; it is logged and
                            // the user is prompted again with no cipher.
                            if (result.error is BiometryKeyInvalid) {
                                firebaseAnalytics.logEvent("bp_biometry_deactivated", null)
                                effects.send(ShowBiometryPrompt(null))

                            } else {
                                showError(result.error)
                            }
                        }
                    }
                } finally {
                    state = state.copy(pending = state.pending - 1)
                }
            }

            is BiometryToggle -> {
                state = state.copy(error = null)
                // Turning biometry off sends the prompt straight away without querying token
                // status.
                if (!event.enabled) {
                    effects.send(ShowBiometryPrompt(null))

                } else {
                    when (val cipher = GetBiometryTokenStatus().execute(mimeBexUseCase)) {
                        is BiometrySuccess -> {
                            val status = cipher.value
                            // The pair's first value says whether a cipher is ready; when it is
                            // true, second must be non-null or the !! throws inside handleEvent.
                            if (status.first) {
                                effects.send(BiometryCipherResult(status.second!!))
                            } else {
                                effects.send(ShowBiometryPrompt(null))
                            }
                        }

                        is BiometryFailure -> {
                            if (cipher.error is BiometryKeyInvalid) {
                                firebaseAnalytics.logEvent("bp_biometry_deactivated", null)
                                effects.send(ShowBiometryPrompt(null))

                            } else {
                                showError(cipher.error)
                            }
                        }
                    }
                }
            }

            is AccountComparator -> {
                when (val cipher = GetPinAction().execute(mimeBexUseCase)) {
                    is BiometrySuccess -> {
                        // The collector runs in viewModelScope until the view model is cleared,
                        // and each further event of this type starts another one.
                        viewModelScope.launch(dispatcher) {
                            cipher.value.collect { request ->
                                state = state.copy(request = request)
                            }
                        }
                    }
                    is BiometryFailure -> {
                        showError(cipher.error)
                    }
                }
            }
            else -> error("AuthViewModel: Unknown event: $event")
        }
    }

    /**
     * Any value that is not a State throws ClassCastException here.
     */
    override fun setState(state: Any) {
        this.state = state as State
    }

    companion object {
        /**
         * Builds a data item on a fixed path with an action key and the current time in
         * milliseconds; the changing timestamp makes every send a new value, so the Wearable Data
         * Layer delivers it even when the action repeats.
         */
        private fun scheduleActivationCheck(viewModel: AuthViewModel, ) {
            val put = PutDataMapRequest.create("/code_push_data_path_m")
            put.dataMap.putString("bp_code_type_of_action_m", "bp_code_at_activation_check")
            put.dataMap.putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())

            val request = put.asPutDataRequest()
            // Urgent items are synced right away instead of waiting for the platform to batch
            // them.
            request.setUrgent()

            viewModel.wearDeliveryHelper.sendDataItem(request)
        }
    }
}
