package functions;

/**
 * Maps one untyped input object to one untyped result.
 */
public interface Transformer extends kotlin.Function {
    Object apply(Object input);
}
