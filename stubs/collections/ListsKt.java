// Stand-in for kotlin.collections.CollectionsKt.plus(Collection, element) under the name the
// decompiled callers import.
package collections;

import java.util.Collection;
import java.util.List;

public final class ListsKt {
    private ListsKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List plus(Collection collection, Object element) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }
}
