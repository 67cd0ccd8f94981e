/*
 * A CryptoMessage with caller-given kind and version and no entries.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class EmptyRecord extends CryptoMessage {
    public EmptyRecord(byte kind, byte version) {
        super(kind, version);
    }
}
