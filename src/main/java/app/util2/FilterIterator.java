/*
 * Lazy iterator with two modes set by the constructor. Mode 0 serves a FilterSequence and yields
 * elements whose predicate result equals matchValue. Mode 1 serves a TransformingSequence of type
 * 0 and yields leading elements until the function first rejects one. Both modes share one
 * look-ahead slot: state -1 means not yet computed, 1 means nextValue holds an element, and 0
 * means iteration is over. hasNext computes and caches the next element and next hands it out and
 * resets to -1, so the two calls can interleave without skipping elements.
 */
package app.util2;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    /**
     * Cleared after each hand-out so the iterator keeps no reference to returned elements.
     */
    public Object nextValue;
    public final int mode;
    public final Sequence owner;
    public final Iterator iterator;
    public int state;

    public FilterIterator(FilterSequence filterSequence) {
        this.mode = 0;
        this.owner = filterSequence;
        this.iterator = filterSequence.source.iterator();
        this.state = -1;
    }

    public FilterIterator(TransformingSequence transformingSequence) {
        this.mode = 1;
        this.owner = transformingSequence;
        this.iterator = ((Sequence) transformingSequence.source).iterator();
        this.state = -1;
    }

    // Takes the next element only while the function accepts it.
    public final void computeNextWhere() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if ((Boolean) ((TransformingSequence) this.owner).function.apply(next)) {
                this.state = 1;
                this.nextValue = next;
                return;
            }
        }
        this.state = 0;
    }

    public final void computeNextMatching() {
        Iterator it = this.iterator;
        while (it.hasNext()) {
            Object next = it.next();
            // Unlike the take-while mode, this loops past failing elements until one matches or
            // the source ends.
            if (((Boolean) ((FilterSequence) this.owner).predicate.apply(next)).booleanValue() == ((FilterSequence) this.owner).matchValue) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        boolean z;
        int i = this.mode;
        boolean z2 = false;
        switch (i) {
            case 0:
                if (this.state == -1) {
                    computeNextMatching();
                }
                if (this.state == 1) {
                    z2 = true;
                }
                return z2;
            default:
                if (this.state == -1) {
                    computeNextWhere();
                }
                if (this.state == 1) {
                    z = true;
                } else {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public final Object next() {
        int i = this.mode;
        switch (i) {
            case 0:
                if (this.state == -1) {
                    computeNextMatching();
                }
                if (this.state == 0) {
                    // Once the end is reached, state stays 0, so every later call to next throws
                    // as well.
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return obj2;
            default:
                if (this.state == -1) {
                    computeNextWhere();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj3 = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return obj3;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Both modes refuse removal.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
