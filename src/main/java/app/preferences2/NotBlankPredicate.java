/*
 * One-argument function that reports, as a boxed Boolean, whether a string has any non-whitespace
 * character. The single INSTANCE is shared.
 */
package app.preferences2;

import app.util.Lambda;
import functions.Transformer;

import support.Intrinsics;

import text.StringsKt;

public final class NotBlankPredicate extends Lambda implements Transformer {

    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1);

    public NotBlankPredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object apply(Object value) {
        String str = (String) value;
        Intrinsics.checkParameterNotNull("it", str);
        // For example, "  " yields false and " a " yields true.
        return Boolean.valueOf(!StringsKt.isBlank(str));
    }
}
