/*
 * Lazily skips the first count elements of a DropSequence's source and hands out the rest. The
 * skipping happens on first use rather than in the constructor, because drop runs before each
 * hasNext and each next.
 */
package collections;

import app.util2.DropSequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator of a DropSequence: skips the first count elements of the source, then yields the rest.
 */
public final class DropIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public int left;

    public DropIterator(DropSequence sequence) {
        this.iterator = sequence.source.iterator();
        this.left = sequence.count;
    }

    /**
     * Consumes up to left elements; with count 2 over a, b, c the first call skips a and b and
     * sets left to 0, so later calls skip nothing. A shorter source ends the loop early and leaves
     * hasNext false.
     */
    private void drop() {
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
    }

    @Override
    public final boolean hasNext() {
        drop();
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        drop();
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        // Removal is always refused, so the source is never changed through this iterator.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
