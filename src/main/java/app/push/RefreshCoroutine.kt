/*
 * Stores the refreshed Firebase token by running SetFirebaseToken against the service's sync
 * service. invoke drops the result, while calling run directly returns it.
 */
package app.push

import app.mimebex.request.SetFirebaseToken
import auth.FirebaseToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.service.MimeBexFirebaseMessagingService

class RefreshCoroutine(
    val store: FirebaseToken,
    val service: MimeBexFirebaseMessagingService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() = SetFirebaseToken(store).execute(service.syncService)
}
