/*
 * Immutable, serializable snapshot of PIN status, current code, offline flag, last online time and
 * a created flag, compared and hashed by all five fields.
 */
package auth;

import N3.G_2;

import java.io.Serializable;
import java.time.ZonedDateTime;

public final class AppState implements Serializable {

    /**
     * Default state: PIN not blocked, Code.EMPTY, offline, last online at the epoch, and the
     * created flag set.
     */
    public static final AppState DEFAULT = new AppState(PinStatus.NOT_BLOCKED, Code.EMPTY, true, ZonedDateTime.parse("1970-01-01T00:00:00Z"), true);

    public final boolean codeEveCreated;
    public final Code code;
    public final ZonedDateTime lastOnline;
    public final boolean isOffline;
    public final PinStatus pinStatus;

    public AppState(PinStatus pinStatus, Code code, boolean isOffline, ZonedDateTime lastOnline, boolean codeEveCreated) {
        // Only code goes through G_2.o; the other four arguments are stored as given.
        G_2.o("code", code);
        this.pinStatus = pinStatus;
        this.code = code;
        this.isOffline = isOffline;
        this.lastOnline = lastOnline;
        this.codeEveCreated = codeEveCreated;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppState)) {
            return false;
        }
        AppState appState = (AppState) obj;
        // pinStatus compares by its byte, so a fresh PinStatus holding the same byte counts as
        // equal.
        return G_2.b(this.pinStatus, appState.pinStatus) && G_2.b(this.code, appState.code)
                && this.isOffline == appState.isOffline && G_2.b(this.lastOnline, appState.lastOnline)
                && this.codeEveCreated == appState.codeEveCreated;
    }

    public final int hashCode() {
        // Folds the same five fields with factor 31. pinStatus enters by its byte, so the hash
        // agrees with PinStatus equality.
        return Boolean.hashCode(this.codeEveCreated)
                + ((this.lastOnline.hashCode()
                + B.f_2.i(this.isOffline, (this.code.hashCode()
                + (Byte.hashCode(this.pinStatus.value) * 31))
                * 31, 31))
                * 31);
    }

    public final String toString() {
        // The code is printed through Code.toString, which masks its digits.
        return "AppState(pinStatus=" + this.pinStatus + ", code=" + this.code + ", isOffline=" + this.isOffline + ", lastOnline="
                + this.lastOnline + ", isCodeEveCreated=" + this.codeEveCreated + ")";
    }
}
