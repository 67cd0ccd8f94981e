package app.mimebex.request

import kotlinx.coroutines.CompletableDeferred

internal abstract class RequestHandler {
    val scope : CompletableDeferred<BiometryOutcome> = CompletableDeferred()

    suspend fun execute(p: RequestContext): BiometryOutcome {
        val enqueue: BiometryOutcome = try {
            enqueueRequest(p, use = this)
            BiometrySuccess(Unit)
        } catch (e: Throwable) {
            BiometryFailure(e)
        }
        // A failed enqueue returns at once; otherwise this waits until scope is completed.
        val awaited = when (enqueue) {
            is BiometryFailure -> enqueue
            is BiometrySuccess -> scope.await()
        }
        // complete is ignored once scope is completed, so the first outcome wins.
        if (awaited is BiometryFailure) {
            deliver(BiometryFailure(awaited.error))
        }
        return awaited
    }

    fun deliver(outcome: BiometryOutcome) {
        scope.complete(outcome)
    }

    fun deliverValue(value: Any?) {
        scope.complete(BiometrySuccess(value))
    }

    override fun toString(): String = javaClass.simpleName
}
