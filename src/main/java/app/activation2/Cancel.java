/*
 * Cancel action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Cancel extends Action {
    public static final Cancel INSTANCE = new Cancel(0, 0);


    public Cancel(int first, int second) {
        super(first, second);
    }
}
