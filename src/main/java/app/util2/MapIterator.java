/*
 * Iterator for a mapping TransformingSequence that applies the function to each source element
 * only when next is called. It has no look-ahead, so hasNext just asks the source, and each source
 * element produces exactly one result, null included.
 */
package app.util2;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapIterator implements Iterator, KMappedMarker {
    public final TransformingSequence owner;
    public final Iterator iterator;

    public MapIterator(TransformingSequence transformingSequence) {
        this.owner = transformingSequence;
        this.iterator = ((Sequence) transformingSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.owner.function.apply(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
