package app.ui.effect

import auth.AuthRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The pending login request as it changes: the request while it is the one with requestId, else null. */
class PinFlowSource(private val source: StateFlow<AuthRequest>, private val requestId: String) : Flow<AuthRequest?> {
    override suspend fun collect(collector: FlowCollector<AuthRequest?>) {
        source.collect { collector.emit(if (it.requestId == requestId) it else null) }
    }
}
