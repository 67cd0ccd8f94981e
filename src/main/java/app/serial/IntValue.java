/*
 * Serial value for an int. Encoding goes to the static intToBytes of AuthRequestJsonParser, and
 * the converter's codec is held only to be null-checked through getClass.
 */
package app.serial;

import converter.ValueConverter;

import app.push.AuthRequestJsonParser;

import values.SerialValue;

public final class IntValue implements SerialValue {
   public final int value;
   public final AuthRequestJsonParser encoder;

   public IntValue(int value, ValueConverter converter) {
      this.value = value;
      this.encoder = (AuthRequestJsonParser)converter.intCodec;
   }

   @Override
   public byte[] encode() {
      AuthRequestJsonParser codec = this.encoder;
      int current = this.value;
      codec.getClass();
      return AuthRequestJsonParser.intToBytes(current);
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
