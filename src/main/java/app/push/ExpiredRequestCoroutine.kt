/*
 * Settles one auth request. If the request is past its expiry and its status is not terminal, it
 * is marked expired in the repository and sent on as a copy with status EXPIRED. Any other request
 * starts the auth flow for requestId when sendToWearable is set, or is otherwise sent unchanged.
 */
package app.push

import app.mimebex.request.SetAuthRequestExpired
import auth.AuthRequest
import auth.Status
import java.time.ZonedDateTime
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

class ExpiredRequestCoroutine(
    private val requestId: String,
    private val wearableService: MimeBexWearableService,
    private val sendToWearable: Boolean
) {
    /**
     * Both conditions must hold. An expired request that is already terminal falls through to
     * runOtherwise.
     */
    suspend fun run(request: AuthRequest) = if (request.expireTime.isBefore(ZonedDateTime.now()) &&
            request.status !in Status.TERMINAL_VALUES) {
        SetAuthRequestExpired(request.requestId).execute(wearableService.repository)
        MimeBexWearableService.sendAuthCredResult(wearableService, AuthRequest(request.requestId, request.merchantName,
                request.browserName, request.requestReference, request.createTime, request.expireTime, Status.EXPIRED))
    } else runOtherwise(request)

    private suspend fun runOtherwise(request: AuthRequest) = if (sendToWearable) {
        MimeBexWearableService.runAuthFlow(wearableService, requestId)
    } else MimeBexWearableService.sendAuthCredResult(wearableService, request)
}
