package app.focus;

import kotlin.jvm.functions.Function0;

/** The cancel action of the general dialog: does nothing (the dialog closes by itself). */
public class NoOpSupplier implements Function0<Object> {
    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    public Object c() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return c();
    }
}
