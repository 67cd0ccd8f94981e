package app.flow

import kotlinx.coroutines.CancellationException

// The two internals of kotlinx.coroutines' flow package that the copies above name (both internal
// there): NO_VALUE, the marker of "no initial value", and AbortFlowException, thrown by a
// collector that needs no more values.
internal object Markers {
    val EMPTY = Any()
}

internal class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
