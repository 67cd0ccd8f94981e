// Stand-in for kotlin.collections.IndexingIterable (what withIndex() returns): iterates the
// iterator the factory function makes, pairing each element with its index.
package collections;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class IndexingIterable implements Iterable<IndexedValue> {
    public final Function0<?> iteratorFactory;

    public IndexingIterable(Object iteratorFactory) {
        this.iteratorFactory = (Function0<?>) iteratorFactory;
    }

    @Override
    public Iterator<IndexedValue> iterator() {
        final Iterator<?> source = (Iterator<?>) iteratorFactory.invoke();
        return new Iterator<IndexedValue>() {
            private int index;

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public IndexedValue next() {
                return new IndexedValue(index++, source.next());
            }
        };
    }
}
