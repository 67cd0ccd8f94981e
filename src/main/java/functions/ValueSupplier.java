package functions;

/**
 * A p5.a_2 that produces a value from no input: kotlin's Function0 (a_2) under the name the
 * decompiled callers implement.
 */
public interface ValueSupplier extends a_2 {
    Object getValue();

    @Override
    default Object c() {
        return getValue();
    }
}
