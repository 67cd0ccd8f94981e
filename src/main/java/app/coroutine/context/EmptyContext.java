/*
 * A context with no elements. Lookups find nothing, while removal and fold return what they were
 * given unchanged. Adding a context returns that same context.
 */
package app.coroutine.context;

import N3.G_2;

import java.io.Serializable;

import functions.p_2;

public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * FoldOperation tests for emptiness by comparing with this instance by reference, so another
     * instance would not count as empty.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final Element get(Key2 key) {
        G_2.o("key", key);
        return null;
    }

    @Override
    public final CoroutineContext minusKey(Key2 key) {
        G_2.o("key", key);
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        G_2.o("context", context);
        return context;
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        G_2.o("operation", operation);
        return initial;
    }
}
