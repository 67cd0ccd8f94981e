/*
 * A field-less Action whose single shared INSTANCE is built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class RefreshPinStatus extends Action {
    public static final RefreshPinStatus INSTANCE = new RefreshPinStatus(2, 0);

    public RefreshPinStatus(int i, int j) {
        super(i, j);
    }
}
