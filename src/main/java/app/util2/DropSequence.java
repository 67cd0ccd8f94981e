/*
 * Sequence that skips a fixed number of leading elements of its source, with the skipping done by
 * DropIterator.
 */
package app.util2;

import collections.DropIterator;
import runtime.Intrinsics;

import java.util.Iterator;

public final class DropSequence implements Sequence, DroppableSequence {
    public final int count;
    public final Sequence source;

    public DropSequence(Sequence sequence, int i) {
        Intrinsics.o("sequence", sequence);
        this.source = sequence;
        this.count = i;
        if (i >= 0) {
            return;
        }
        // A negative count is rejected at construction, so every instance holds a count of zero or
        // more.
        throw new IllegalArgumentException(("count must be non-negative, but was " + i + '.').toString());
    }

    @Override
    public final Iterator iterator() {
        return new DropIterator(this);
    }

    @Override
    public final Sequence drop(int i) {
        int i2 = this.count + i;
        // Chained drops merge into one: count 3 followed by drop(2) gives a DropSequence of 5 over
        // the same source. If the sum overflows to a negative int, the new drop wraps this one
        // instead of merging.
        return i2 < 0 ? new DropSequence(this, i) : new DropSequence(this.source, i2);
    }
}
