/*
 * Serial value for a boolean, encoded as a tag byte followed by 1 or 0; getValue returns the boxed
 * flag.
 */
package app.serial;

import app.activation.ByteSink;

import converter.ValueConverter;

import values.SerialValue;

public final class BooleanValue implements SerialValue {
   public final boolean enabled;
   public final ByteSink encoder;

   public BooleanValue(boolean enabled, ValueConverter converter) {
      this.enabled = enabled;
      this.encoder = (ByteSink)converter.byteSink;
   }

   @Override
   public byte[] encode() {
      // getClass only forces a null check on the converter's encoder and has no other effect.
      this.encoder.getClass();
      return new byte[]{-7, (byte)(this.enabled ? 1 : 0)};
   }

   @Override
   public Object getValue() {
      return this.enabled;
   }
}
