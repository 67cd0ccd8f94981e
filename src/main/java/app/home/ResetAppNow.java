/*
 * A field-less Action with one shared INSTANCE, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ResetAppNow extends Action {
    public static final ResetAppNow INSTANCE = new ResetAppNow(2, 0);

    public ResetAppNow(int i, int j) {
        super(i, j);
    }
}
