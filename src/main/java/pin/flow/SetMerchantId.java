/*
 * Action carrying an int merchant id, always built with kind 9 and extra 0; equality, hash and
 * text form all rest on that id alone.
 */
package pin.flow;

import app.activation2.Action;

public final class SetMerchantId extends Action {
   public final int id;

   public SetMerchantId(int id) {
      super(9, 0);
      this.id = id;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetMerchantId)) {
         return false;
      } else {
         SetMerchantId otherAction = (SetMerchantId)other;
         return this.id == otherAction.id;
      }
   }

   public final int getId() {
      return this.id;
   }

   public int hashCode() {
      return Integer.hashCode(this.id);
   }

   public String toString() {
      StringBuilder text = new StringBuilder();
      // An id of 42 prints as SetMerchantId(id=42).
      text.append("SetMerchantId(id=");
      text.append(this.id);
      text.append(")");
      return text.toString();
   }
}
