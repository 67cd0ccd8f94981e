/*
 * Marker interface over kotlin.Function that declares no methods of its own.
 */
package functions;

public interface Flagged extends kotlin.Function { }
