package app.auth;

/** The six-digit code the service sends by SMS (or reads in a call) for activate(). */
public final class ActivationCode {
    public final String code;

    public ActivationCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActivationCode && java.util.Objects.equals(((ActivationCode) other).code, code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ActivationCode(code=" + (code != null ? code.replaceAll("\\d", "*") : null) + ")";
    }
}
