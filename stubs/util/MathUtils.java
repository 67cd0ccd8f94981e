// Stand-in for two kotlin stdlib helpers under the name the decompiled callers import
// (util.MathUtils): mapCapacity (kotlin.collections, the initial HashMap capacity for n entries)
// and until (kotlin.ranges.RangesKt.until).
package util;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    /** kotlin.collections.mapCapacity (internal in the stdlib, so its few lines are repeated). */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static IntRange until(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }
}
