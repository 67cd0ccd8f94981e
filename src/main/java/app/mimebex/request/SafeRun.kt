/*
 * Calls the owner's handleRequest for one handler and turns any non-cancellation error into a
 * logged failure delivered to that handler, so its awaiting execute resumes.
 */
package app.mimebex.request

import java.util.concurrent.CancellationException

internal class SafeRun(
    private val owner: UseCase,
    private val target: RequestHandler<*>
) {
    suspend fun run() {
        try {
            owner.handleRequest(target)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the surrounding coroutine still cancels.
            if (throwable is CancellationException) {
                throw throwable
            }

            logError(metadata(owner, "Init", "Invoked"), throwable)
            target.deliver(BiometryFailure(throwable))
        }
    }
}
