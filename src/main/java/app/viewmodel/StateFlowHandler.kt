package app.viewmodel

/**
 * A [BaseViewModel] whose state has the type [S]: a state set through the base's hooks arrives
 * typed in [applyState].
 */
abstract class StateFlowHandler<S> : BaseViewModel() {

    @Suppress("UNCHECKED_CAST")
    override fun onRestore(savedState: Any?) {
        applyState(savedState as S)
    }

    open fun applyState(newState: S) {
        publishState(newState)
    }
}
