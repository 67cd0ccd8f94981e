/*
 * Encodes a byte id, a name, two ints, two long timestamps and an enabled entry in entries 0 to 6.
 * The message uses kind 99, version 1, and byte 5 of the buffer set to 2. Timestamps travel as
 * 8-byte big-endian entries and decode back to -1 when their entry is missing.
 */
package app.records;

import app.protocol.CryptoMessage;

import java.nio.ByteBuffer;

public final class TimedRecord extends CryptoMessage {
    public byte[] data;
    public String name;
    public long startTime;
    public long endTime;
    public boolean enabled;
    /**
     * -1 marks type and status as unset until they are assigned or decoded.
     */
    public int type = -1;
    public int status = -1;

    public TimedRecord() {
        super((byte) 99, (byte) 1);
        this.buffer[5] = 2;
    }

    @Override
    public final boolean encode() {
        setEntry(0, data);
        setString(1, name);
        setInt(2, this.type);
        setInt(3, status);
        // ByteBuffer writes big-endian by default, so a startTime of 1 becomes seven zero bytes
        // followed by 1. decode() reverses this with getLong.
        setEntry(4, ByteBuffer.allocate(8).putLong(startTime).array());
        setEntry(5, ByteBuffer.allocate(8).putLong(endTime).array());
        // Entry 6 is always written empty; enabled is only read back.
        setEntry(6, new byte[0]);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // Fields are assigned only if the header decodes, and the result of super.decode() is
        // returned unchanged.
        boolean decoded = super.decode();
        if (decoded) {
            data = getEntryBytes(0);
            name = getString(1);
            type = getInt(2);
            status = getInt(3);
            byte[] entryBytes = getEntryBytes(4);
            // A missing entry gives -1L rather than 0, and the same rule applies to endTime.
            startTime = entryBytes != null ? ByteBuffer.wrap(entryBytes).getLong() : -1L;
            byte[] entryBytes2 = getEntryBytes(5);
            endTime = entryBytes2 != null ? ByteBuffer.wrap(entryBytes2).getLong() : -1L;
            byte[] entryBytes3 = getEntryBytes(6);
            // enabled is true only when entry 6 exists and its first byte is 1.
            enabled = entryBytes3 != null && entryBytes3[0] == 1;
        }
        return decoded;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setTitle(String value) {
        // Setter mapping: setTitle fills name (1), setPriority fills type (2), setStatus fills
        // status (3), setCreatedAt fills startTime (4), setUpdatedAt fills endTime (5), setActive
        // fills enabled, and setId fills data (0).
        this.name = value;
    }

    public final void setStatus(int value) {
        this.status = value;
    }

    public final void setPriority(int value) {
        this.type = value;
    }

    public final void setActive(boolean value) {
        this.enabled = value;
    }

    public final void setCreatedAt(long value) {
        this.startTime = value;
    }

    public final void setUpdatedAt(long value) {
        this.endTime = value;
    }

    public final void setId(byte[] value) {
        this.data = value;
    }
}
