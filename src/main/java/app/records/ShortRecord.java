package app.records;

import app.protocol.CryptoMessage;

public final class ShortRecord extends CryptoMessage {
    public ShortRecord(byte kind, byte version) {
        super(kind, version);
    }
}
