/*
 * Shares a source into a shared flow according to a SharingStarted strategy. Eagerly collects at
 * once. Lazily waits for the first subscriber and then collects until cancelled. Any other
 * strategy maps subscriber counts to commands, and each command reruns runAction.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

internal suspend fun dispatchAction(
    strategy: SharingStarted,
    source: Flow<Any?>,
    action: MutableSharedFlow<Any?>,
    event: Any?
) {
    if (strategy === SharingStarted.Eagerly) {
        source.collect(action)
        return
    }
    // Reached only by strategies that are neither Eagerly nor Lazily. Their command flow decides
    // when to start, stop or reset.
    if (strategy !== SharingStarted.Lazily) {
        val y = action.subscriptionCount
        val j = strategy.command(y)
        // Run the action for each state, cancelling the previous run when a new state arrives
        j.mapLatest {
            runAction(it as SharingCommand, source, action, event)
        }.buffer(0).collect()
        return
    }
    val y = action.subscriptionCount
    // Suspends until at least one subscriber exists. After that, losing every subscriber does not
    // stop the collection below.
    y.first { it > 0 }
    source.collect(action)
}
