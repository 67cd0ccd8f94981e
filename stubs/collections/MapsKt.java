// Stand-in for kotlin.collections.MapsKt.toMap under the name the decompiled callers import.
package collections;

import java.util.Map;
import kotlin.Pair;

public final class MapsKt {
    private MapsKt() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map toMap(Object pairs) {
        if (pairs instanceof Pair[]) {
            Pair[] array = (Pair[]) pairs;
            return kotlin.collections.MapsKt.toMap(array);
        }
        // Unlike the library's overloads, a Sequence here throws ClassCastException.
        Iterable<? extends Pair<Object, Object>> iterable = (Iterable) pairs;
        return kotlin.collections.MapsKt.toMap(iterable);
    }
}
