// Stand-in for kotlin.collections.CollectionsKt.toList / sortedWith under the name the
// decompiled callers import.
package collections;

import java.util.Comparator;
import java.util.List;

public final class IterableOps {
    private IterableOps() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List toList(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
