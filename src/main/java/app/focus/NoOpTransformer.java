package app.focus;

import kotlin.jvm.functions.Function1;

/** The error sheet's dismiss action when the caller gives none: does nothing. */
public final class NoOpTransformer implements functions.l_2 {
    public static final NoOpTransformer INSTANCE = new NoOpTransformer();

    public Object n(Object value) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return n(value);
    }
}
