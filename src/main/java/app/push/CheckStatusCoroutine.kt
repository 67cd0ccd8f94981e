package app.push

import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.GetFirstLaunchFlag
import app.mimebex.request.GetPinAndBiometryStatus
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

// Reports whether the PIN is set up, together with the current app state
internal suspend fun checkStatus(service: MimeBexWearableService) {
    // A failed status read and a false first flag are reported the same way: false, with no state.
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
    // A failed read still reports the PIN as set up, with null in place of the state.
    if (connectivityResult is BiometryFailure) {
        service.sendStatus(true, null)
    } else {
        val value = (connectivityResult as BiometrySuccess).value.value
        service.sendStatus(true, value)
    }
}
