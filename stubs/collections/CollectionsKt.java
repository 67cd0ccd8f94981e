// Stand-in for kotlin.collections.CollectionsKt under the name the decompiled callers import
// (collections.CollectionsKt); each member hands on to the real one.
package collections;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    @SuppressWarnings("unchecked")
    public static boolean[] toBooleanArray(Collection<?> collection) {
        return kotlin.collections.CollectionsKt.toBooleanArray((Collection<Boolean>) collection);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <C extends Collection> C toCollection(Iterable<?> iterable, C destination) {
        return (C) kotlin.collections.CollectionsKt.toCollection((Iterable) iterable, destination);
    }

    /**
     * joinToString with Kotlin's default-argument mask: bit 3 leaves limit at -1, bit 4 leaves
     * truncated at "...".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString((Iterable) iterable, separator, prefix, postfix,
                -1, "...", (Function1) transform);
    }
}
