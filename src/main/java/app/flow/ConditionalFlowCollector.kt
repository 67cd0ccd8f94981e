package app.flow

import app.util.Flag
import kotlinx.coroutines.flow.FlowCollector

internal class ConditionalFlowCollector(
    private val holder: Flag,
    private val inner: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    // === Overridden Methods ===

    override suspend fun emit(value: Any?) {
        // Values are dropped while the predicate holds; the first failing value and all later ones
        // pass through.
        if (holder.done) inner.emit(value) else if (!predicate(value)) {
            holder.done = true
            inner.emit(value)
        }
    }
}
