/*
 * Stores a flag byte, three byte arrays, an int type and a name in entries 0 to 5, and exposes
 * data and key as getLeft and getRight.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class FlaggedRecord extends CryptoMessage {
    public byte flag;
    public byte[] data;
    public byte[] key;
    public byte[] signature;
    public int type;
    public String name;

    public FlaggedRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // setByte takes the value before the index, unlike setEntry, setString and setInt.
        setByte(flag, 0);
        setEntry(1, data);
        setEntry(2, key);
        setEntry(3, signature);
        setInt(4, type);
        setString(5, name);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        if (!super.decode()) {
            return false;
        }
        byte[] entryBytes = getEntryBytes(0);
        // An absent entry 0 decodes as flag -1; otherwise the entry's first byte is used.
        flag = entryBytes != null ? entryBytes[0] : (byte) -1;
        data = getEntryBytes(1);
        key = getEntryBytes(2);
        signature = getEntryBytes(3);
        type = getInt(4);
        name = getString(5);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final byte[] getLeft() {
        // getLeft returns data (entry 1), and getRight returns key (entry 2).
        return this.data;
    }

    public final byte[] getRight() {
        return this.key;
    }
}
