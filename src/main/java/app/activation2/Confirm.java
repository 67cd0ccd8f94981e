/*
 * Confirm action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Confirm extends Action {
    public static final Confirm INSTANCE = new Confirm(0, 0);


    public Confirm(int first, int second) {
        super(first, second);
    }
}
