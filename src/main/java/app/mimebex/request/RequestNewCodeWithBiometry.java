package app.mimebex.request;

public final class RequestNewCodeWithBiometry extends RequestHandler {
    public final boolean isOffline;

    public RequestNewCodeWithBiometry(boolean isOffline) {
        super();
        this.isOffline = isOffline;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestNewCodeWithBiometry)) {
            return false;
        }
        return this.isOffline == ((RequestNewCodeWithBiometry) other).isOffline;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isOffline);
    }

    public final String toString() {
        return "RequestNewCodeWithBiometry(isOffline=" + this.isOffline + ")";
    }
}
