/*
 * Action carrying a newly entered Pin, always built with kind 9 and extra 0. Equality compares the
 * Pin objects through Intrinsics.areEqual, while the hash uses only the pin's value string.
 */
package pin.flow;

import runtime.Intrinsics;

import app.activation2.Action;

import auth.Pin;

public final class SetNewPin extends Action {
   public final Pin pin;

   public SetNewPin(Pin pin) {
      super(9, 0);
      this.pin = pin;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetNewPin)) {
         return false;
      } else {
         SetNewPin otherAction = (SetNewPin)other;
         return Intrinsics.areEqual(this.pin, otherAction.pin);
      }
   }

   public final Pin getPin() {
      return this.pin;
   }

   public int hashCode() {
      // Hashes pin.value rather than the Pin object, as SetConfirmPin does.
      return this.pin.value.hashCode();
   }

   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("SetNewPin(pin=");
      text.append(this.pin);
      text.append(")");
      return text.toString();
   }
}
