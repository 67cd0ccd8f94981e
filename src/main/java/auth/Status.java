/*
 * Status value wrapping a string, with five named constants and two lists of them; equality is by
 * string.
 */
package auth;

import N3.G_2;

import androidx.appcompat.widget.h1_2;

import java.util.List;

public final class Status {

    public static final Status PENDING = new Status("PENDING");
    public static final Status CANCELLED = new Status("CANCELLED");
    public static final Status EXPIRED = new Status("EXPIRED");
    public static final Status APPROVED = new Status("APPROVED");
    public static final Status DENIED = new Status("DENIED");
    public static final List ALL_VALUES = w3.b_2.k(new Status[]{PENDING, CANCELLED, EXPIRED, APPROVED, DENIED});
    /**
     * Same as ALL_VALUES but without PENDING.
     */
    public static final List TERMINAL_VALUES = w3.b_2.k(new Status[]{CANCELLED, EXPIRED, APPROVED, DENIED});

    public final String value;

    public Status(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Status)) {
                return false;
            }
            // Compared by string, so new Status("APPROVED") equals APPROVED, while "approved" in
            // lower case does not.
            if (!G_2.b(this.value, ((Status) obj).value)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("Status(value="), this.value, ")");
    }
}
