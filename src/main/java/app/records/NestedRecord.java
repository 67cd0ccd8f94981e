/*
 * Encodes a name in entry 0 and a nested BaseRecord in entry 1. encode() encodes the child before
 * embedding it, and decode() rebuilds the child from the nested entry.
 */
package app.records;

import app.protocol.CryptoMessage;
import app.protocol.TlvMessage;

public final class NestedRecord extends CryptoMessage {
    public String name;
    public BaseRecord child;

    public NestedRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        setString(0, name);
        // The child is encoded before setNested so that its own entries are filled when it is
        // embedded. A null child skips that step and is still passed to setNested.
        BaseRecord baseRecord = this.child;
        if (baseRecord != null) {
            baseRecord.encode();
        }
        setNested(1, this.child);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        if (!super.decode()) {
            return false;
        }
        name = getString(0);
        // decodeNested fills a fresh BaseRecord from entry 1. A null result leaves child as it
        // was, and a child that fails to decode fails the whole record.
        TlvMessage tlvMessageDecodeNested = decodeNested(1, new BaseRecord());
        if (tlvMessageDecodeNested != null) {
            if (!tlvMessageDecodeNested.decode()) {
                return false;
            }
            this.child = (BaseRecord) tlvMessageDecodeNested;
        }
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final String getKeyName() {
        return this.name;
    }

    public final BaseRecord getChild() {
        return this.child;
    }
}
