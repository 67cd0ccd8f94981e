/*
 * Holds a byte payload, two strings and two ints and maps them to CryptoMessage entries 0 to 4;
 * the caller supplies the kind and version.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class BasicRecord extends CryptoMessage {
    public byte[] data;
    public String name;
    public String label;
    public int type;
    public int flags;

    public BasicRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // The entry order must match decode(): data, name, label, type, flags.
        setEntry(0, data);
        setString(1, name);
        setString(2, label);
        setInt(3, type);
        setInt(4, flags);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // If the header fails to decode, false is returned and no field is touched.
        if (!super.decode()) {
            return false;
        }
        data = getEntryBytes(0);
        name = getString(1);
        label = getString(2);
        type = getInt(3);
        flags = getInt(4);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setDescription(String value) {
        // The setters use outside names. setDescription fills label (entry 2), and setWidth fills
        // flags (entry 4).
        this.label = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final void setWidth(int value) {
        this.flags = value;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
