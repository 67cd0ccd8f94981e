package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: events come in through [dispatch] (also named [handle],
 * [sendEvent] and [onAction] by the screens) and are handled one by one in [onEvent] /
 * [handleEvent] on viewModelScope; failures thrown there reach [onError]. Effects go out through
 * [effects]; the state is published to the LiveData [state] field of [viewmodel.BaseViewModel].
 *
 * The view models override the hook under the name they use: an error reaches [onError], then
 * [handleError], then [showError]; a state set through [setState] reaches [updateState], then
 * [onStateUpdate], [accept] and [onRestore], which publishes it.
 */
abstract class BaseViewModel : viewmodel.BaseViewModel() {

    /** One-shot effects for the screen. */
    @JvmField
    val effects = EffectChannel()

    /** Where the activation flow sends its cipher for the biometric prompt: the effects. */
    @JvmField
    val cipherHandler = effects

    /** Routes an exception thrown by launched work to [onError]. */
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onError(throwable) }

    /** Dispatcher for long-running collection launched by the view models. */
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /** Dispatcher for collecting the use cases' flows off the main thread. */
    @JvmField
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    private var stateBridged = false

    /**
     * The view models keep their state in a delegated property whose holder exposes it as a flow
     * (`flow`, as app.push.StateDelegate does). When the first screen observes [state], that flow
     * is collected into it, so the screen gets the current state and each later one.
     */
    override fun onStateActive() {
        if (stateBridged) return
        stateBridged = true
        for (flow in stateFlows()) {
            viewModelScope.launch(exceptionHandler) {
                flow.collect { publishState(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stateFlows(): List<Flow<Any?>> {
        val flows = mutableListOf<Flow<Any?>>()
        var type: Class<*>? = javaClass
        while (type != null && type != BaseViewModel::class.java) {
            for (field in type.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
                val value = try {
                    field.isAccessible = true
                    field.get(this)
                } catch (e: Exception) {
                    null
                } ?: continue
                val getter = try {
                    value.javaClass.getMethod("getFlow")
                } catch (e: NoSuchMethodException) {
                    null
                } ?: continue
                val flow = getter.invoke(value)
                if (flow is Flow<*>) flows.add(flow as Flow<Any?>)
            }
            type = type.superclass
        }
        return flows
    }

    /** The effects as a flow; each effect is received by one collector. */
    fun effects(): Flow<Any?> = effects.flow

    override fun dispatch(event: ViewModelEvent) {
        viewModelScope.launch(exceptionHandler) { onEvent(event) }
    }

    fun handle(event: ViewModelEvent) = dispatch(event)

    fun sendEvent(event: ViewModelEvent) = dispatch(event)

    fun onAction(event: ViewModelEvent) = dispatch(event)

    open suspend fun onEvent(event: ViewModelEvent) {
        handleEvent(event)
    }

    open suspend fun handleEvent(event: ViewModelEvent) {
        error("${javaClass.simpleName}: Unknown event: $event")
    }

    open fun onError(throwable: Throwable) {
        handleError(throwable)
    }

    open fun handleError(throwable: Throwable) {
        showError(throwable)
    }

    open fun showError(throwable: Throwable) {
        Log.e(javaClass.simpleName, "Unhandled error", throwable)
    }

    open fun setState(state: Any) {
        updateState(state)
    }

    open fun updateState(state: Any) {
        onStateUpdate(state)
    }

    open fun onStateUpdate(value: Any) {
        accept(value)
    }

    open fun accept(state: Any) {
        onRestore(state)
    }

    open fun onRestore(savedState: Any?) {
        publishState(savedState)
    }
}
