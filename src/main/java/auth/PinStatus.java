package auth;

/**
 * Status backed by a byte. Equality is by byte, so new PinStatus((byte) 1) equals BLOCKED. Only 0
 * (not blocked) and 1 (blocked, as the code service reports a blocked PIN) are named.
 */
public final class PinStatus {

    public static final PinStatus NOT_BLOCKED = new PinStatus((byte) 0);
    public static final PinStatus BLOCKED = new PinStatus((byte) 1);

    public final byte value;

    public PinStatus(byte value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinStatus)) {
            return false;
        }
        return this.value == ((PinStatus) obj).value;
    }

    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    public final String toString() {
        return k.I_2.g(new StringBuilder("PinStatus(value="), this.value, ")");
    }
}
