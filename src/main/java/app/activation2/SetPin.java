/*
 * Action carrying a Pin; two instances are equal when their Pins are equal.
 */
package app.activation2;

import runtime.Intrinsics;

import auth.Pin;

public final class SetPin extends Action {
    public final Pin pin;

    public SetPin(final Pin pin) {
        super(0, 0);
        // A null Pin is rejected by name before it is stored.
        Intrinsics.checkNotNullParameter("pin", pin);
        this.pin = pin;
    }

    public final Pin getPin() {
        return this.pin;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPin)) {
            return false;
        }
        return Intrinsics.areEqual(this.pin, ((SetPin) obj).pin);
    }

    public final int hashCode() {
        // The hash uses only the Pin's value field while equals compares whole Pins, so equal Pins
        // must share a value hash.
        return this.pin.value.hashCode();
    }

    public final String toString() {
        return "SetPin(pin=" + this.pin + ")";
    }
}
