/*
 * Field-free action passing 6 and 0 to Action, exposed as the shared INSTANCE.
 */
package app.pin;

import app.activation2.Action;

public final class ResetPinStateAction extends Action {

    public static final ResetPinStateAction INSTANCE = new ResetPinStateAction(6, 0);

    public ResetPinStateAction(final int kind, final int flags) {
        super(kind, flags);
    }
}
