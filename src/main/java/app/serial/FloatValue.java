/*
 * Serial value for a float, encoded as a tag byte followed by the four IEEE 754 bits in big-endian
 * order, five bytes in all.
 */
package app.serial;

import numeric.FloatCodec;

import converter.ValueConverter;

import values.SerialValue;

public final class FloatValue implements SerialValue {
   public final float value;
   public final FloatCodec encoder;

   public FloatValue(float value, ValueConverter converter) {
      this.value = value;
      this.encoder = (FloatCodec)converter.floatCodec;
   }

   @Override
   public byte[] encode() {
      this.encoder.getClass();
      // floatToIntBits folds every NaN into one pattern; for 1.0f the bits are 3F800000, so the
      // bytes after the tag are 3F 80 00 00.
      int bits = Float.floatToIntBits(this.value);
      return new byte[]{-6, (byte)(bits >>> 24), (byte)(bits >>> 16), (byte)(bits >>> 8), (byte)bits};
   }

   @Override
   public Object getValue() {
      return this.value;
   }
}
