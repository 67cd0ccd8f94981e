package app.mimebex.request

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal class TimedPageMerge(
    private val owner: RequestContext,
    private val request: UpdateTips
) {
    suspend fun run(): BiometryOutcome<Unit> {
        // A timeout fails after 20 seconds, and the cancellation removes the listener.
        val outcome = withTimeout(20_000) {
            val remote = owner.repository.remoteSource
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

                val localList = owner.repository.localSource.getTipList()
                // Server tips win, keeping only the local dismissable flag for matching ids; tips
                // found only locally are dropped.
                val merged = onlineTips.map { tip ->
                    localList.firstOrNull { t -> t.id == tip.id }?.let { local ->
                        tip.copy(dismissable = local.dismissable)
                    } ?: tip
                }
                owner.repository.setTipList(merged)

                BiometrySuccess(Unit)
            }
        }
    }
}
