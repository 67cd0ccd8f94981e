/*
 * Joins Iterable and Closeable in one type for iterate-then-close use.
 */
package app.data;

import java.io.Closeable;

public interface CloseableIterable extends Iterable, Closeable {
}
