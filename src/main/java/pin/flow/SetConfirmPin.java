/*
 * Action carrying the confirmation Pin, always built with kind 9 and extra 0. Equality compares
 * the Pin objects through Intrinsics.areEqual, while the hash uses only the pin's value string.
 */
package pin.flow;

import runtime.Intrinsics;

import app.activation2.Action;

import auth.Pin;

public final class SetConfirmPin extends Action {
   public final Pin pin;

   public SetConfirmPin(Pin pin) {
      super(9, 0);
      this.pin = pin;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetConfirmPin)) {
         return false;
      } else {
         SetConfirmPin otherAction = (SetConfirmPin)other;
         return Intrinsics.areEqual(this.pin, otherAction.pin);
      }
   }

   public int hashCode() {
      // Hashes pin.value rather than the Pin object itself.
      return this.pin.value.hashCode();
   }

   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("SetConfirmPin(pin=");
      text.append(this.pin);
      text.append(")");
      return text.toString();
   }
}
