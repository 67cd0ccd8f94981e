// Stand-in for kotlin.collections.CollectionsKt.listOf under the name the decompiled callers import.
package lists;

import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
