/*
 * Round-trips TlvMessage. Entries set by index are encoded, the header bytes are checked, and the
 * bytes are decoded into a fresh message whose entries must match. A second test nests one message
 * as an entry of another and reads it back.
 */
package app.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TlvMessageTest {

    @Test
    public void writesAndReadsBackEntries() {
        TlvMessage message = new TlvMessage((byte) 0x5D, (byte) 1);
        message.setString(0, "4791234567");
        message.setInt(1, 42);
        message.setEntry(3, new byte[] {1, 2, 3});
        assertTrue(message.encodeFields());
        byte[] bytes = message.toByteArray();
        assertEquals((byte) 0xAB, bytes[0]);
        // Byte 0 is 0xAB, and bytes 1 to 4 hold a big-endian length that excludes those five
        // bytes; a 20-byte message would carry 15 there. Byte 6 holds the first constructor
        // argument.
        assertEquals(bytes.length - 5, ((bytes[1] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 8) | (bytes[4] & 255));
        assertEquals(0x5D, bytes[6]);

        TlvMessage read = new TlvMessage();
        read.setBytes(bytes);
        assertTrue(read.decodeFields());
        assertEquals("4791234567", read.getString(0));
        assertEquals(42, read.getInt2(1));
        // Index 2 was never set, so it reads back as null.
        assertNull(read.getEntryBytes(2));
        assertArrayEquals(new byte[] {1, 2, 3}, read.getEntryBytes(3));
    }

    @Test
    public void nestedMessageRoundTrips() {
        TlvMessage inner = new TlvMessage((byte) 0x63, (byte) 1);
        inner.setString(0, "123456");
        TlvMessage outer = new TlvMessage((byte) 0x61, (byte) 0);
        outer.setNested(0, inner);
        outer.encodeFields();

        TlvMessage read = new TlvMessage();
        read.setBytes(outer.toByteArray());
        read.decodeFields();
        TlvMessage nested = read.decodeNested(0, new TlvMessage());
        assertEquals("123456", nested.getString(0));
        // An index with no nested message also decodes to null.
        assertNull(read.decodeNested(1, new TlvMessage()));
    }
}
