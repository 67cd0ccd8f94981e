/*
 * Shared empty sequence whose iterator yields nothing and whose drop returns the same instance for
 * any count.
 */
package app.util2;

import collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.w;
    }

    @Override
    public final Sequence drop(int i) {
        return EMPTY;
    }
}
