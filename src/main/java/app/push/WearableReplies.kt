package app.push

import app.preferences2.RemoteConfigProvider
import auth.AppState
import com.google.firebase.analytics.FirebaseAnalytics
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

/*
 * The wearable service's replies under the names and named arguments the push coroutines call
 * them by; each hands on to the service's own reply.
 */

/** The activation state reply (bp_code_da_state_synchronization). */
internal fun MimeBexWearableService.sendStatus(isActivated: Boolean, state: AppState?) =
    sendStateSynchronization(isActivated, state)

/** The confirm result, with pinError the wrong-PIN flag and showErrorPage the blocked flag. */
internal fun MimeBexWearableService.sendConfirmCodeResult(
    success: Boolean,
    pinError: Boolean = false,
    showErrorPage: Boolean = false,
    requestNotFound: Boolean = false,
    error: String = ""
) = sendConfirmCodeResult(success, pinError, showErrorPage, requestNotFound, error)

/**
 * The request-info result: a failure sends the failure item with the message; a success (no
 * pending request to show) sends nothing, the requests themselves going out as they come.
 */
internal fun MimeBexWearableService.sendAssignResult(success: Boolean = false, error: String = "") {
    if (!success) {
        sendAssignResult(error, false)
    }
}

/** The code result, with pinError the wrong-PIN flag and showErrorPage the blocked flag. */
internal fun MimeBexWearableService.sendRequestCodeResultWithDefaults(
    success: Boolean,
    error: String = "",
    pinError: Boolean = false,
    showErrorPage: Boolean = false
) = sendRequestCodeResult(error, success, pinError, showErrorPage)

internal val MimeBexWearableService.firebaseAnalytics: FirebaseAnalytics
    get() = analytics

/** A remote-config text from the service's lazily resolved provider. */
internal fun Lazy<RemoteConfigProvider>.getRemoteString(key: String): String = value.getRemoteString(key)

/** "bp_code_at_activation_check": whether the PIN is set up, with the app state. */
class CheckStatusCoroutine(private val service: MimeBexWearableService) {
    suspend fun run() = checkStatus(service)
}

/** "bp_code_at_request_info": follows the pending requests and handles the one with the id. */
class RequestFlowCoroutine(
    private val requestId: String,
    private val service: MimeBexWearableService,
    private val autoDeny: Boolean
) {
    suspend fun run() = requestFlow(requestId, service, autoDeny)
}

/** "bp_code_at_pin_confirm" (PIN only): makes a new code with the PIN and answers with the code result. */
class GenerateOtpCoroutine(
    private val service: MimeBexWearableService,
    private val pin: String
) {
    suspend fun run() = generateOtp(service, pin)
}

/**
 * "bp_code_confirm_auth_request" (request id and PIN): approves the login request with the PIN
 * and answers with the confirm result.
 */
class ApprovePinCoroutine(
    private val service: MimeBexWearableService,
    private val requestId: String,
    private val pin: String
) {
    suspend fun run() = approvePin(service, requestId, pin)
}
