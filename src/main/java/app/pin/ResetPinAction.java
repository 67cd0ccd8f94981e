/*
 * Field-free action passing 5 and 0 to Action, exposed as the shared INSTANCE.
 */
package app.pin;

import app.activation2.Action;

public final class ResetPinAction extends Action {

    public static final ResetPinAction INSTANCE = new ResetPinAction(5, 0);

    public ResetPinAction(final int kind, final int flags) {
        super(kind, flags);
    }
}
