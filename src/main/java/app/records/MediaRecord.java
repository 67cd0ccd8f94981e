/*
 * Puts a byte payload, three strings and two ints into entries 0 to 5, and decode() reads them
 * back at the same indices.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class MediaRecord extends CryptoMessage {
    public byte[] data;
    public String name;
    public String title;
    public String description;
    public int type;
    public int size;

    public MediaRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // Entry order: data, name, title, description, type, size. decode() must use the same
        // order.
        setEntry(0, data);
        setString(1, name);
        setString(2, title);
        setString(3, description);
        setInt(4, type);
        setInt(5, size);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // Fields change only after the header decodes.
        if (!super.decode()) {
            return false;
        }
        data = getEntryBytes(0);
        name = getString(1);
        title = getString(2);
        description = getString(3);
        type = getInt(4);
        size = getInt(5);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setWidth(int value) {
        // Setter mapping: setWidth fills type (4), setHeight fills size (5), setMime fills title
        // (2), setLang fills description (3), setName fills name (1), and setData fills data (0).
        this.type = value;
    }

    public final void setHeight(int value) {
        this.size = value;
    }

    public final void setMime(String value) {
        this.title = value;
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setLang(String value) {
        this.description = value;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }
}
