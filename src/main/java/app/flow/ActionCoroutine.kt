/*
 * Handles one sharing command. START pipes the whole source into the shared flow.
 * STOP_AND_RESET_REPLAY_CACHE clears the replay cache when the event is the EMPTY marker and
 * otherwise emits the event. Other commands do nothing.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

internal suspend fun runAction(state: SharingCommand, source: Flow<Any?>, action: MutableSharedFlow<Any?>, event: Any?) {
    when (state) {
        SharingCommand.START -> source.collect(action)
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> if (event === Markers.EMPTY) action.resetReplayCache() else action.tryEmit(event)
        else -> {}
    }
}
