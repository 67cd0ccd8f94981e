package app.mimebex.request;

import auth.FirebaseToken;
import intrinsics.Intrinsics;

public final class SetFirebaseToken extends RequestHandler {
    public final FirebaseToken firebaseToken;

    public SetFirebaseToken(FirebaseToken firebaseToken) {
        super();
        Intrinsics.checkNotNullParameter("firebaseToken", firebaseToken);
        this.firebaseToken = firebaseToken;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetFirebaseToken)) {
            return false;
        }
        SetFirebaseToken setFirebaseToken = (SetFirebaseToken) other;
        if (!Intrinsics.areEqual(this.firebaseToken, setFirebaseToken.firebaseToken)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // There is only one field, so no 31 multiplier is applied and the result equals the hash
        // of firebaseToken.value.
        return this.firebaseToken.value.hashCode();
    }

    public final String toString() {
        return "SetFirebaseToken(firebaseToken=" + this.firebaseToken + ")";
    }
}
