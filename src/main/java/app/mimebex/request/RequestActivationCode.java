package app.mimebex.request;

import auth.InternationalNumber;
import auth.TextHolder;
import intrinsics.Intrinsics;

public final class RequestActivationCode extends RequestHandler<kotlin.Pair<Boolean, Boolean>> {
    public final InternationalNumber internationalNumber;
    public final TextHolder token;

    public RequestActivationCode(InternationalNumber internationalNumber, TextHolder token) {
        super();
        Intrinsics.checkNotNullParameter("internationalNumber", internationalNumber);
        Intrinsics.checkNotNullParameter("token", token);
        this.internationalNumber = internationalNumber;
        this.token = token;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestActivationCode)) {
            return false;
        }
        RequestActivationCode requestActivationCode = (RequestActivationCode) other;
        if (!Intrinsics.areEqual(this.internationalNumber, requestActivationCode.internationalNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, requestActivationCode.token)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Unlike the pin-based requests, this hashes the field objects themselves rather than a
        // wrapped value. For example, hashes 3 for the number and 7 for the token give 7 + 3 * 31
        // = 100.
        return this.token.hashCode() + (this.internationalNumber.hashCode() * 31);
    }

    public final String toString() {
        return "RequestActivationCode(internationalNumber=" + this.internationalNumber + ", token=" + this.token + ")";
    }
}
