// Stand-in for kotlin.collections.CollectionsKt.listOf(vararg) under the name the decompiled
// callers import.
package app.collection;

import java.util.List;

public final class CollectionFactory {
    private CollectionFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
