/*
 * Approves one pending request with a PIN on behalf of the wearable service, and every outcome is
 * reported back through the service's send calls rather than returned. It first runs the same
 * setup check as the other handlers, where the first element of the status pair must be true. It
 * then runs ApproveAuthRequestWithPin and maps its failure or success to sendConfirmCodeResult.
 * The blocked-PIN and success branches both run BaseViewModel().execute on the repository before
 * replying.
 */
package app.push

import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.ApproveAuthRequestWithPin
import app.mimebex.request.BaseViewModel
import app.mimebex.request.GetPinAndBiometryStatus
import auth.Pin
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.RequestNotFound
import no.ixmevex.mobile.mimebex.domain.model.WrongPin
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

internal suspend fun approvePin(service: MimeBexWearableService, requestId: String, pin: String) {
    when (val result = GetPinAndBiometryStatus().execute(service.repository)) {
        is BiometryFailure -> {
            // Not set-up
            service.sendStatus(false, null)
            return
        }

        is BiometrySuccess -> {
            // A success carrying false is treated like a failure: for example, a pair of (false,
            // …) sends sendStatus(false, null), and no approval is attempted.
            if (!result.value.first) {
                // Not set-up, but not really setup
                service.sendStatus(false, null)
                return
            }
        }
    }

    // This is reached only after the setup check passed, and the raw pin string is wrapped in Pin
    // here.
    val result = ApproveAuthRequestWithPin(requestId, Pin(pin)).execute(service.repository)
    when (result) {
        is BiometryFailure -> {
            when (val error = result.error) {
                is WrongPin -> {
                    // A wrong PIN sets pinError without showErrorPage, so only the localized input
                    // error text is shown.
                    service.sendConfirmCodeResult(
                        success = false,
                        pinError = true,
                        showErrorPage = false,
                        error = service.strings.getRemoteString("dialog_enter_pin_input_error"),
                    )
                }

                is PinBlockedError -> {
                    // This runs before the reply, so its repository work is finished by the time
                    // the blocked result is sent.
                    BaseViewModel().execute(service.repository)

                    // The error text comes from the key carried by the error itself, not from a
                    // fixed key.
                    service.sendConfirmCodeResult(
                        success = false,
                        pinError = true,
                        showErrorPage = true,
                        error = service.strings.getRemoteString(error.titleKey),
                    )
                }

                is RequestNotFound -> {
                    // Only requestNotFound is flagged here, and no error text is passed.
                    service.sendConfirmCodeResult(
                        success = false,
                        requestNotFound = true,
                    )
                }

                else -> {
                    // A null message becomes an empty string, so an error field is still sent.
                    service.sendConfirmCodeResult(
                        success = false,
                        error = error.message ?: "",
                    )
                }
            }
        }

        is BiometrySuccess -> {
            // The event is logged with no parameters, before the repository step and the success
            // reply.
            service.firebaseAnalytics.logEvent("bp_auth_approve_pin", null)
            BaseViewModel().execute(service.repository)
            service.sendConfirmCodeResult(
                success = true,
            )
        }
    }
}
