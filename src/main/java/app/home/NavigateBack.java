/*
 * A field-less Action with one shared INSTANCE, built with arguments 3 and 0.
 */
package app.home;

import app.activation2.Action;

public final class NavigateBack extends Action {
    public static final NavigateBack INSTANCE = new NavigateBack(3, 0);

    public NavigateBack(int i, int j) {
        super(i, j);
    }
}
