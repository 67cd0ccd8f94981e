/*
 * Function taking two untyped objects and returning one combined result.
 */
package functions;

public interface Combiner extends kotlin.Function<Object> {
    Object combine(Object first, Object second);
}
