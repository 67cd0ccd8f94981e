/*
 * Second marker interface over kotlin.Function, adding no methods.
 */
package functions;

public interface Marked extends kotlin.Function { }
