/*
 * Start action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Start extends Action {
    public static final Start INSTANCE = new Start(0, 0);


    public Start(int first, int second) {
        super(first, second);
    }
}
