/*
 * Runs a pin-unblock flow as a state machine: screens send events, handleEvent answers each by
 * running requests through the RequestHandler2 and copying a new State, and every assignment to
 * state is published to observers. Online, with the pin not blocked, the unblock code alone is
 * sent with an empty pin. Otherwise the user enters a new pin twice, and code plus pin go to
 * Unblock, or offline to UnblockOffline. The OTP that UnblockOffline returns leads to the OFFLINE
 * screen, and OfflineStep then updates merchants. Online success calls FinishUnblock, moves to
 * DONE and pushes an activation check to the wear device.
 */
package pin.flow

import androidx.lifecycle.viewModelScope
import app.mimebex.request.FinishUnblock
import app.mimebex.request.GetFirstLaunchFlag
import app.mimebex.request.GetMerchant
import app.mimebex.request.RequestHandler2
import app.mimebex.request.Unblock
import app.mimebex.request.UnblockOffline
import app.mimebex.request.UnblockOfflineUpdateMerchants
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.biometric.WearDataSender
import logging.LogFormatter
import logging.Logger2
import app.pin.emptyPin
import app.viewmodel.StateFlowHandler
import app.viewmodel.ViewModelEvent
import com.google.android.gms.wearable.PutDataRequest
import auth.Merchant
import auth.Pin
import auth.UnblockCode
import auth.UnblockOtp
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeBlocked
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed1
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed2
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeVerifyFailed3
import no.ixmevex.mobile.mimebex.domain.model.UnblockCodeWrong

/**
 * The use-case handler serves every request, the analytics instance logs online pin changes only,
 * and the wear sender receives activation checks.
 */
