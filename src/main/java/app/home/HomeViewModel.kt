/*
 * Turns home-screen events into use-case calls and updates to one ScreenState. Each branch of
 * handleEvent runs a request object against mimeBexUseCase and matches its Outcome. From there it
 * copies new fields into state, sends a one-off effect such as a PIN or biometry prompt, logs an
 * analytics event, or dispatches a follow-up event. The init block starts the long-lived
 * observers, whose flows keep writing into the same state from viewModelScope. Code requests and
 * biometry activation that succeed or end in a blocked PIN also push a data item to the paired
 * watch.
 */
package app.home

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.biometric.WearDataSender
import auth.AppState
import auth.PinStatus
import app.mimebex.request.ActivateBiometry
import app.mimebex.request.BlockPin
import app.mimebex.request.MimeBexUseCase
import app.mimebex.request.CheckBiometry
import app.mimebex.request.DenyAuthenticationRequest
import app.mimebex.request.GetCodeOnStartPending
import app.mimebex.request.GetEncryptCipher
import app.mimebex.request.GetReviewEligibility
import app.mimebex.request.HideTip
import app.mimebex.request.ObserveCode
import app.mimebex.request.ObserveRequests
import app.mimebex.request.ObserveTips
import app.mimebex.request.RequestNewCodeWithBiometry
import app.mimebex.request.RequestNewCodeWithPin
import app.mimebex.request.SetAskedReview
import app.mimebex.request.SetCodeOnStartPending
import app.mimebex.request.SetUserRatedAt
import app.mimebex.request.refreshes
import app.push.StateDelegate
import app.mimebex.request.BiometryOutcome as Outcome
import logging.LogFormatter as LogMessage
import logging.Logger2 as Logger
import app.viewmodel.DismissPrompt
import app.viewmodel.ChangePinEvent
import app.viewmodel.Refresh
import app.viewmodel.BiometryCipherResult as ShowBiometryPrompt
import app.viewmodel.ShowPinPrompt
import app.viewmodel.ShowWrongPinEffect
import app.viewmodel.StateFlowHandler
import app.viewmodel.ViewModelEvent
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import no.ixmevex.mobile.mimebex.domain.model.BiometryKeyInvalid
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.WrongPin

/**
 * Holds no data besides state: the use case, analytics and watch sender are only called, never
 * stored into.
 */
