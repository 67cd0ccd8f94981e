/*
 * A field-less Action with one shared INSTANCE, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ClearError extends Action {
    public static final ClearError INSTANCE = new ClearError(2, 0);

    public ClearError(int i, int j) {
        super(i, j);
    }
}
