package app.flow

internal suspend fun runAction(state: ActionState, source: ActionSource, action: ActionSink, event: Any?) {
    when (state) {
        ActionState.START -> source.perform(action)
        // The EMPTY marker tells "no value" apart from a null event; other states do nothing.
        ActionState.EVENT -> if (event === Markers.EMPTY) action.onEmpty() else action.onEvent(event)
        else -> {}
    }
}
