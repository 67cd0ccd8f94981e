/*
 * Single-method source that hands back one untyped value on request.
 */
package app.data;

public interface ValueSupplier {
    Object getValue();
}
