/*
 * Encodes a flag byte, a title and a subtitle in entries 0 to 2, plus a fixed entry 3 from which
 * decode() derives enabled.
 */
package app.records;

import app.protocol.CryptoMessage;

public final class FlaggedTitleRecord extends CryptoMessage {
    public byte flag;
    public String title;
    public String subtitle;
    public boolean enabled;

    public FlaggedTitleRecord(byte kind, byte version) {
        super(kind, version);
    }

    @Override
    public final boolean encode() {
        setByte(flag, 0);
        setString(1, title);
        setString(2, subtitle);
        // Entry 3 is always written empty; enabled is only read back.
        setEntry(3, new byte[0]);
        super.encode();
        return true;
    }

    @Override
    public final boolean decode() {
        if (!super.decode()) {
            return false;
        }
        byte[] entryBytes = getEntryBytes(0);
        // A missing entry 0 gives flag -1.
        flag = entryBytes != null ? entryBytes[0] : (byte) -1;
        title = getString(1);
        subtitle = getString(2);
        byte[] entryBytes2 = getEntryBytes(3);
        // enabled is true only when entry 3 exists and its first byte equals 1; a missing entry
        // yields false.
        enabled = entryBytes2 != null && entryBytes2[0] == 1;
        return true;
    }

    // Accessors under the names the code manager (and the merchant mapping) use
    public final boolean getEnabled() {
        return this.enabled;
    }

    public final byte getFlag() {
        return this.flag;
    }
}
