/*
 * Mirrors NaturalOrdering by swapping the arguments, so compare(1, 2) is positive. reversed
 * returns NaturalOrdering.INSTANCE, and null arguments fail the not-null checks.
 */
package app.ordering;

import intrinsics.Intrinsics;

import java.util.Comparator;

public final class ReverseNaturalOrdering implements Comparator {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        Intrinsics.checkNotNullParameter("a", first);
        Intrinsics.checkNotNullParameter("b", second);
        return second.compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrdering.INSTANCE;
    }
}
