/*
 * Action carrying the old PIN and passing 6 and 0 to Action; equality is by pin, and toString
 * reads SetOldPin(pin=...).
 */
package app.pin;

import N3.G_2;

import auth.Pin;

import app.activation2.Action;

public final class SetOldPinAction extends Action {

    public final Pin pin;

    /**
     * pin is stored without a check, and hashCode reads pin.value, so a null pin fails only once
     * the action is hashed.
     */
    public SetOldPinAction(final Pin pin) {
        super(6, 0);
        this.pin = pin;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetOldPinAction)) {
            return false;
        }
        final SetOldPinAction that = (SetOldPinAction) other;

        if (!G_2.b(this.pin, that.pin)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return pin.value.hashCode();
    }

    @Override
    public String toString() {
        return "SetOldPin(pin=" + pin + ")";
    }
}
