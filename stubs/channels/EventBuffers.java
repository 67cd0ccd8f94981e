// Stand-in for kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow under the name the
// decompiled callers use, with Kotlin's default-argument mask: bit 0 leaves replay at 0, bit 1
// extraBufferCapacity at 0, bit 2 onBufferOverflow at SUSPEND.
package channels;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBuffers {
    private EventBuffers() {
    }

    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, Object onBufferOverflow, int mask) {
        int r = (mask & 1) != 0 ? 0 : replay;
        int extra = (mask & 2) != 0 ? 0 : extraBufferCapacity;
        BufferOverflow overflow = (mask & 4) != 0 || onBufferOverflow == null
                ? BufferOverflow.SUSPEND : (BufferOverflow) onBufferOverflow;
        return SharedFlowKt.MutableSharedFlow(r, extra, overflow);
    }
}
