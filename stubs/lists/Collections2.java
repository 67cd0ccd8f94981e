// Stand-in for kotlin.collections.CollectionsKt.listOf (one element, or an array) under the name
// the decompiled callers import.
package lists;

import java.util.List;

public final class Collections2 {
    private Collections2() {
    }

    public static <T> List<T> listOfOne(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOfArray(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
