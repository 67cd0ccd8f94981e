/*
 * Dismiss action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Dismiss extends Action {
    public static final Dismiss INSTANCE = new Dismiss(0, 0);


    public Dismiss(int first, int second) {
        super(first, second);
    }
}
