/*
 * Shared action with no fields, passing 6 and 0 to Action and offered as INSTANCE.
 */
package app.pin;

import app.activation2.Action;

public final class SubmitPinAction extends Action {

    public static final SubmitPinAction INSTANCE = new SubmitPinAction(6, 0);

    public SubmitPinAction(final int kind, final int flags) {
        super(kind, flags);
    }
}
