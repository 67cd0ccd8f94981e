/*
 * Fetches the tips list for the request's language from the Firebase database, waiting at most 20
 * seconds. It then merges each fetched tip with the stored local tip of the same id and saves the
 * merged list in the repository. The wait ends when the continuation handed to TipsValueListener
 * is resumed, or when the timeout cancels it and the listener is removed.
 */
package app.mimebex.request

import auth.Tip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class TimedPageMerge(
    private val owner: RequestHandler2,
    private val request: UpdateTips,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The outcome of run is discarded here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): BiometryOutcome<Unit> {
        // After 20,000 ms withTimeout throws TimeoutCancellationException rather than returning a
        // failure.
        val outcome = withTimeout(20_000) {
            val remote = owner.repository.firebaseService
            suspendCancellableCoroutine<BiometryOutcome<*>> { continuation ->
                logInfo(metadata(remote, "getTipsFromServer", "Invoked"))
                val tipsRef = remote.database.child(request.language).child("tips")
                val listener = TipsValueListener(remote, tipsRef, continuation)
                tipsRef.addValueEventListener(listener)
                // stop listening when the wait is cancelled
                continuation.invokeOnCancellation { tipsRef.removeEventListener(listener) }
            }
        }

        return when (outcome) {
            is BiometryFailure -> outcome
            is BiometrySuccess -> {
                @Suppress("UNCHECKED_CAST")
                val onlineTips = outcome.value as List<Tip>

                val localList = owner.repository.localService.getTipList() as List<Tip>
                // Example: if the online ids are 1 and 2 and the local list has id 2, tip 1 stays
                // as fetched and tip 2 gets the local dismissable value. Tips that exist only
                // locally are dropped.
                val merged = onlineTips.map { tip ->
                    localList.firstOrNull { t -> t.id == tip.id }?.let { local ->
                        Tip.withDismissible(tip, local.dismissable)
                    } ?: tip
                }
                owner.repository.setTipList(ArrayList(merged))

                BiometrySuccess(Unit)
            }
        }
    }
}
