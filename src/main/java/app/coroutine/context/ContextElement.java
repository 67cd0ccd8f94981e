/*
 * A context holding exactly one element, identified by its final key. Combining, lookup and key
 * removal are passed to helpers in l_2, but fold is done here.
 */
package app.coroutine.context;

import H1.l_2;

import N3.G_2;

import functions.p_2;

public abstract class ContextElement implements Element {
    public final Key2 key;

    public ContextElement(Key2 key) {
        this.key = key;
    }

    @Override
    public final Key2 getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return l_2.A(this, context);
    }

    @Override
    public Element get(Key2 key) {
        return l_2.o(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key2 key) {
        return l_2.w(this, key);
    }

    @Override
    public final Object fold(Object initial, p_2 operation) {
        G_2.o("operation", operation);
        // Folding one element calls the operation exactly once, with the initial value and this
        // element.
        return operation.k(initial, this);
    }
}
