/*
 * Requests a new code with the user's PIN for the wearable service, after the same setup check
 * used by the other handlers. It then reads GetFirstLaunchFlag, and the isOffline value inside it
 * decides both the mode passed to RequestNewCodeWithPin and the analytics parameter. A failure at
 * that read ends the call with an unspecified-error reply. Outcomes of the code request are mapped
 * to sendRequestCodeResult or sendRequestCodeResultWithDefaults.
 */
package app.push

import android.os.Bundle
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.GetFirstLaunchFlag
import app.mimebex.request.GetPinAndBiometryStatus
import app.mimebex.request.RequestNewCodeWithPin
import auth.Pin
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.WrongPin
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

internal suspend fun generateOtp(service: MimeBexWearableService, pin: String) {
    when (val result = GetPinAndBiometryStatus().execute(service.repository)) {
        is BiometryFailure -> {
            // Not set-up
            service.sendStatus(false, null)
            return
        }

        is BiometrySuccess -> {
            if (!result.value.first) {
                // Not set-up, but not really setup
                service.sendStatus(false, null)
                return
            }
        }
    }

    val connectivityResult = GetFirstLaunchFlag().execute(service.repository)
    // A failed read stops the call before the PIN is used at all.
    if (connectivityResult is BiometryFailure) {
        service.sendRequestCodeResultWithDefaults(
            success = false,
            error = service.strings.getRemoteString("error_unspecified_title")
        )
        return
    }
    // The cast holds because the failure case returned just above.
    val value = (connectivityResult as BiometrySuccess).value.value

    // The same isOffline value later feeds the analytics bundle, so the logged mode matches the
    // requested one.
    val result = RequestNewCodeWithPin(Pin(pin), value.isOffline).execute(service.repository)
    when (result) {
        is BiometryFailure -> {
            // WrongPin is the only branch using the positional sendRequestCodeResult. Unlike in
            // approvePin, PinBlockedError sends no error text here.
            when (val error = result.error) {
                is WrongPin -> service.sendRequestCodeResult(
                    service.strings.getRemoteString("dialog_enter_pin_input_error"),
                    false,
                    true,
                    false
                )
                is PinBlockedError -> service.sendRequestCodeResultWithDefaults(
                    success = false,
                    pinError = true,
                    showErrorPage = true
                )
                else -> service.sendRequestCodeResultWithDefaults(
                    success = false,
                    error = error.message ?: "")
            }
        }

        is BiometrySuccess -> {
            val bundle = Bundle()
            // For example, isOffline true logs "offline" and false logs "online".
            bundle.putString("value", if (value.isOffline) "offline" else "online")
            service.firebaseAnalytics.logEvent("bp_generate_otp_pin", bundle)
            service.sendRequestCodeResultWithDefaults(
                success = true
            )
        }
    }
}
