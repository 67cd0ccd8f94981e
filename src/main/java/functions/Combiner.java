package functions;

/**
 * Merges two untyped objects into a single untyped result.
 */
public interface Combiner extends p5.a_2 {
    Object combine(Object first, Object second);
}
