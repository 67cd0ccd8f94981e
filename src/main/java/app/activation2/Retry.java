/*
 * Retry action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Retry extends Action {
    public static final Retry INSTANCE = new Retry(0, 0);


    public Retry(int first, int second) {
        super(first, second);
    }
}
