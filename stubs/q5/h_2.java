// Stand-in for kotlin.collections.CollectionsKt's collectionSizeOrDefault (R8 name q5.h_2.t): the
// size of a Collection, else the default.
package q5;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    private h_2() {
    }

    public static int t(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
