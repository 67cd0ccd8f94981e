/*
 * Encodes a byte payload, a name and two ints, index and count, in entries 0 to 3, with the header
 * chosen by variant. Variant 1 uses kind 107 and rewrites byte 5 of the inherited buffer. Any
 * other variant uses kind -90 and starts index at 1. Both variants share one field layout, so only
 * construction differs between them.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class NamedRecord extends CryptoMessage {
    public byte[] data;
    public String name;
    public int index;
    public int count;
    // Selects the header used by this record.
    public final int variant;

    public NamedRecord(int variant) {
        // Variant 1 selects kind 107; any other value selects -90. The version is 1 either way.
        super(variant == 1 ? (byte) 107 : (byte) -90, (byte) 1);
        this.variant = variant;
        // Example: new NamedRecord(1) keeps index and count at -1 and sets buffer[5] to 2. new
        // NamedRecord(0) ends with index 1, count -1 and buffer[5] untouched.
        this.index = -1;
        this.count = -1;
        switch (variant) {
            case 1:
                this.buffer[5] = 2;
                return;
            default:
                this.index = 1;
                return;
        }
    }

    @Override
    public final boolean encode() {
        // Both branches write the same four entries in the same order.
        switch (this.variant) {
            case 0:
                setEntry(0, data);
                setString(1, name);
                setInt(2, this.index);
                setInt(3, this.count);
                super.encode();
                return true;
            default:
                setEntry(0, data);
                setString(1, name);
                setInt(2, this.index);
                setInt(3, this.count);
                super.encode();
                return true;
        }
    }

    @Override
    public final boolean decode() {
        boolean decoded = true;
        // Fields change only when the header decodes. Otherwise false is returned and the old
        // values remain.
        switch (this.variant) {
            case 0:
                if (!super.decode()) {
                    return false;
                }
                data = getEntryBytes(0);
                name = getString(1);
                this.index = getInt(2);
                this.count = getInt(3);
                break;
            default:
                decoded = super.decode();
                if (decoded) {
                    data = getEntryBytes(0);
                    name = getString(1);
                    this.index = getInt(2);
                    this.count = getInt(3);
                }
                break;
        }
        return decoded;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setNameValue(String value) {
        this.name = value;
    }

    /**
     * setNameValue fills name (1), setRank fills index (2), setLevel fills count (3), and setRaw
     * fills data (0).
     */
    public final void setRank(int value) {
        this.index = value;
    }

    public final void setLevel(int value) {
        this.count = value;
    }

    public final void setRaw(byte[] value) {
        this.data = value;
    }
}
