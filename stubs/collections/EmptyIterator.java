// Stand-in for kotlin.collections.EmptyIterator.INSTANCE under the name the decompiled callers
// read (collections.EmptyIterator.w).
package collections;

import java.util.ListIterator;

public final class EmptyIterator {
    public static final ListIterator<Object> w = kotlin.collections.EmptyIterator.INSTANCE;

    private EmptyIterator() {
    }
}
