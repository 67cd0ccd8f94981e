package app.auth;

/**
 * The unblock code a user with a blocked PIN receives; it is digits only (eight, as the offline
 * unblock code is built from it, but any length from 4 to 12 is accepted here).
 */
public final class UnblockCode {
    public final String code;

    public UnblockCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public final boolean isInvalid() {
        return code == null || !code.matches("[0-9]{4,12}");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnblockCode && java.util.Objects.equals(((UnblockCode) other).code, code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "UnblockCode(code=" + (code != null ? code.replaceAll("\\d", "*") : null) + ")";
    }
}
