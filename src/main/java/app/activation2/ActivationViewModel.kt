/*
 * Runs an activation flow in which each event passed to handleEvent requests an activation code,
 * takes the one-time code and PIN, and then enables biometric login. Each handler reads the
 * current State and replaces it with a modified copy held through a StateDelegate. Most server
 * calls sit inside a try/finally that raises workInProgressCounter before the call and lowers it
 * afterwards, so the counter returns to its previous value even when a call throws. On success
 * nextScreen moves from OTP to PIN to BIOMETRY to DONE, and isPinCodeNeeded, taken from the
 * activation-code response, decides which of SetOtp or SetPin calls Activate.
 */
package app.activation2

import app.activation2.Screen.BIOMETRY
import app.activation2.Screen.DONE
import app.activation2.Screen.OTP
import app.activation2.Screen.PIN
import app.mimebex.request.Activate
import app.mimebex.request.CheckPin
import app.mimebex.request.CreateHardwareData
import app.mimebex.request.GetAndSetBiometryToken
import app.mimebex.request.GetEncryptCipher
import app.mimebex.request.RequestActivationCode
import app.mimebex.request.RequestActivationCode2
import app.mimebex.request.RequestHandler2
import app.mimebex.request.SetIsActivationBiometryRequested
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.biometric.WearDataSender
import app.push.AuthRequestJsonParser
import logging.LogFormatter
import logging.Logger2
import app.push.StateDelegate
import app.viewmodel.BaseViewModel
import app.viewmodel.BiometryCipherResult
import app.viewmodel.ChangePinEvent
import app.viewmodel.ViewModelEvent
import auth.Otp
import auth.Pin
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Instant
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.WrongActivationOtp
import no.ixmevex.mobile.mimebex.domain.model.WrongPin

/**
 * Every request object is executed against mimeBexUseCase. firebaseAnalytics receives the
 * milestone events, and wearDeliveryHelper receives the activation-check data item.
 */
