package app.records;

import app.protocol.CryptoMessage;

public final class LongRecord extends CryptoMessage {
    public LongRecord(byte kind, byte version) {
        super(kind, version);
    }
}
