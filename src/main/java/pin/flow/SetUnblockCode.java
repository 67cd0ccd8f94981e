/*
 * Action carrying an UnblockCode, always built with kind 9 and extra 0. Equality and hash both go
 * through the UnblockCode object itself, and the text form embeds its own toString.
 */
package pin.flow;

import runtime.Intrinsics;

import app.activation2.Action;

import auth.UnblockCode;

public final class SetUnblockCode extends Action {
   public final UnblockCode unblockCode;

   public SetUnblockCode(UnblockCode unblockCode) {
      super(9, 0);
      this.unblockCode = unblockCode;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetUnblockCode)) {
         return false;
      } else {
         SetUnblockCode otherAction = (SetUnblockCode)other;
         return Intrinsics.areEqual(this.unblockCode, otherAction.unblockCode);
      }
   }

   public final UnblockCode getUnblockCode() {
      return this.unblockCode;
   }

   public int hashCode() {
      // Unlike the two pin actions, hashes the whole UnblockCode object rather than one of its
      // fields.
      return this.unblockCode.hashCode();
   }

   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("SetUnblockCode(unblockCode=");
      text.append(this.unblockCode);
      text.append(")");
      return text.toString();
   }
}
