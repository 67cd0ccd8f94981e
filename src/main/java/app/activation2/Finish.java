/*
 * Finish action with no data; INSTANCE passes zero for both base arguments.
 */
package app.activation2;

public final class Finish extends Action {
    public static final Finish INSTANCE = new Finish(0, 0);


    public Finish(int first, int second) {
        super(first, second);
    }
}
