package app.push

import app.mimebex.request.SetFirebaseToken
import auth.FirebaseToken
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService

class RefreshCoroutine(
    val store: FirebaseToken,
    val service: MimeBexFirebaseMessagingService
) {
    /**
     * Passes the given Firebase token to SetFirebaseToken through the service's syncService.
     */
    suspend fun run() = SetFirebaseToken(store).execute(service.syncService)
}
