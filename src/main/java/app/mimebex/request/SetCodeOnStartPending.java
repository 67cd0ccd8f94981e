package app.mimebex.request;

public final class SetCodeOnStartPending extends RequestHandler {
    public final boolean codeOnStart;

    public SetCodeOnStartPending(boolean settingsGetCodeOnStart) {
        super();
        this.codeOnStart = settingsGetCodeOnStart;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetCodeOnStartPending)) {
            return false;
        }
        return this.codeOnStart == ((SetCodeOnStartPending) other).codeOnStart;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.codeOnStart);
    }

    public final String toString() {
        // The label printed here is the constructor parameter name, not the field name
        // codeOnStart.
        return "SetCodeOnStartPending(settingsGetCodeOnStart=" + this.codeOnStart + ")";
    }
}
