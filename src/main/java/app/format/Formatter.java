/*
 * A ToStringFunction under the formatter name, implemented by DataFormatter.
 */
package app.format;

import app.function.ToStringFunction;

public interface Formatter extends ToStringFunction {
}
