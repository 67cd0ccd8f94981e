package functions;

/**
 * Maps one untyped input object to one untyped result: kotlin's Function1 (l_2) under the name
 * the decompiled callers implement.
 */
public interface Transformer extends l_2 {
    Object apply(Object input);

    @Override
    default Object n(Object input) {
        return apply(input);
    }
}
