/*
 * Packs eleven fields into a CryptoMessage: byte arrays in entries 0 to 4, strings in 5 to 8, and
 * byte arrays again in 9 and 10. decode() reads them back at the same indices.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class BlobSetRecord extends CryptoMessage {
    public byte[] data;
    public byte[] key;
    public byte[] nonce;
    public byte[] tag;
    public byte[] signature;
    public String name;
    public String label;
    public String description;
    public String extra;
    public byte[] certificate;
    public byte[] extraData;

    public BlobSetRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // These indices must stay paired with decode(). Shifting one entry would make every later
        // field read the wrong slot.
        setEntry(0, data);
        setEntry(1, key);
        setEntry(2, nonce);
        setEntry(3, tag);
        setEntry(4, signature);
        setString(5, name);
        setString(6, label);
        setString(7, description);
        setString(8, extra);
        setEntry(9, certificate);
        setEntry(10, extraData);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // Fields are only reassigned after the header decodes. On failure, the previous values
        // stay in place.
        if (!super.decode()) {
            return false;
        }
        data = getEntryBytes(0);
        key = getEntryBytes(1);
        nonce = getEntryBytes(2);
        tag = getEntryBytes(3);
        signature = getEntryBytes(4);
        name = getString(5);
        label = getString(6);
        description = getString(7);
        extra = getString(8);
        certificate = getEntryBytes(9);
        extraData = getEntryBytes(10);
        return true;
    }
}
