// Stand-in for the Kotlin runtime's coroutine debug probe as the decompiled code names it
// (kotlin.coroutines.jvm.internal.DebugProbesKt); hands on to the real probe.
package probes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void probeCoroutineSuspended(Object frame) {
        if (frame instanceof Continuation) {
            DebugProbesKt.probeCoroutineSuspended((Continuation<?>) frame);
        }
    }
}
