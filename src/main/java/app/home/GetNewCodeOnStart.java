/*
 * An Action holding two flags, preferBiometry and isShortcutRequest, built with arguments 2 and 0.
 * Equality, hashing and the text form all use both flags.
 */
package app.home;

import app.activation2.Action;

public final class GetNewCodeOnStart extends Action {
    public final boolean preferBiometry;
    public final boolean isShortcutRequest;

    public GetNewCodeOnStart(boolean preferBiometry, boolean isShortcutRequest) {
        super(2, 0);
        this.preferBiometry = preferBiometry;
        this.isShortcutRequest = isShortcutRequest;
    }

    public final boolean isShortcutRequest() {
        return this.isShortcutRequest;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetNewCodeOnStart)) {
            return false;
        }
        GetNewCodeOnStart getNewCodeOnStart = (GetNewCodeOnStart) obj;
        return this.preferBiometry == getNewCodeOnStart.preferBiometry && this.isShortcutRequest == getNewCodeOnStart.isShortcutRequest;
    }

    public int hashCode() {
        // Combines the flags in declaration order. With both true, Boolean.hashCode gives 1231 for
        // each, so the result is 1231 * 31 + 1231 = 39392. A false flag gives 1237 instead.
        return (Boolean.hashCode(this.preferBiometry) * 31) + Boolean.hashCode(this.isShortcutRequest);
    }

    public String toString() {
        return "GetNewCodeOnStart(preferBiometry=" + this.preferBiometry + ", isShortcutRequest=" + this.isShortcutRequest + ")";
    }
}
