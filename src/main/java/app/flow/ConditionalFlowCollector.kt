/*
 * Drops values while the predicate holds. The first value failing it sets the shared flag, and
 * from then on every value goes straight to the inner collector unchecked.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ConditionalFlowCollector(
    private val holder: Ref.BooleanRef,
    private val inner: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {

    // === Overridden Methods ===

    override suspend fun emit(value: Any?) {
        // For example, with the predicate "it < 3" over 1, 4, 2, the value 1 is dropped while 4
        // and then 2 are forwarded.
        if (holder.element) inner.emit(value) else if (!predicate(value)) {
            holder.element = true
            inner.emit(value)
        }
    }
}
