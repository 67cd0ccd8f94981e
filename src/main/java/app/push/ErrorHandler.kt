package app.push

import auth.AuthRequest
import auth.Status
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import logging.LogFormatter
import logging.Logger2
import no.ixmevex.mobile.mimebex.service.MimeBexWearableService

/**
 * The wearable service's error handler: an uncaught failure of one of its coroutines is logged;
 * a failure of the followed login request (the request flow's catch) also tells the watch.
 */
class ErrorHandler(private val service: MimeBexWearableService) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler,
    suspend (FlowCollector<AuthRequest>, Throwable) -> Unit {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.error(LogFormatter.format(service, "coroutineExceptionHandler", "Invoked"), exception)
    }

    override suspend fun invoke(collector: FlowCollector<AuthRequest>, error: Throwable) {
        Logger2.error(LogFormatter.format(service, "requestFlow", "Invoked"), error)
        service.sendAssignResult(error = service.strings.getRemoteString("error_unspecified_title"))
    }
}

/** The request flow's step for each new state of the followed login request. */
class RequestCollector(
    private val requestId: String,
    private val service: MimeBexWearableService,
    private val approve: Boolean
) : suspend (AuthRequest) -> Unit {
    /** Set once the watch has been answered: the final status that this answer brings back is not answered again. */
    private var answered = false

    override suspend fun invoke(request: AuthRequest) {
        if (approve && answered && request.status in Status.TERMINAL_VALUES) return
        ExpiredRequestCoroutine(requestId, service, approve).run(request)
        answered = true
    }
}
