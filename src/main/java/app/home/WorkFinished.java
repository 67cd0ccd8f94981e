package app.home;

import app.activation2.Action;

/**
 * A field-less Action with one shared INSTANCE, built with arguments 3 and 0.
 */
public final class WorkFinished extends Action {
    public static final WorkFinished INSTANCE = new WorkFinished(3, 0);

    public WorkFinished(int i, int j) {
        super(i, j);
    }
}
