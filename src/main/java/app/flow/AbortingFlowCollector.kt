package app.flow

import app.util.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

internal class AbortingFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: ValueHolder
) : FlowCollector<Any?> {

    // === Overridden Methods ===

    override suspend fun emit(value: Any?) {
        // The first matching value is stored, then collection aborts so upstream stops producing.
        if (predicate(value)) {
            result.value = value
            throw AbortFlowException(this)
        }
    }
}
