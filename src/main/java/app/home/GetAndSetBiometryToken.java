/*
 * An Action carrying a Pin, built with arguments 2 and 0. Two instances are equal when their pins
 * match under Checks.isEqual, and the text form prints the pin.
 */
package app.home;

import app.activation2.Action;
import auth.Pin;
import runtime.Checks;

public final class GetAndSetBiometryToken extends Action {
    public final Pin pin;

    public GetAndSetBiometryToken(Pin pin) {
        super(2, 0);
        Checks.checkParameter("pin", pin);
        this.pin = pin;
    }

    public final Pin getPin() {
        return this.pin;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetAndSetBiometryToken)) {
            return false;
        }
        return Checks.isEqual(this.pin, ((GetAndSetBiometryToken) obj).pin);
    }

    public int hashCode() {
        // Hashes the pin's value field rather than the Pin object itself.
        return this.pin.value.hashCode();
    }

    public String toString() {
        return "GetAndSetBiometryToken(pin=" + this.pin + ")";
    }
}
