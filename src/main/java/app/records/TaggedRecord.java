/*
 * Holds two byte arrays, a name and an int code in one of two layouts chosen by the constructor.
 * The no-argument form uses kind -86, version 1 and variant 0. The byte form uses the given kind,
 * version 0 and variant 1. encode() and decode() switch on variant, so a message must be read by a
 * record of the same variant.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class TaggedRecord extends CryptoMessage {
    public byte[] data;
    public byte[] extraData;
    public String name;
    // Selects the field layout used by encode() and decode().
    public final int variant;
    /**
     * code starts at 0 for variant 0 and at -1 for variant 1.
     */
    public int code;

    public TaggedRecord() {
        super((byte) -86, (byte) 1);
        this.variant = 0;
    }

    public TaggedRecord(byte b) {
        super(b, (byte) 0);
        this.variant = 1;
        code = -1;
    }

    @Override
    public final boolean encode() {
        // Variant 0 writes data, name, extraData and code at entries 0 to 3. Variant 1 writes
        // code, data, extraData and name. Only extraData shares an index between them, so the two
        // layouts are not interchangeable.
        switch (variant) {
            case 0:
                setEntry(0, data);
                setString(1, name);
                setEntry(2, extraData);
                setInt(3, code);
                super.encode();
                return true;
            default:
                setInt(0, code);
                setEntry(1, data);
                setEntry(2, extraData);
                setString(3, name);
                super.encode();
                return true;
        }
    }

    @Override
    public final boolean decode() {
        boolean decoded = true;
        // Both branches leave the fields untouched when the header fails. Variant 1 returns that
        // failure through decoded.
        switch (variant) {
            case 0:
                if (!super.decode()) {
                    return false;
                }
                data = getEntryBytes(0);
                name = getString(1);
                extraData = getEntryBytes(2);
                code = getInt(3);
                break;
            default:
                decoded = super.decode();
                if (decoded) {
                    code = getInt(0);
                    data = getEntryBytes(1);
                    extraData = getEntryBytes(2);
                    name = getString(3);
                }
                break;
        }
        return decoded;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setText(String value) {
        // setText fills name, setValue fills data, setIndex fills code, and setKey fills
        // extraData. Their entry indices depend on the variant.
        this.name = value;
    }

    public final void setValue(byte[] value) {
        this.data = value;
    }

    public final void setIndex(int value) {
        this.code = value;
    }

    public final void setKey(byte[] value) {
        this.extraData = value;
    }
}
