package app.records;

import app.protocol.CryptoMessage;
import app.protocol.TlvMessage;

/**
 * The "blocked" reply to generateOtp and changePin: entry 0 holds the PIN mode and merchant list
 * (a nested BaseRecord), which the manager turns into a BlockedResponse.
 */
public final class ErrorRecord extends CryptoMessage {
    public BaseRecord data;

    public ErrorRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        if (data != null) {
            data.encode();
        }
        setNested(0, data);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        if (!super.decode()) {
            return false;
        }
        TlvMessage nested = decodeNested(0, new BaseRecord());
        if (nested != null) {
            if (!nested.decode()) {
                return false;
            }
            data = (BaseRecord) nested;
        }
        return true;
    }

    public final BaseRecord getData() {
        return data;
    }

    public final void setData(BaseRecord data) {
        this.data = data;
    }
}
