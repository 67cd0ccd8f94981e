package app.pin;

/**
 * A secret the code manager sends: a PIN (kind {@link #KIND_PIN}, 4 to 8 digits, the MAC pads it
 * to eight bytes) or the activation token given with requestActivationCode (kind
 * {@link #KIND_TOKEN}, any non-blank text).
 */
public final class PinCredential {
    public static final int KIND_TOKEN = 6;
    public static final int KIND_PIN = 7;

    public final int kind;
    public final String pin;

    public PinCredential(int kind, String pin) {
        this.kind = kind;
        this.pin = pin;
    }

    public PinCredential(String pin) {
        this(KIND_PIN, pin);
    }

    public final String getPin() {
        return pin;
    }

    public final boolean isInvalid() {
        if (pin == null) {
            return true;
        }
        if (kind != KIND_PIN) {
            return pin.trim().isEmpty();
        }
        return !pin.matches("[0-9]{4,8}");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PinCredential && ((PinCredential) other).kind == kind
                && java.util.Objects.equals(((PinCredential) other).pin, pin);
    }

    @Override
    public int hashCode() {
        return kind * 31 + (pin != null ? pin.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PinCredential(kind=" + kind + ", pin=****)";
    }
}
