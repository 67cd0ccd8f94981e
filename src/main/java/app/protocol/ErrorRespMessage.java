/*
 * Error reply carrying a numeric code, a technical message and a user-facing message as TLV
 * entries 0, 1 and 2. encodeFields stores them as entries before the base class writes the buffer,
 * and decodeFields reads them back after the base class parses it.
 */
package app.protocol;

import androidx.appcompat.widget.h1_2;

public final class ErrorRespMessage extends CryptoMessage {
   public int errorCode;
   public String errorMessage;
   public String errorMessageUserFriendly;

   public ErrorRespMessage(byte type, byte subtype) {
      super(type, subtype);
   }

   @Override
   public final boolean encodeFields() {
      // Entries must be set before super.encodeFields serialises the entry list, or the buffer
      // would carry the old values.
      this.setInt(0, this.errorCode);
      this.setString(1, this.errorMessage);
      this.setString(2, this.errorMessageUserFriendly);
      super.encodeFields();
      return true;
   }

   @Override
   public final boolean decodeFields() {
      // The base pass splits the buffer into entries first; a failed parse leaves the fields
      // unchanged.
      if (!super.decodeFields()) {
         return false;
      } else {
         // A missing code entry reads as -1 and missing strings read as null.
         this.errorCode = this.getInt2(0);
         this.errorMessage = this.getString(1);
         this.errorMessageUserFriendly = this.getString(2);
         return true;
      }
   }

   @Override
   public final String toString() {
      int code = this.errorCode;
      String message = this.errorMessage;
      String friendlyMessage = this.errorMessageUserFriendly;
      // Debug text; a null message is printed as the word null.
      StringBuilder builder = new StringBuilder("MipsMid2ErrorRespMsg{m_ErrorCode=");
      builder.append(code);
      builder.append(", m_ErrorMessage='");
      builder.append(message);
      builder.append("', m_ErrorMessageUserFriendly='");
      return h1_2.l(builder, friendlyMessage, "'}");
   }

   // Accessors under the names the code manager calls
   public final int getErrorCode() {
      return this.errorCode;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final String getErrorMessageUserFriendly() {
      return this.errorMessageUserFriendly;
   }
}
