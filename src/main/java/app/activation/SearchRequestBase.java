/*
 * Base type for picker search requests; toString gives only the class's simple name.
 */
package app.activation;

public abstract class SearchRequestBase {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
