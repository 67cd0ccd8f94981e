package app.mimebex.request;

public final class SetIsActivationBiometryRequested extends RequestHandler {
    public final boolean isActivationBiometryRequested;

    public SetIsActivationBiometryRequested() {
        super();
        this.isActivationBiometryRequested = true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetIsActivationBiometryRequested)) {
            return false;
        }
        // No constructor can set false, so this comparison is always true against another
        // instance.
        return this.isActivationBiometryRequested == ((SetIsActivationBiometryRequested) other).isActivationBiometryRequested;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isActivationBiometryRequested);
    }

    public final String toString() {
        return "SetIsActivationBiometryRequested(isActivationBiometryRequested=" + this.isActivationBiometryRequested + ")";
    }
}
