/*
 * Carries a single string in entry 0 of a CryptoMessage whose kind and version the caller
 * supplies.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class TextRecord extends CryptoMessage {
    public String text;

    public TextRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        setString(0, text);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        // text is replaced only when the header decodes.
        if (!super.decode()) {
            return false;
        }
        text = getString(0);
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final String getText() {
        return this.text;
    }
}
