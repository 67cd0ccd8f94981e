/*
 * Applies the suspending transform to one value and emits its result downstream.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitTransformed(value: Any?, transform: suspend (Any?) -> Any?) {
    emit(transform(value))
}
