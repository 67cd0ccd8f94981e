/*
 * Wraps one byte array in entry 0 of a CryptoMessage whose kind and version the caller supplies.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class SingleBlobRecord extends CryptoMessage {
    public byte[] data;

    public SingleBlobRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        setEntry(0, data);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // data is replaced only when the header decodes.
        if (!super.decode()) {
            return false;
        }
        data = getEntryBytes(0);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final byte[] getBytes() {
        return this.data;
    }
}
