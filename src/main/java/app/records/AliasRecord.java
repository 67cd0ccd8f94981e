/*
 * Serializes an alias entry as a CryptoMessage of kind 122, version 1. It holds a flag byte, a
 * name, an alias and an int type in entries 0 to 3, and decode() reads them back at the same
 * indices.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class AliasRecord extends CryptoMessage {
    public byte flag;
    public String name;
    public String alias;
    public int type;

    public AliasRecord() {
        super((byte) 122, (byte) 1);
    }

    /**
     * Fields are written into their entries before super.encode() runs, and the method always
     * returns true.
     */
    @Override
    public final boolean encode() {
        setByte(flag, 0);
        setString(1, name);
        setString(2, alias);
        setInt(3, type);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        if (!super.decode()) {
            return false;
        }
        byte[] entryBytes = getEntryBytes(0);
        // A missing entry 0 leaves flag at -1; otherwise flag takes the entry's first byte.
        flag = entryBytes != null ? entryBytes[0] : (byte) -1;
        name = getString(1);
        alias = getString(2);
        type = getInt(3);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final int getScore() {
        return this.type;
    }

    public final String getDisplay() {
        return this.name;
    }
}
