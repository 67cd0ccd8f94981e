/*
 * Serializes three byte arrays, a host string, two more byte arrays, an int, a label and a second
 * int into entries 0 to 8. The setters below have names that differ from the fields they fill. The
 * entry a setter feeds is therefore fixed by its field, not by its name.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class HostRecord extends CryptoMessage {
    public byte[] data;
    public byte[] key;
    public byte[] nonce;
    public String host;
    public byte[] signature;
    public byte[] certificate;
    public int type;
    public String label;
    public int flags;

    public HostRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // The order must match decode(). Strings sit at entries 3 and 7, ints at 6 and 8, and byte
        // arrays everywhere else.
        setEntry(0, data);
        setEntry(1, key);
        setEntry(2, nonce);
        setString(3, host);
        setEntry(4, signature);
        setEntry(5, certificate);
        setInt(6, type);
        setString(7, label);
        setInt(8, flags);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // If the header fails, false is returned and all nine fields keep their previous values.
        if (!super.decode()) {
            return false;
        }
        data = getEntryBytes(0);
        key = getEntryBytes(1);
        nonce = getEntryBytes(2);
        host = getString(3);
        signature = getEntryBytes(4);
        certificate = getEntryBytes(5);
        type = getInt(6);
        label = getString(7);
        flags = getInt(8);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setKeyBytes(byte[] value) {
        // Setter mapping: setKeyBytes fills data (0), setSaltBytes fills key (1), setHashBytes
        // fills nonce (2), setHost fills host (3), setCipherBytes fills signature (4), setIvBytes
        // fills certificate (5), setMinor fills type (6), setUsername fills label (7) and setPatch
        // fills flags (8).
        this.data = value;
    }

    public final void setSaltBytes(byte[] value) {
        this.key = value;
    }

    public final void setHashBytes(byte[] value) {
        this.nonce = value;
    }

    public final void setHost(String value) {
        this.host = value;
    }

    public final void setCipherBytes(byte[] value) {
        this.signature = value;
    }

    public final void setIvBytes(byte[] value) {
        this.certificate = value;
    }

    public final void setMinor(int value) {
        this.type = value;
    }

    public final void setUsername(String value) {
        this.label = value;
    }

    public final void setPatch(int value) {
        this.flags = value;
    }
}
