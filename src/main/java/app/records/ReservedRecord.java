package app.records;

import app.protocol.CryptoMessage;

public final class ReservedRecord extends CryptoMessage {
    public ReservedRecord(byte kind, byte version) {
        super(kind, version);
    }
}