class ActivationViewModel(
    private val mimeBexUseCase: RequestHandler2,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val wearDeliveryHelper: WearDataSender
) : BaseViewModel() {

    /**
     * The delegate starts from a default State, and every read and write of state goes through it,
     * so each assignment below replaces the whole object.
     */
    private val stateDelegate = StateDelegate(State())
    private var state by stateDelegate

    /**
     * Casts the untyped value it receives, so an argument that is not a State throws
     * ClassCastException.
     */
    override fun updateState(state: Any) {
        this@ActivationViewModel.state = state as State
    }

    /**
     * Only error is replaced and the other fields are kept, so the user stays on the current
     * screen with the failure attached.
     */
    override fun handleError(error: Throwable) {
        state = state.copy(error = error)
    }

    override suspend fun handleEvent(event: ViewModelEvent) {
        // Logs every incoming event before it is dispatched, including events that end in the
        // unknown-event error.
        Logger2.log(LogFormatter.format(this, "onEach", "$event"))

        when (event) {
            is Dismiss -> {
                // Dismiss runs CreateHardwareData and leaves the state untouched.
                CreateHardwareData().execute(mimeBexUseCase)
            }

            is Retry -> {
                // Retrying while the OTP screen is next counts as a cancelled activation in
                // analytics, and this is recorded before the state is reset.
                if (state.nextScreen == OTP) {
                    firebaseAnalytics.a("bp_activation_canceled", null)
                }

                // A fresh State drops the number, codes, flags and counters, which returns the
                // flow to its first step.
                setState(State())
            }

            is app.activation2.RequestActivationCode -> {
                // The expiry is set 60 seconds ahead, so a request made at time T expires at T+60
                // s. Clearing error here removes any earlier failure before the new call starts.
                setState(
                    state.copy(
                        internationalNumber = event.internationalNumber,
                        expiresAt = Instant.now().plusSeconds(60),
                        error = null
                    )
                )

                try {
                    // The counter goes up before the call and down in finally, so two overlapping
                    // requests give 2, and the value falls back to 0 only when both have finished.
                    state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                    val result = RequestActivationCode(event.internationalNumber, event.token)
                        .execute(mimeBexUseCase)
                    // On success, value.first tells whether a PIN must be entered, and
                    // value.second tells whether an SMS was sent.
                    when (result) {
                        is BiometrySuccess -> {
                            // The "no sms timer" is only shown when the activation code was not resent.
                            setState(
                                state.copy(
                                    nextScreen = OTP,
                                    isPinCodeNeeded = result.value.first,
                                    showNoSmsTimer = state.isResendActivationCodeRequested.not(),
                                    isSmsSent = result.value.second
                                )
                            )
                        }

                        is BiometryFailure -> {
                            handleError(result.error)
                        }
                    }
                } finally {
                    // Running in finally means an exception from execute still restores the
                    // counter.
                    state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                }
            }

            is ResendActivationCode -> {
                // Only the first resend is honoured. After it, isResendActivationCodeRequested
                // stays true until Cancel or Retry resets it.
                if (state.isResendActivationCodeRequested.not()) {
                    setState(
                        state.copy(
                            showNoSmsTimer = false,
                            isResendActivationCodeRequested = true
                        )
                    )
                    // Resending re-dispatches the request event with the stored number and a new
                    // token. Because the flag is already true, the success branch then sets
                    // showNoSmsTimer to false.
                    sendEvent(app.activation2.RequestActivationCode(state.internationalNumber, event.token))
                }
            }

            is Cancel -> {
                // Cancel allows another resend and shows the no-SMS timer again.
                setState(
                    state.copy(
                        showNoSmsTimer = true,
                        isResendActivationCodeRequested = false
                    )
                )
            }

            is Back -> {
                // RequestActivationCode2 runs only while isActivationCodeCallRequested is false.
                // Once a call succeeds, later Back events do nothing until Retry builds a new
                // State.
                if (state.isActivationCodeCallRequested.not()) {
                    setState(state.copy(error = null))
                    try {
                        state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                        val result = RequestActivationCode2().execute(mimeBexUseCase)
                        when (result) {
                            is BiometryFailure -> {
                                handleError(result.error)
                            }

                            is BiometrySuccess -> {
                                setState(
                                    state.copy(
                                        showNoSmsTimer = false,
                                        isActivationCodeCallRequested = true
                                    )
                                )
                            }
                        }
                    } finally {
                        state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                    }
                }
            }

            is SetOtp -> {
                setState(state.copy(otp = event.otp, error = null))
                // Clearing the field to Otp.EMPTY only stores it and starts no request.
                if (state.otp != Otp.EMPTY) {
                    when (state.isPinCodeNeeded) {
                        // If a pin code is needed, we wait until the user enters it.
                        // Otherwise, activation is requested right away.
                        true -> {
                            setState(state.copy(nextScreen = PIN))
                        }

                        // Without a PIN step, activation is sent at once with the default PIN from
                        // AuthRequestJsonParser.
                        false -> {
                            try {
                                state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                                val result = Activate(state.otp, AuthRequestJsonParser.defaultPin())
                                    .execute(mimeBexUseCase)
                                when (result) {
                                    is BiometrySuccess -> {
                                        // Success notifies the wearable and records the event
                                        // before moving on, so both happen even though the next
                                        // screen is only PIN.
                                        scheduleActivationCheck()
                                        firebaseAnalytics.a("bp_activation_complete", null)
                                        setState(state.copy(nextScreen = PIN))
                                    }

                                    is BiometryFailure -> {
                                        if (result.error is WrongActivationOtp) {
                                            // A wrong code marks the otp INVALID and keeps
                                            // nextScreen unchanged, so the user stays on the OTP
                                            // entry. Any other error goes through handleError.
                                            setState(state.copy(otp = Otp.INVALID))
                                        } else {
                                            handleError(result.error)
                                        }
                                    }
                                }
                            } finally {
                                state =
                                    state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                            }
                        }
                        // null means no activation-code response has set the flag yet, and error()
                        // then throws IllegalStateException.
                        null -> {
                            error("state.isPinCodeNeeded == null")
                        }

                    }
                }
            }

            is SetPin -> {
                setState(state.copy(pin = event.pin, error = null))
                // A request is sent only when both values are non-empty. For example, a PIN typed
                // while otp is still EMPTY is only stored.
                if (state.otp != Otp.EMPTY && state.pin != Pin.EMPTY) {
                    when (state.isPinCodeNeeded) {
                        true -> {
                            // Both otp and pin are entered, so activation can be requested:
                            try {
                                state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                                // With a PIN step, the entered PIN is sent together with the otp
                                // in one activation call.
                                val result = Activate(state.otp, state.pin).execute(mimeBexUseCase)
                                when (result) {
                                    is BiometrySuccess -> {
                                        scheduleActivationCheck()
                                        firebaseAnalytics.a("bp_activation_complete", null)
                                        setState(state.copy(nextScreen = BIOMETRY))
                                    }

                                    is BiometryFailure -> {
                                        // A wrong code sends the user back to the OTP screen and
                                        // replaces the PIN with the default, so returning to PIN
                                        // entry starts from that default.
                                        if (result.error is WrongActivationOtp) {
                                            setState(
                                                state.copy(
                                                    nextScreen = OTP,
                                                    otp = Otp.INVALID,
                                                    pin = AuthRequestJsonParser.defaultPin()
                                                )
                                            )
                                        } else {
                                            handleError(result.error)
                                        }
                                    }
                                }
                            } finally {
                                state =
                                    state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                            }
                        }

                        // Here activation already happened in SetOtp, so the entered PIN is only
                        // verified with CheckPin before biometrics are offered.
                        false -> {
                            try {
                                state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                                val result = CheckPin(state.pin).execute(mimeBexUseCase)
                                when (result) {
                                    is BiometrySuccess -> {
                                        setState(
                                            state.copy(nextScreen = BIOMETRY)
                                        )
                                    }

                                    is BiometryFailure -> {
                                        // WrongPin marks the pin INVALID for re-entry. A
                                        // PinBlockedError is stored as the shared INSTANCE rather
                                        // than the received error object.
                                        if (result.error is WrongPin) {
                                            setState(state.copy(pin = Pin.INVALID))
                                        } else if (result.error is PinBlockedError) {
                                            setState(state.copy(error = PinBlockedError.INSTANCE))
                                        } else {
                                            handleError(result.error)
                                        }
                                    }
                                }
                            } finally {
                                state =
                                    state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                            }
                        }

                        // Same guard as in SetOtp: without a response from the activation-code
                        // request, the flag is still null.
                        null -> {
                            error("state.isPinCodeNeeded == null")
                        }
                    }
                }
            }

            is Confirm -> {
                // Confirm only runs SetIsActivationBiometryRequested and does not change the
                // state.
                SetIsActivationBiometryRequested().execute(mimeBexUseCase)
            }

            is Finish -> {
                setState(state.copy(error = null))
                // The cipher returned on success is wrapped in BiometryCipherResult and emitted
                // through cipherHandler, not stored in state.
                val result = GetEncryptCipher().execute(mimeBexUseCase)
                when (result) {
                    is BiometrySuccess -> {
                        cipherHandler.emit(
                            BiometryCipherResult(result.value)
                        )
                    }

                    is BiometryFailure -> {
                        handleError(result.error)
                    }
                }
            }

            is Start -> {
                setState(state.copy(error = null))
                try {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
                    // Uses the PIN kept in state from SetPin to obtain and store the biometry
                    // token.
                    val result = GetAndSetBiometryToken(state.pin).execute(mimeBexUseCase)
                    when (result) {
                        is BiometrySuccess -> {
                            firebaseAnalytics.a("bp_biometry_activated", null)
                            setState(state.copy(nextScreen = DONE))
                        }

                        is BiometryFailure -> {
                            // An invalid biometry key still finishes the flow with DONE, but
                            // without the bp_biometry_activated analytics event.
                            if (result.error is BiometryKeyInvalid) {
                                setState(state.copy(nextScreen = DONE))
                            } else {
                                handleError(result.error)
                            }
                        }
                    }
                } finally {
                    state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
                }
            }

            is ChangePinEvent -> {
                // Raising forceRefreshCounter makes the new state differ from the previous one
                // even though no other field changes.
                setState(state.copy(forceRefreshCounter = state.forceRefreshCounter + 1))
            }

            else -> error("ActivationViewModel: Unknown event: $event")
        }
    }

    /** Sends a data item telling the wearable that an activation check was triggered, with the current time. */
    private fun scheduleActivationCheck() {
        // The data item is marked urgent, and the trigger time is sent as epoch milliseconds
        // converted to a string.
        wearDeliveryHelper.sendDataItem(
            PutDataMapRequest.create("/code_push_data_path_m").apply {
                dataMap
                    .putString("bp_code_type_of_action_m", "bp_code_at_activation_check")
                dataMap
                    .putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
            }.asPutDataRequest().apply { setUrgent() })
    }
}