class UnblockViewModel(
    private val mimeBexUseCase: RequestHandler2,
    private val firebaseAnalytics: FirebaseAnalytics
,
    private val wearDeliveryHelper: WearDataSender) : StateFlowHandler<State>() {
    /**
     * The observable delegate calls publishState on each write, so even a counter-only copy is
     * published. It starts on UNBLOCK_CODE with both flags false, every value empty or unknown, a
     * zero counter and no error.
     */
    private var state: State by Delegates.observable(
        State(
            NextScreen.UNBLOCK_CODE,
            false,
            false,
            Merchant.UNKNOWN,
            UnblockCode.EMPTY,
            Pin.EMPTY,
            Pin.EMPTY,
            UnblockOtp.EMPTY,
            0,
            null
        )
    ) { _, _, newState -> publishState(newState) }

    init {
        // Sent once at construction, so the first-launch flag stream is loaded and observed before
        // any screen event is handled.
        sendEvent(ErrorStep.INSTANCE)
    }

    /**
     * Events wait their turn on the main loop: each screen attaches its state observer and then
     * dispatches its step, so the observer first renders the state it comes back to (a code
     * marked INVALID starts its error) before the step (ConfirmPinStep) changes it.
     */
    override fun dispatch(event: ViewModelEvent) {
        // Each event gets its own coroutine on Main, with exceptionHandler attached to catch what
        // handleEvent throws.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) { onEvent(event) }
    }

    override fun onError(throwable: Throwable) {
        // Only the error field changes; the screen and the entered values stay as they were.
        state = state.copy(error = throwable)
    }

    override fun applyState(newState: State) {
        state = newState
    }

    // Asks the connected wear device to run an activation check right away.
    private fun sendActivationCheck() {
        // The data item is keyed by this path and by the two map keys set below, so any receiver
        // must use the same strings.
        val asset = PutDataMapRequest.create("/code_push_data_path_m")
        asset.dataMap.putString("bp_code_type_of_action_m", "bp_code_at_activation_check")
        // A fresh timestamp makes each request's data differ from the item already stored at this
        // path, so a repeated check still counts as a change.
        asset.dataMap.putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
        val request: PutDataRequest = asset.asPutDataRequest()
        // Urgent data items are sent at once instead of being batched by the Data Layer.
        request.setUrgent()
        wearDeliveryHelper.sendDataItem(request)
    }

    /**
     * The simple steps only copy state. SetupPinStep clears both pins and the error. DoneStep
     * clears both pins but keeps the code, and UnblockStep reruns UnblockOffline to refresh
     * unblockOtp without changing screen. Any event not listed throws IllegalStateException.
     */
    override suspend fun handleEvent(event: ViewModelEvent) {
        Logger2.debug(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is ErrorStep -> {
                // The counter goes up before the request and down in finally, so it returns to its
                // old value even when execute throws; for example 0 becomes 1 while the request
                // runs, then 0 again.
                state = state.copy(
                    workInProgressCounter = state.workInProgressCounter + 1
                )
                try {
                    // Success carries a stream that takes this view model as its state target;
                    // failure only records the error.
                    when (val result = GetFirstLaunchFlag().execute(mimeBexUseCase)) {
                        is BiometrySuccess -> {
                            val stream = result.value
                            // Observing runs in a separate coroutine, so this handler returns and
                            // the counter drops without waiting for the stream to end.
                            viewModelScope.launch(exceptionHandler) {
                                stream.observeState(this@UnblockViewModel)
                            }
                        }
                        is BiometryFailure -> updateState(state.copy(error = result.error))
                    }
                } finally {
                    state = state.copy(
                        workInProgressCounter = state.workInProgressCounter - 1
                    )
                }
            }

            is SetMerchantId ->
                when (val result = GetMerchant(event.id).execute(mimeBexUseCase)) {
                    is BiometrySuccess -> updateState(state.copy(merchant = result.value))
                    is BiometryFailure -> updateState(state.copy(error = result.error))
                }

            is SetUnblockCode -> {
                // The previous error is cleared before branching. Both branches below then read
                // the new code from state, not from the event.
                updateState(state.copy(unblockCode = event.unblockCode, error = null))
                // Offline or with a blocked pin the new pin is asked for first; otherwise unblock right away
                if (state.isOffline || state.isPinBlockedState) {
                    updateState(state.copy(nextScreen = NextScreen.PIN))
                } else {
                    // Online with an unblocked pin, the code is checked at once with an empty pin,
                    // skipping the new-pin screens.
                    state = state.copy(
                        workInProgressCounter = state.workInProgressCounter + 1
                    )
                    try {
                        // Failures map three ways. UnblockCodeWrong returns to UNBLOCK_CODE with
                        // the code INVALID and no error, since it was cleared above. Any of the
                        // four verify-failed or blocked errors also sets the error; the first is
                        // matched by type, the others by equality with their INSTANCE. Any other
                        // error keeps the screen and sets only error.
                        when (val result = Unblock(state.unblockCode, emptyPin()).execute(
                            mimeBexUseCase
                        )) {
                            is BiometrySuccess -> {
                                // FinishUnblock's result is not inspected; DONE follows whatever
                                // it returns.
                                FinishUnblock().execute(mimeBexUseCase)
                                updateState(state.copy(nextScreen = NextScreen.DONE))
                                // The activation check goes out only after DONE has been
                                // published.
                                sendActivationCheck()
                            }
                            is BiometryFailure -> when (val error = result.error) {
                                is UnblockCodeWrong ->
                                    updateState(
                                        state.copy(
                                            nextScreen = NextScreen.UNBLOCK_CODE,
                                            unblockCode = UnblockCode.INVALID
                                        )
                                    )
                                is UnblockCodeVerifyFailed1, UnblockCodeVerifyFailed2.INSTANCE,
                                UnblockCodeVerifyFailed3.INSTANCE, UnblockCodeBlocked.INSTANCE ->
                                    updateState(
                                        state.copy(
                                            nextScreen = NextScreen.UNBLOCK_CODE,
                                            unblockCode = UnblockCode.INVALID,
                                            error = error
                                        )
                                    )
                                else -> updateState(state.copy(error = error))
                            }
                        }
                    } finally {
                        state = state.copy(
                            workInProgressCounter = state.workInProgressCounter - 1
                        )
                    }
                }
            }

            is ConfirmPinStep ->
                updateState(state.copy(unblockCode = UnblockCode.EMPTY))

            //Prepare for asking user to input new pin twice.
            is SetupPinStep ->
                updateState(state.copy(newPin = emptyPin(), confirmPin = emptyPin(), error = null))

            is SetNewPin ->
                updateState(state.copy(newPin = event.pin))

            is SetConfirmPin -> {
                // A mismatch, such as newPin 1234 against 1243, marks the confirmation INVALID and
                // returns from handleEvent. newPin is kept, the error is not cleared, and no
                // request is made.
                if (state.newPin != event.pin) {
                    updateState(state.copy(confirmPin = Pin.INVALID))
                    return
                }
                // Only a matching pin is stored, and it clears any earlier error before the
                // request.
                updateState(state.copy(confirmPin = event.pin, error = null))
                // Offline, UnblockOffline returns the OTP stored in unblockOtp and moves to
                // OFFLINE; this branch leaves workInProgressCounter unchanged.
                if (state.isOffline) {
                    when (val result = UnblockOffline(state.unblockCode, state.newPin).execute(
                        mimeBexUseCase
                    )) {
                        is BiometrySuccess ->
                            updateState(state.copy(unblockOtp = result.value, nextScreen = NextScreen.OFFLINE))
                        is BiometryFailure -> updateState(state.copy(error = result.error))
                    }
                } else {
                    // Same counter bracket as above, so the pending count covers the Unblock and
                    // FinishUnblock calls.
                    state = state.copy(
                        workInProgressCounter = state.workInProgressCounter + 1
                    )
                    try {
                        // The new pin chosen on the two pin screens is sent with the stored code.
                        // Failures map to screens exactly as in the code-only path above.
                        when (val result = Unblock(state.unblockCode, state.newPin).execute(mimeBexUseCase)) {
                            is BiometrySuccess -> {
                                // Logged only here, so an unblock that used the code alone with an
                                // empty pin records no analytics event.
                                firebaseAnalytics.logEvent("bp_pin_unblock", null)
                                FinishUnblock().execute(mimeBexUseCase)
                                updateState(state.copy(nextScreen = NextScreen.DONE))
                                sendActivationCheck()
                            }
                            is BiometryFailure -> when (val error = result.error) {
                                is UnblockCodeWrong ->
                                    updateState(
                                        state.copy(
                                            nextScreen = NextScreen.UNBLOCK_CODE,
                                            unblockCode = UnblockCode.INVALID
                                        )
                                    )
                                is UnblockCodeVerifyFailed1, UnblockCodeVerifyFailed2.INSTANCE,
                                UnblockCodeVerifyFailed3.INSTANCE, UnblockCodeBlocked.INSTANCE ->
                                    updateState(
                                        state.copy(
                                            nextScreen = NextScreen.UNBLOCK_CODE,
                                            unblockCode = UnblockCode.INVALID,
                                            error = error
                                        )
                                    )
                                else -> updateState(state.copy(error = error))
                            }
                        }
                    } finally {
                        state = state.copy(
                            workInProgressCounter = state.workInProgressCounter - 1
                        )
                    }
                }
            }

            is DoneStep ->
                updateState(state.copy(newPin = emptyPin(), confirmPin = emptyPin()))

            is UnblockStep ->
                when (val result = UnblockOffline(state.unblockCode, state.newPin).execute(mimeBexUseCase)) {
                    is BiometrySuccess -> updateState(state.copy(unblockOtp = result.value))
                    is BiometryFailure -> updateState(state.copy(error = result.error))
                }

            is OfflineStep -> {
                // Uses the merchant set by SetMerchantId; if none arrived, Merchant.UNKNOWN from
                // the initial state is sent.
                state = state.copy(
                    workInProgressCounter = state.workInProgressCounter + 1
                )
                try {
                        // On success the flow moves from OFFLINE to DONE; on failure the screen
                        // stays and the error is set.
                        when (val result = UnblockOfflineUpdateMerchants(state.merchant).execute(mimeBexUseCase)) {
                            is BiometrySuccess ->
                                updateState(state.copy(nextScreen = NextScreen.DONE))
                            is BiometryFailure -> updateState(state.copy(error = result.error))
                        }
                    } finally {
                        // The decrement runs even when the request throws, so a failed merchant
                        // update cannot leave the counter raised.
                        state = state.copy(
                            workInProgressCounter = state.workInProgressCounter - 1
                        )
                    }
            }

            else -> throw IllegalStateException("UnblockViewModel: Unknown event: $event")
        }
    }
}
