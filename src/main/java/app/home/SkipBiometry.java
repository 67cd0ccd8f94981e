/*
 * A field-less Action with one shared INSTANCE, built with arguments 3 and 0.
 */
package app.home;

import app.activation2.Action;

public final class SkipBiometry extends Action {
    public static final SkipBiometry INSTANCE = new SkipBiometry(3, 0);

    public SkipBiometry(int i, int j) {
        super(i, j);
    }
}
