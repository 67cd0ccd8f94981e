/*
 * Declares a type with one method that returns another value of the same type.
 */
package app.flow;

public interface d_2 {
    d_2 i();
}
