// Stand-in for kotlin.collections.ArraysKt.asList under the name the decompiled callers import.
package arrays;

import java.util.List;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static <T> List<T> asList(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
