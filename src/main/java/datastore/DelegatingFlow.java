/*
 * Collects the upstream source through a ForwardingCollector wrapped around the caller's
 * collector, so every emitted value passes through that wrapper first.
 */
package datastore;

import app.coroutine.context.ContinuationHolder;
import flows.EmissionCollector;
import flows.EmissionSource;
import app.ui.effect.PinFlowSource;
import kotlin.Unit;
import suspension.SuspendMarker;

public final class DelegatingFlow implements EmissionSource {
    public final EmissionSource upstream;

    public DelegatingFlow(PinFlowSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(EmissionCollector collector, ContinuationHolder continuation) {
        Object unit = Unit.INSTANCE;
        ForwardingCollector forwarding = new ForwardingCollector(collector, 1);
        Object result = upstream.collect(forwarding, continuation);
        // The suspension marker is returned unchanged so the caller suspends too; any other
        // upstream result becomes Unit.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : unit;
    }
}
