package app.records;

import app.protocol.CryptoMessage;

public final class MarkerRecord extends CryptoMessage {
    public MarkerRecord(byte kind, byte version) {
        super(kind, version);
    }
}
