/*
 * Serial value of one of four kinds, chosen by the constructor: raw bytes (0), an Externalizable
 * (1), a string (2) or a string set (3). Each kind keeps its codec object from the converter.
 * encode writes a kind-specific tag byte followed by the payload. getValue returns the byte array
 * and string as stored, a deepClone of the Externalizable and a new HashSet of the set.
 */
package app.serial;

import app.activation.ByteSink;
import app.home.listeners.HomeListenerEncoder;

import support.ErrorMessageAction;

import converter.ValueConverter;

import app.push.AuthRequestJsonParser;
import codec.SetEncoder;

import persistence.Externalizable;

import values.SerialValue;

import protocol.writer.ProtoWriter;

import java.util.HashSet;
import java.util.Set;

public final class TypedValue implements SerialValue {
   /**
    * Kind selector read by both encode and getValue; any value other than 0 to 2 takes the set
    * branch.
    */
   public final int type;
   public final Object value;
   /**
    * Codec object whose class depends on the kind; encode casts it back to that class.
    */
   public final Object encoder;

   public TypedValue(String value, ValueConverter converter) {
      this.type = 2;
      this.value = value;
      this.encoder = (AuthRequestJsonParser)converter.stringCodec;
   }

   public TypedValue(byte[] value, ValueConverter converter) {
      this.type = 0;
      this.value = value;
      this.encoder = (HomeListenerEncoder)converter.homeEncoder;
   }

   public TypedValue(Externalizable value, ValueConverter converter) {
      this.type = 1;
      this.value = value;
      this.encoder = (ErrorMessageAction)converter.errorAction;
   }

   public TypedValue(Set<String> value, ValueConverter converter) {
      this.type = 3;
      this.value = value;
      this.encoder = (SetEncoder)converter.setCodec;
   }

   @Override
   public byte[] encode() {
      int kind = this.type;
      Object current = this.value;
      Object codec = this.encoder;
      switch (kind) {
         case 0: {
            HomeListenerEncoder homeEncoder = (HomeListenerEncoder)codec;
            byte[] bytes = (byte[])current;
            homeEncoder.getClass();
            // Example: 3 input bytes give a 4-byte result with the tag first.
            byte[] result = new byte[bytes.length + 1];
            result[0] = -12;
            System.arraycopy(bytes, 0, result, 1, bytes.length);
            return result;
         }
         case 1: {
            ErrorMessageAction action = (ErrorMessageAction)codec;
            Externalizable externalizable = (Externalizable)current;
            // A new writer built from the action's codecs receives the tag byte and the int 1,
            // then the object writes itself after them.
            ProtoWriter writer = new ProtoWriter((ByteSink)action.byteSink, (AuthRequestJsonParser)action.intCodec, (AuthRequestJsonParser)action.stringCodec);
            // Size and buffer are reset so that output starts at offset 0 of a 128-byte buffer.
            writer.size = 0;
            writer.buffer = new byte[128];
            writer.write(new byte[]{-11});
            writer.writeInt(1);
            externalizable.writeExternal(writer);
            // Only the written prefix is copied out.
            int size = writer.size;
            byte[] result = new byte[size];
            System.arraycopy(writer.buffer, 0, result, 0, size);
            return result;
         }
         case 2: {
            AuthRequestJsonParser stringCodec = (AuthRequestJsonParser)codec;
            String text = (String)current;
            stringCodec.getClass();
            // getBytes uses the platform default charset, unlike the ISO-8859-1 used by
            // TlvMessage.
            byte[] bytes = text.getBytes();
            byte[] result = new byte[bytes.length + 1];
            result[0] = -2;
            System.arraycopy(bytes, 0, result, 1, bytes.length);
            return result;
         }
         default: {
            SetEncoder setEncoder = (SetEncoder)codec;
            Set<String> set = (Set<String>)current;
            setEncoder.getClass();
            // Each entry is built first so the result is allocated once; total starts at 1 for the
            // tag byte.
            int size = set.size();
            byte[][] entries = new byte[size][];
            int index = 0;
            int total = 1;
            // The encoded order is the set's iteration order, which depends on the Set
            // implementation.
            for (String item : set) {
               byte[] bytes = item.getBytes();
               int length = bytes.length;
               // big-endian length prefix
               byte[] lengthBytes = {(byte)(length >>> 24 & 0xff), (byte)(length >>> 16 & 0xff),
                       (byte)(length >>> 8 & 0xff), (byte)(length & 0xff)};
               // Example: "ab" becomes 00 00 00 02 61 62, six bytes, so a set holding only "ab"
               // encodes to 7 bytes.
               int entryLength = bytes.length + 4;
               byte[] entry = new byte[entryLength];
               System.arraycopy(lengthBytes, 0, entry, 0, 4);
               System.arraycopy(bytes, 0, entry, 4, bytes.length);
               entries[index] = entry;
               total += entryLength;
               index++;
            }
            byte[] result = new byte[total];
            result[0] = -1;
            int offset = 1;
            // Entries are copied back to back after the tag, with no element count.
            for (int i = 0; i < size; i++) {
               byte[] entry = entries[i];
               System.arraycopy(entry, 0, result, offset, entry.length);
               offset += entry.length;
            }
            return result;
         }
      }
   }

   @Override
   public Object getValue() {
      int kind = this.type;
      Object current = this.value;
      switch (kind) {
         case 0:
            // Returns the stored array itself, not a copy.
            return (byte[])current;
         case 1:
            return ((Externalizable)current).deepClone();
         case 2:
            return (String)current;
         default:
            // A new HashSet on each call, so changes to it do not reach the stored set.
            return new HashSet<>((Set<String>)current);
      }
   }
}
