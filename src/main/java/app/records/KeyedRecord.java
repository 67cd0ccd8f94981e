/*
 * Stores a key byte array, a name and an int type in entries 0 to 2 of a CryptoMessage, and
 * decode() reads them back at the same indices.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class KeyedRecord extends CryptoMessage {
    public byte[] key;
    public String name;
    public int type;

    public KeyedRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        setEntry(0, key);
        setString(1, name);
        setInt(2, this.type);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // On a header failure, false is returned and the fields are left as they were.
        if (!super.decode()) {
            return false;
        }
        key = getEntryBytes(0);
        name = getString(1);
        type = getInt(2);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setTag(String value) {
        // setTag fills name (entry 1), setSize fills type (entry 2), and setContent fills key
        // (entry 0).
        this.name = value;
    }

    public final void setSize(int value) {
        this.type = value;
    }

    public final void setContent(byte[] value) {
        this.key = value;
    }
}
