/*
 * A field-less Action with one shared INSTANCE, built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ShowTipList extends Action {
    public static final ShowTipList INSTANCE = new ShowTipList(2, 0);

    public ShowTipList(int i, int j) {
        super(i, j);
    }
}
