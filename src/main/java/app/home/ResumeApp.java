/*
 * A field-less Action with one shared INSTANCE, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ResumeApp extends Action {
    public static final ResumeApp INSTANCE = new ResumeApp(2, 0);

    public ResumeApp(int i, int j) {
        super(i, j);
    }
}
