package functions;

/**
 * Maps one untyped input object to one untyped result.
 */
public interface Transformer extends p5.a_2 {
    Object apply(Object input);
}
