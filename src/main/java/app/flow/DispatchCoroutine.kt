package app.flow

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

internal suspend fun dispatchAction(
    strategy: DispatchStrategy,
    source: ActionSource,
    action: ActionSink,
    event: Any?
) {
    // DIRECT performs at once, without waiting on subscriptions.
    if (strategy === Strategies.DIRECT) {
        source.perform(action)
        return
    }
    if (strategy !== Strategies.SUSPENDING) {
        val y = (action as ActionSinkWithState).subscriptionCount()
        // Kind 0 starts immediately with START; other kinds derive states from the subscription
        // count.
        val j = when ((strategy as IndexedStrategy).kind) {
            0 -> ChannelRequest(0, ActionState.START)
            else -> ChannelRequest(ProducerBlock(y, null))
        }
        // Run the action for each state, cancelling the previous run when a new state arrives
        Channels.createChannel(j).mapLatest {
            runAction(it as ActionState, source, action, event)
        }.buffer(0).collect()
        return
    }
    val y = (action as ActionSinkWithState).subscriptionCount()
    // Suspends on the subscription-count state first, then performs exactly once.
    Producers.collectState(y, SubscriptionPredicate(2, null))
    source.perform(action)
}
