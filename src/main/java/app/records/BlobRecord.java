/*
 * Carries a byte payload in entry 0 and an int code in entry 1, with the message kind taken from
 * the variant given at construction. Every variant uses the same layout in encode() and decode(),
 * so the variant only changes the header kind.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class BlobRecord extends CryptoMessage {
    public byte[] data;
    /**
     * code stays -1 until it is set or decoded, so an unset code is encoded as -1.
     */
    public int code = -1;
    // Selects the field layout used by encode() and decode().
    public final int variant;

    public BlobRecord(int variant) {
        // Variant 1 gives kind -98 and variant 2 gives -88. Any other value, such as 0 or 7, gives
        // -100. The version is always 1.
        super(variant == 1 ? (byte) -98 : variant == 2 ? (byte) -88 : (byte) -100, (byte) 1);
        this.variant = variant;
    }

    @Override
    public final boolean encode() {
        // The three branches write identical entries. A variant with its own layout would need a
        // separate case here and in decode().
        switch (variant) {
            case 0:
                setEntry(0, data);
                setInt(1, this.code);
                super.encode();
                return true;
            case 1:
                setEntry(0, data);
                setInt(1, this.code);
                super.encode();
                return true;
            default:
                setEntry(0, data);
                setInt(1, this.code);
                super.encode();
                return true;
        }
    }

    @Override
    public final boolean decode() {
        boolean decoded = true;
        // Each branch returns the header result and leaves data and code untouched when
        // super.decode() fails. Case 1 reaches that result through the decoded flag instead of an
        // early return.
        switch (variant) {
            case 0:
                if (!super.decode()) {
                    return false;
                }
                data = getEntryBytes(0);
                this.code = getInt(1);
                break;
            case 1:
                decoded = super.decode();
                if (decoded) {
                    data = getEntryBytes(0);
                    this.code = getInt(1);
                }
                break;
            default:
                if (!super.decode()) {
                    return false;
                }
                data = getEntryBytes(0);
                this.code = getInt(1);
                break;
        }
        return decoded;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final void setPayload(byte[] value) {
        // setPayload and getPayload work on data (entry 0); setOffset stores into code (entry 1).
        this.data = value;
    }

    public final void setOffset(int value) {
        this.code = value;
    }

    public final byte[] getPayload() {
        return this.data;
    }
}
