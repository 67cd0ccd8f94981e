/*
 * Action carrying only a token, which it is compared and hashed by.
 */
package app.activation2;

import runtime.Intrinsics;

import auth.TextHolder;

public final class ResendActivationCode extends Action {
    public final TextHolder token;

    public ResendActivationCode(final TextHolder textHolder) {
        super(0, 0);
        // The token must be non-null and is checked by name before it is stored.
        Intrinsics.checkNotNullParameter("token", textHolder);
        this.token = textHolder;
    }

    public final TextHolder getToken() {
        return this.token;
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendActivationCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.token, ((ResendActivationCode) obj).token);
    }

    public final int hashCode() {
        // The hash is the token's own hash, so equal tokens give equal hashes, as equals requires.
        return this.token.hashCode();
    }

    public final String toString() {
        return "ResendActivationCode(token=" + this.token + ")";
    }
}
