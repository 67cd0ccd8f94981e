/*
 * An Action holding one preferBiometry flag, built with arguments 2 and 0. It is compared, hashed
 * and printed by that flag alone.
 */
package app.home;

import app.activation2.Action;

public final class GetNewCodeRequest extends Action {
    public final boolean preferBiometry;

    public GetNewCodeRequest(boolean preferBiometry) {
        super(2, 0);
        this.preferBiometry = preferBiometry;
    }

    public final boolean getPreferBiometry() {
        return this.preferBiometry;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNewCodeRequest)) {
            return false;
        }
        return this.preferBiometry == ((GetNewCodeRequest) obj).preferBiometry;
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only two hash values can
        // occur.
        return Boolean.hashCode(this.preferBiometry);
    }

    public String toString() {
        return "GetNewCodeRequest(preferBiometry=" + this.preferBiometry + ")";
    }
}
