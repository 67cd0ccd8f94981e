// Stand-in for kotlin.collections.CollectionsKt (R8 name w3.b_2): j is listOf(element), k is
// listOf(vararg elements), q is throwIndexOverflow.
package w3;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> j(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> k(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void q() {
        CollectionsKt.throwIndexOverflow();
    }
}
