package app.home;

import app.activation2.Action;

/**
 * A field-less Action whose single shared INSTANCE is built with arguments 3 and 0.
 */
public final class WorkStarted extends Action {
    public static final WorkStarted INSTANCE = new WorkStarted(3, 0);

    public WorkStarted(int i, int j) {
        super(i, j);
    }
}
