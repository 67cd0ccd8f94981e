/*
 * Handles one request, chosen by id, for the wearable service, after the shared setup check. It
 * loads the pending request state through GetPinAction. A state equal to AuthRequest.EMPTY is
 * answered with success at once. Otherwise a PinFlowSource built from the state and id is filtered
 * and passed item by item to RequestCollector with the approve flag, and errors go to
 * ErrorHandler. The function suspends until that flow finishes.
 */
package app.push

import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.GetPinAction
import app.mimebex.request.GetPinAndBiometryStatus
import app.ui.effect.PinFlowSource
import auth.AuthRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

// Follows the pending requests and handles the one with the given id
internal suspend fun requestFlow(requestId: String, service: MimeBexWearableService, approved: Boolean) {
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

    // A failed load sends a generic error through sendAssignResult and ends the call.
    when (val requestResult = GetPinAction().execute(service.repository)) {
        is BiometryFailure -> {
            service.sendAssignResult(
                error = service.strings.getRemoteString("error_unspecified_title"),
            )
        }

        is BiometrySuccess -> {
            val requestListState = requestResult.value
            // When nothing is pending, the call counts as success without building the flow.
            if (requestListState.value == AuthRequest.EMPTY) {
                service.sendAssignResult(
                    success = true,
                )
            } else {
                // filterNotNull and distinctUntilChanged come before onEach, so RequestCollector
                // never receives null or the same value twice in a row. catch comes after onEach,
                // so exceptions from both the source and the collector reach ErrorHandler, and the
                // flow then completes instead of throwing.
                val requestFlow = PinFlowSource(requestListState, requestId)
                    .filterNotNull()
                    .distinctUntilChanged()
                    .onEach(
                        RequestCollector(
                            requestId = requestId,
                            service = service,
                            approve = approved
                        )
                    )
                    .catch(
                        ErrorHandler(
                            service = service,
                        )
                    )
                // All work happens in onEach, so collect takes no action and only suspends this
                // coroutine until the flow ends.
                requestFlow.collect()
            }
        }
    }
}
