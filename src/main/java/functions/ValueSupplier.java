package functions;

/**
 * A p5.a_2 that produces a value from no input.
 */
public interface ValueSupplier extends kotlin.Function {
    Object getValue();
}
