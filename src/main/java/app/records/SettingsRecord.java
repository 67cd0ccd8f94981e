/*
 * Serializes two strings, a byte array, three more strings and three ints into entries 0 to 8.
 * decode() reads them back at the same indices once the header decodes.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class SettingsRecord extends CryptoMessage {
    public String name;
    public String value;
    public byte[] data;
    public String label;
    public String description;
    public String extra;
    public int type;
    public int flags;
    /**
     * This version is entry 8 of the payload. It is separate from the version byte the constructor
     * passes to CryptoMessage.
     */
    public int version;

    public SettingsRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // Entry order: name, value, data, label, description, extra, type, flags, version.
        setString(0, name);
        setString(1, value);
        setEntry(2, data);
        setString(3, label);
        setString(4, description);
        setString(5, extra);
        setInt(6, type);
        setInt(7, flags);
        setInt(8, version);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // On a header failure, false is returned and every field keeps its previous value.
        if (!super.decode()) {
            return false;
        }
        name = getString(0);
        value = getString(1);
        data = getEntryBytes(2);
        label = getString(3);
        description = getString(4);
        extra = getString(5);
        type = getInt(6);
        flags = getInt(7);
        version = getInt(8);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setSubject(String value) {
        // Setter mapping: setSubject fills name (0), setTitle fills value (1), setIcon fills data
        // (2), setUrl fills label (3), setEmail fills description (4), setPhone fills extra (5),
        // setSuperscript fills type (6), setKilo fills flags (7), and setGranularity fills version
        // (8).
        this.name = value;
    }

    public final void setTitle(String value) {
        this.value = value;
    }

    public final void setIcon(byte[] value) {
        this.data = value;
    }

    public final void setUrl(String value) {
        this.label = value;
    }

    public final void setEmail(String value) {
        this.description = value;
    }

    public final void setPhone(String value) {
        this.extra = value;
    }

    public final void setSuperscript(int value) {
        this.type = value;
    }

    public final void setKilo(int value) {
        this.flags = value;
    }

    public final void setGranularity(int value) {
        this.version = value;
    }
}
