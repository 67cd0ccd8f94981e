package app.records;

import java.util.ArrayList;
import java.util.List;

import app.protocol.CryptoMessage;
import app.protocol.TlvMessage;

/**
 * PIN mode and merchant list of a reply: entry 0 the mode byte (0 or 1), entry 1 the number of
 * merchants, then one nested AliasRecord per merchant. It is the child of NestedRecord (generateOtp),
 * the data of ErrorRecord (blocked) and, as ChildRecord, the reply to getPinStatus.
 */
public class BaseRecord extends CryptoMessage {
    public byte mode = -1;
    public List<AliasRecord> aliases = new ArrayList<>();

    public BaseRecord() {
        this((byte) 0x6C);
    }

    public BaseRecord(byte kind) {
        super(kind, (byte) 1);
    }

    @Override
    public boolean encode() {
        entries.removeAllElements();
        setByte(mode, 0);
        List<AliasRecord> list = aliases != null ? aliases : new ArrayList<AliasRecord>();
        setInt(1, list.size());
        for (int i = 0; i < list.size(); i++) {
            AliasRecord alias = list.get(i);
            if (alias != null) {
                alias.encode();
            }
            setNested(2 + i, alias);
        }
        super.encode();
        return true;
    }

    @Override
    public boolean decode() {
        if (!super.decode()) {
            return false;
        }
        byte[] modeBytes = getEntryBytes(0);
        mode = modeBytes != null && modeBytes.length > 0 ? modeBytes[0] : (byte) -1;
        int count = getInt(1);
        ArrayList<AliasRecord> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            TlvMessage nested = decodeNested(2 + i, new AliasRecord());
            if (nested != null && nested.decode()) {
                list.add((AliasRecord) nested);
            }
        }
        aliases = list;
        return true;
    }

    public final byte getMode() {
        return mode;
    }

    public final List<AliasRecord> getAliases() {
        return aliases;
    }
}
