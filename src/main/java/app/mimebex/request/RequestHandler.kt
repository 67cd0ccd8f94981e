/*
 * Runs one request and suspends until its result arrives. execute enqueues the handler itself,
 * then awaits the one-shot scope deferred, which deliver or deliverValue complete from elsewhere.
 * Only the first completion of scope counts, and later ones are ignored.
 */
package app.mimebex.request

import kotlinx.coroutines.CompletableDeferred

internal abstract class RequestHandler<T> {
    val scope : CompletableDeferred<BiometryOutcome<T>> = CompletableDeferred()

    suspend fun execute(p: RequestContext): BiometryOutcome<T> {
        // If enqueueRequest throws, the failure is returned at once and scope is never awaited.
        val enqueue: BiometryOutcome<*> = try {
            enqueueRequest(p, use = this)
            BiometrySuccess(Unit)
        } catch (e: Throwable) {
            BiometryFailure(e)
        }
        val awaited: BiometryOutcome<T> = when (enqueue) {
            is BiometryFailure -> enqueue
            is BiometrySuccess -> scope.await()
        }
        // Completing scope with the error makes it hold a result even when enqueueing failed. If
        // scope was already completed, this call has no effect.
        if (awaited is BiometryFailure) {
            deliver(BiometryFailure(awaited.error))
        }
        return awaited
    }

    /**
     * The cast is unchecked because of erasure, so a value of the wrong type fails only where it
     * is later used.
     */
    @Suppress("UNCHECKED_CAST")
    fun deliver(outcome: BiometryOutcome<*>) {
        scope.complete(outcome as BiometryOutcome<T>)
    }

    @Suppress("UNCHECKED_CAST")
    fun deliverValue(value: Any?) {
        scope.complete(BiometrySuccess(value as T))
    }

    override fun toString(): String = javaClass.simpleName
}
