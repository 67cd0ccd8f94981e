/*
 * Stops a flow at the first value the predicate accepts. It stores that value in the shared ref
 * and throws AbortFlowException to end collection early.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AbortingFlowCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {

    // === Overridden Methods ===

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