internal class HomeViewModel(
  private val mimeBexUseCase: MimeBexUseCase,
  private val firebaseAnalytics: FirebaseAnalytics,
  private val wearDeliveryHelper: WearDataSender,
): StateFlowHandler<ScreenState>() {
  /**
   * Starts from AppState.DEFAULT, two empty lists, three false flags, a zero, a null and 0L.
   * Handlers change it only through copy, so every field keeps its value unless a branch names it.
   */
  var state: ScreenState by StateDelegate(
    ScreenState(AppState.DEFAULT, emptyList<Any>(), emptyList<Any>(), false, false, false, 0, null, 0L),
    3,
    this,
  )

  /**
   * The five startup events are dispatched in this order. ObserveRefresh must be among them for
   * later use-case refreshes to reach forceRefreshCounter.
   */
  init {
    dispatch(LoadTips)
    dispatch(LoadCode)
    dispatch(LoadRequests)
    dispatch(ObserveRefresh)
    dispatch(LoadReviewEligibility)
  }

  /**
   * Failures not worth showing, in the review-eligibility, pending-code and review-flag branches,
   * return early without touching state. Any event with no branch throws.
   */
  override suspend fun handleEvent(event: ViewModelEvent) {
    Logger.debug(LogMessage.format(this, "onEach", event.toString()))
    when (event) {
      is LoadCode -> when (val result = ObserveCode().execute(mimeBexUseCase)) {
        is Outcome.Failure -> showError(result.error)
        // Collected on the main thread with the events, so no copy of the state is stale.
        is Outcome.Success -> viewModelScope.launch {
          result.value.collect { updateState(state.copy(mimeBex = it)) }
        }
      }
      is LoadTips -> try {
        // The counter tracks operations that are still running
        state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
        // The tips of the device's language group are fetched from the tips database into the list.
        app.mimebex.request.UpdateTips(app.network.SystemLocale.languageGroup).execute(mimeBexUseCase)
        when (val result = ObserveTips().execute(mimeBexUseCase)) {
          is Outcome.Failure -> showError(result.error)
          is Outcome.Success -> viewModelScope.launch {
            result.value.collect { updateState(state.copy(tips = it)) }
          }
        }
      } finally {
        // This runs once the collector is launched, not when the flow ends. So for LoadTips the
        // counter covers only UpdateTips and setting up the observer: 0 to 1 and back to 0 before
        // any tip list arrives.
        state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
      }
      is LoadRequests -> when (val result = ObserveRequests().execute(mimeBexUseCase)) {
        is Outcome.Failure -> showError(result.error)
        is Outcome.Success -> viewModelScope.launch {
          result.value.collect { updateState(state.copy(requests = it)) }
        }
      }
      is RefreshPinStatus -> when (val result = CheckBiometry().execute(mimeBexUseCase)) {
        is Outcome.Failure -> if (result.error is BiometryKeyInvalid) {
          // An invalid biometry key is logged and turned into a Refresh rather than shown as an
          // error. Any other failure is stored as error.
          firebaseAnalytics.logEvent("bp_biometry_deactivated", null)
          dispatch(Refresh)
        } else {
          showError(result.error)
        }
        is Outcome.Success -> Unit
      }
      is PinBlocked -> {
        // loading is set back to false before the result is inspected, so it is cleared on both
        // failure and success.
        updateState(state.copy(loading = true))
        val result = BlockPin().execute(mimeBexUseCase)
        updateState(state.copy(loading = false))
        when (result) {
          is Outcome.Failure -> showError(result.error)
          is Outcome.Success -> Unit
        }
      }
      is ObserveRefresh -> {
        // Each dispatch of ObserveRefresh starts another collector. With two collectors running,
        // every refresh would bump the counter twice.
        viewModelScope.launch {
          // Every refresh from the use case becomes a Refresh event, which bumps forceRefreshCounter.
          mimeBexUseCase.refreshes.collect { dispatch(Refresh) }
        }
      }
      is app.home.HideTip -> when (val result = HideTip(event.tipId).execute(mimeBexUseCase)) {
        is Outcome.Failure -> showError(result.error)
        is Outcome.Success -> {
          // The tip id goes as a Long under "value" in the bp_tip_closed event.
          val bundle = Bundle()
          bundle.putLong("value", event.tipId.toLong())
          firebaseAnalytics.logEvent("bp_tip_closed", bundle)
        }
      }
      is LoadReviewEligibility -> when (val result = GetReviewEligibility().execute(mimeBexUseCase)) {
        is Outcome.Failure -> return
        is Outcome.Success -> updateState(state.copy(showReviewPrompt = result.value))
      }
      is GetNewCodeOnStart -> {
        // A blocked PIN never triggers a prompt, and the pending flag is still cleared so it
        // does not carry over.
        if (state.appState.pinStatus == PinStatus.BLOCKED) {
          SetCodeOnStartPending(false).execute(mimeBexUseCase)
          return
        }
        // A shortcut request always goes on to a prompt and only clears the pending flag.
        // Otherwise the stored flag must read true; a lookup failure or false stops here without
        // clearing or dispatching.
        if (event.isShortcutRequest) {
          SetCodeOnStartPending(false).execute(mimeBexUseCase)
        } else {
          when (val result = GetCodeOnStartPending().execute(mimeBexUseCase)) {
            is Outcome.Failure -> return
            is Outcome.Success -> if (!result.value) return
          }
          SetCodeOnStartPending(false).execute(mimeBexUseCase)
        }
        // preferBiometry is passed through unchanged to GetNewCodeRequest, which picks the prompt.
        dispatch(GetNewCodeRequest(event.preferBiometry))
      }
      is GetNewCodeRequest -> {
        // Any earlier error is cleared before a prompt is chosen.
        updateState(state.copy(error = null))
        if (event.preferBiometry) {
          when (val result = CheckBiometry().execute(mimeBexUseCase)) {
            is Outcome.Success -> if (result.value.first) {
              effects.send(ShowBiometryPrompt(result.value.second!!))
            } else {
              // The PIN prompt gets true when requests has at least one entry. For example, one
              // request gives ShowPinPrompt(true).
              effects.send(ShowPinPrompt(state.requests.isNotEmpty()))
            }
            is Outcome.Failure -> if (result.error is BiometryKeyInvalid) {
              firebaseAnalytics.logEvent("bp_biometry_deactivated", null)
              effects.send(ShowPinPrompt(state.requests.isNotEmpty()))
            } else {
              showError(result.error)
            }
          }
        } else {
          effects.send(ShowPinPrompt(state.requests.isNotEmpty()))
        }
      }
      is NewCodeWithBiometry -> {
        updateState(state.copy(error = null))
        try {
          // The finally block undoes this increment even if the request throws, so one request
          // takes the counter 0, 1, 0.
          state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
          when (val result = RequestNewCodeWithBiometry(state.appState.isOffline).execute(mimeBexUseCase)) {
            is Outcome.Success -> {
              // isOffline is read again for the analytics value: true logs "offline", false logs
              // "online".
              val offline = state.appState.isOffline
              val bundle = Bundle()
              bundle.putString("value", if (offline) "offline" else "online")
              firebaseAnalytics.logEvent("bp_generate_otp_biometry", bundle)
              showUnlockedMerchantOnWatch()
            }
            is Outcome.Failure -> when (val error = result.error) {
              is PinBlockedError -> {
                // A blocked PIN from biometry sets no error here. PinBlocked makes the blocking
                // call, and the watch is told to check activation.
                dispatch(PinBlocked)
                showUnlockedMerchantOnWatch()
              }
              is BiometryKeyInvalid -> {
                firebaseAnalytics.logEvent("bp_biometry_deactivated", null)
                effects.send(ShowPinPrompt(state.requests.isNotEmpty()))
              }
              else -> showError(error)
            }
          }
        } finally {
          state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
        }
      }
      is app.home.RequestNewCodeWithPin -> {
        // Same shape as the biometry branch, but the PIN prompt is dismissed explicitly on every
        // outcome except a wrong PIN.
        updateState(state.copy(error = null))
        try {
          state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
          val pin = event.pin
          when (val result = RequestNewCodeWithPin(pin, state.appState.isOffline).execute(mimeBexUseCase)) {
            is Outcome.Success -> {
              val offline = state.appState.isOffline
              val bundle = Bundle()
              bundle.putString("value", if (offline) "offline" else "online")
              firebaseAnalytics.logEvent("bp_generate_otp_pin", bundle)
              effects.send(DismissPrompt)
              showUnlockedMerchantOnWatch()
            }
            is Outcome.Failure -> when (val error = result.error) {
              is WrongPin -> effects.send(ShowWrongPinEffect)
              is PinBlockedError -> {
                // Unlike WrongPin, which leaves the prompt open for another try, a blocked PIN
                // dismisses it and stores PinBlockedError.INSTANCE as error. It then dispatches
                // PinBlocked.
                effects.send(DismissPrompt)
                updateState(state.copy(error = PinBlockedError.INSTANCE))
                dispatch(PinBlocked)
                showUnlockedMerchantOnWatch()
              }
              else -> {
                effects.send(DismissPrompt)
                showError(error)
              }
            }
          }
        } finally {
          state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
        }
      }
      is ShowAppRatePrompt -> effects.send(ShowPinPrompt(state.requests.isNotEmpty()))
      is ShowTipList -> {
        // Fetches an encrypt cipher and sends it as the biometry prompt value. On failure the
        // error is stored and no prompt is sent.
        updateState(state.copy(error = null))
        when (val result = GetEncryptCipher().execute(mimeBexUseCase)) {
          is Outcome.Failure -> showError(result.error)
          is Outcome.Success -> effects.send(ShowBiometryPrompt(result.value))
        }
      }
      is GetAndSetBiometryToken -> {
        updateState(state.copy(error = null))
        try {
          state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
          val pin = event.pin
          // On success the prompt is dismissed, and Refresh bumps forceRefreshCounter so the
          // screen reflects the new biometry setting. BiometryKeyInvalid only dismisses the
          // prompt, with no error and no log.
          when (val result = ActivateBiometry(pin).execute(mimeBexUseCase)) {
            is Outcome.Success -> {
              firebaseAnalytics.logEvent("bp_biometry_activated", null)
              effects.send(DismissPrompt)
              dispatch(Refresh)
            }
            is Outcome.Failure -> when (val error = result.error) {
              is WrongPin -> effects.send(ShowWrongPinEffect)
              is PinBlockedError -> {
                effects.send(DismissPrompt)
                updateState(state.copy(error = PinBlockedError.INSTANCE))
                dispatch(PinBlocked)
                showUnlockedMerchantOnWatch()
              }
              is BiometryKeyInvalid -> effects.send(DismissPrompt)
              else -> {
                effects.send(DismissPrompt)
                showError(error)
              }
            }
          }
        } finally {
          state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
        }
      }
      is ResetAppNow -> {
        updateState(state.copy(error = null))
        try {
          state = state.copy(workInProgressCounter = state.workInProgressCounter + 1)
          // The result of DenyAuthenticationRequest is not inspected.
          DenyAuthenticationRequest().execute(mimeBexUseCase)
        } finally {
          state = state.copy(workInProgressCounter = state.workInProgressCounter - 1)
        }
        // requestDenied is set after the counter has dropped back, whatever the deny call
        // returned, unless that call threw.
        updateState(state.copy(requestDenied = true))
      }
      is ClearError -> when (SetAskedReview().execute(mimeBexUseCase)) {
        is Outcome.Failure -> return
        is Outcome.Success -> updateState(state.copy(showReviewPrompt = false))
      }
      is OpenAppRate -> SetUserRatedAt().execute(mimeBexUseCase)
      is Refresh, is ChangePinEvent, is ResumeApp -> {
        // Refresh, ChangePinEvent and ResumeApp share one path: each event raises
        // forceRefreshCounter by one, e.g. 4 to 5. The new state then differs from the old even
        // when nothing else changed.
        val current = state
        updateState(current.copy(forceRefreshCounter = current.forceRefreshCounter + 1))
      }
      else -> throw IllegalStateException("HomeViewModel: Unknown event: $event")
    }
  }

  // Asks the paired watch to check the activation state
  private fun showUnlockedMerchantOnWatch() {
    // The trigger time is the current epoch milliseconds as a string. It makes each item differ
    // from the last, so a repeated check still counts as a data change on the Wearable data layer.
    val data = PutDataMapRequest.create("/code_push_data_path_m").apply {
      dataMap.putString("bp_code_type_of_action_m", "bp_code_at_activation_check")
      dataMap.putString("bp_code_trigger_time_key", System.currentTimeMillis().toString())
    }
    // setUrgent asks the Wearable data layer to deliver the item without its usual batching delay.
    wearDeliveryHelper.sendDataItem(data.asPutDataRequest().setUrgent())
  }

  /**
   * Errors are stored in state rather than sent as effects. They stay until a branch resets error
   * to null.
   */
  override fun showError(throwable: Throwable) {
    state = state.copy(error = throwable)
  }

  /**
   * Sets state through the delegate, the same route as the direct state assignments in
   * handleEvent.
   */
  override fun applyState(newState: ScreenState) {
    state = newState
  }
}
