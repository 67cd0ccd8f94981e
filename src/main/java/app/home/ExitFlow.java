/*
 * A field-less Action with one shared INSTANCE, built with arguments 3 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ExitFlow extends Action {
    public static final ExitFlow INSTANCE = new ExitFlow(3, 0);

    public ExitFlow(int i, int j) {
        super(i, j);
    }
}
