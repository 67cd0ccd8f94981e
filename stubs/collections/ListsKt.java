// Stand-in for kotlin.collections.CollectionsKt.plus(Collection, element) under the name the
// decompiled callers import.
package collections;

import java.util.Collection;
import java.util.List;

public final class ListsKt {
    private ListsKt() {
    }

    /** The result is an ArrayList (as the real plus makes), typed as the caller needs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T plus(Collection collection, Object element) {
        List result = kotlin.collections.CollectionsKt.plus(collection, element);
        return (T) result;
    }
}
