/*
 * Serializes three strings, four ints, two more strings and a final int into entries 0 to 9, and
 * decode() reads them back at the same indices.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class RangeRecord extends CryptoMessage {
    public String name;
    public String label;
    public String description;
    public int start;
    public int end;
    public int min;
    public int max;
    public String unit;
    public String format;
    public int type;

    public RangeRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        // Strings go to 0 to 2, 7 and 8; ints go to 3 to 6 and 9. decode() must keep these types
        // and indices.
        setString(0, name);
        setString(1, label);
        setString(2, description);
        setInt(3, start);
        setInt(4, end);
        setInt(5, min);
        setInt(6, max);
        setString(7, unit);
        setString(8, format);
        setInt(9, type);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // A header failure returns false before any field is touched.
        if (!super.decode()) {
            return false;
        }
        name = getString(0);
        label = getString(1);
        description = getString(2);
        start = getInt(3);
        end = getInt(4);
        min = getInt(5);
        max = getInt(6);
        unit = getString(7);
        format = getString(8);
        type = getInt(9);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setName(String value) {
        // Setter mapping: setName fills name (0), setTitle fills label (1), setHeight fills start
        // (3), setDepth fills end (4), setPos fills min (5), setWidth fills max (6), setTail fills
        // unit (7), setSpan fills format (8), and setAmount fills type (9).
        this.name = value;
    }

    public final void setTitle(String value) {
        this.label = value;
    }

    public final void setTail(String value) {
        this.unit = value;
    }

    public final void setSpan(String value) {
        this.format = value;
    }

    public final void setHeight(int value) {
        this.start = value;
    }

    public final void setDepth(int value) {
        this.end = value;
    }

    public final void setPos(int value) {
        this.min = value;
    }

    public final void setWidth(int value) {
        this.max = value;
    }

    public final void setAmount(int value) {
        this.type = value;
    }
}
