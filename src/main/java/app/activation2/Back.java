/*
 * Back action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Back extends Action {
    public static final Back INSTANCE = new Back(0, 0);


    public Back(int first, int second) {
        super(first, second);
    }
}
