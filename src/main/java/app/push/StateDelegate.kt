package app.push

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a view model's screen state as a delegated property and publishes every assignment on
 * [flow], which the screen collects. The int and owner arguments some view models pass are kept
 * only for reference.
 */
class StateDelegate<T>(initial: T, val flags: Int = 0, val owner: Any? = null) : ReadWriteProperty<Any?, T> {
    constructor(initial: T, owner: Any?) : this(initial, 0, owner)

    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T>
        get() = state

    var value: T
        get() = state.value
        set(newValue) {
            state.value = newValue
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        state.value = value
    }
}
