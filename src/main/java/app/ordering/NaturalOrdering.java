/*
 * Orders Comparable values by their own compareTo, shared through the INSTANCE singleton. reversed
 * returns the ReverseNaturalOrdering singleton rather than a new wrapper. A null argument fails
 * the not-null checks before compareTo runs.
 */
package app.ordering;

import intrinsics.Intrinsics;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        Intrinsics.checkNotNullParameter("a", first);
        Intrinsics.checkNotNullParameter("b", second);
        return first.compareTo(second);
    }

    @Override
    public final Comparator reversed() {
        return ReverseNaturalOrdering.INSTANCE;
    }
}
