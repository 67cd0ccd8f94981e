/*
 * Action carrying an international number and a token. Two instances are equal when both fields
 * are equal, and the hash is built from the same two fields.
 */
package app.activation2;

import runtime.Intrinsics;

import auth.InternationalNumber;
import auth.TextHolder;

public final class RequestActivationCode extends Action {
    public final InternationalNumber internationalNumber;
    public final TextHolder token;

    public RequestActivationCode(InternationalNumber internationalNumber, TextHolder textHolder) {
        // Both base Action values are fixed at zero, whatever the payload.
        super(0, 0);
        // Both arguments must be non-null, and each is checked by name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter("internationalNumber", internationalNumber);
        Intrinsics.checkNotNullParameter("token", textHolder);
        this.internationalNumber = internationalNumber;
        this.token = textHolder;
    }

    public final TextHolder getToken() {
        return this.token;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestActivationCode)) {
            return false;
        }
        RequestActivationCode requestActivationCode = (RequestActivationCode) obj;
        if (!Intrinsics.areEqual(this.internationalNumber, requestActivationCode.internationalNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, requestActivationCode.token);
    }

    public final int hashCode() {
        // The hash is 31 times the number's hash plus the token's hash, covering the same fields
        // as equals; a number hash of 2 and a token hash of 5 give 67.
        return this.token.hashCode() + (this.internationalNumber.hashCode() * 31);
    }

    public final String toString() {
        return "RequestActivationCode(internationalNumber=" + this.internationalNumber + ", token=" + this.token + ")";
    }
}
