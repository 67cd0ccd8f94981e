// Stand-in for kotlin.collections.CollectionsKt (R8 name q5.l_2): I joinToString (with Kotlin's
// default-argument mask), M addAll, N and P sortedWith, U toMutableList, z asSequence; each hands
// on to the real one.
package q5;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class l_2 {
    private l_2() {
    }

    /**
     * joinToString(separator, prefix, postfix, limit = -1, truncated = "...", transform); mask bit 0
     * leaves the separator at ", ", bits 1 and 2 prefix and postfix at "", bit 5 transform null.
     */
    public static String I(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Object transform, int mask) {
        CharSequence sep = (mask & 1) != 0 ? ", " : separator;
        CharSequence pre = (mask & 2) != 0 ? "" : prefix;
        CharSequence post = (mask & 4) != 0 ? "" : postfix;
        Function1 fn = (mask & 32) != 0 ? null : (Function1) transform;
        return CollectionsKt.joinToString(iterable, sep, pre, post, -1, "...", fn);
    }

    public static boolean M(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static List N(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List P(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> T U(Collection collection) {
        return (T) CollectionsKt.toMutableList(collection);
    }

    public static Sequence z(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
