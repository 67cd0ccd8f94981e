package auth;

/** An activation code read from an incoming SMS, handed to the activation screen to fill in. */
public final class OtpToken {
    public final String value;

    public OtpToken(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OtpToken && java.util.Objects.equals(((OtpToken) other).value, value);
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "OtpToken(value=" + (value != null ? value.replaceAll("\\d", "*") : null) + ")";
    }
}
