/*
 * Predicate answering TRUE for null and FALSE for anything else. Paired with a matchValue of false
 * in FilterSequence, it keeps the non-null values.
 */
package app.util2;

import functions.Transformer;
import app.util.Lambda;

public final class NullCheckPredicate extends Lambda implements Transformer {
    public static final NullCheckPredicate INSTANCE = new NullCheckPredicate(1);

    public NullCheckPredicate(int i) {
        super(i);
    }

    @Override
    public final Object apply(Object obj) {
        if (obj == null) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
