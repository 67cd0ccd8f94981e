/*
 * Appends encoded ints and raw bytes to a growable array, and only bytes below size are output.
 * Both write paths grow the buffer the same way before copying. A string is written as a length
 * from writeInt, then a marker byte and the string's bytes.
 */
package protocol.writer;

import app.activation.ByteSink;
import app.push.AuthRequestJsonParser;

public final class ProtoWriter implements DataOutputWriter {
    public final ByteSink sink;
    public byte[] buffer;
    public int size;
    public final AuthRequestJsonParser intEncoder;
    public final AuthRequestJsonParser stringEncoder;

    public ProtoWriter(ByteSink sink, AuthRequestJsonParser intEncoder, AuthRequestJsonParser stringEncoder) {
        this.size = 0;
        this.buffer = new byte[128];
        this.sink = sink;
        this.intEncoder = intEncoder;
        this.stringEncoder = stringEncoder;
    }

    @Override
    public final void write(byte[] bytes) {
        int newLength = bytes.length;
        int newTotal = this.size + newLength;

        // The buffer grows when the new total would reach its length minus one. With 128 bytes,
        // size 100 and 30 new bytes, 130 >= 127, so the buffer becomes 2*(128+30+128) = 572.
        if (newTotal >= buffer.length - 1) {
            byte[] temp = new byte[2 * (buffer.length + newLength + 128)];
            System.arraycopy(this.buffer, 0, temp, 0, this.buffer.length);
            this.buffer = temp;
        }

        System.arraycopy(bytes, 0, this.buffer, this.size, newLength);
        this.size += newLength;
    }

    @Override
    public final void writeInt(int value) {
        byte[] encoded = this.intEncoder.encodeInt(value);

        int encodedLength = encoded.length;
        int newTotal = this.size + encodedLength;
        if (newTotal >= this.buffer.length - 1) {
            byte[] grown = new byte[2 * (this.buffer.length + encodedLength + 128)];
            System.arraycopy(this.buffer, 0, grown, 0, this.buffer.length);
            this.buffer = grown;
        }

        System.arraycopy(encoded, 0, this.buffer, this.size, encodedLength);
        this.size += encodedLength;
    }

    @Override
    public final void writeString(String value) {
        // Null is written as the int -1 with no data bytes following.
        if (value == null) {
            this.writeInt(-1);
            return;
        }

        // The bytes come from the platform default charset.
        byte[] bytes = value.getBytes();
        byte[] data = new byte[bytes.length + 1];
        data[0] = (byte) -2;
        System.arraycopy(bytes, 0, data, 1, bytes.length);

        // The written length leaves out the marker byte
        int lengthToWrite = data.length - 1;
        // In mode 0 the length is four less, so "abc" writes 3, or -1 in mode 0, before its four
        // data bytes.
        if (this.stringEncoder.mode == 0) {
            lengthToWrite -= 4;
        }

        this.writeInt(lengthToWrite);
        this.write(data);
    }
}
