/*
 * Shared, field-free action that passes 5 and 0 to Action, offered as INSTANCE.
 */
package app.pin;

import app.activation2.Action;

public final class ClearPinAction extends Action {

    public static final ClearPinAction INSTANCE = new ClearPinAction(5, 0);

    public ClearPinAction(final int kind, final int flags) {
        super(kind, flags);
    }
}
