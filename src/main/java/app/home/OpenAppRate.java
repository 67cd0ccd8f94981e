/*
 * A field-less Action with one shared INSTANCE, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class OpenAppRate extends Action {
    public static final OpenAppRate INSTANCE = new OpenAppRate(2, 0);

    public OpenAppRate(int i, int j) {
        super(i, j);
    }
}
