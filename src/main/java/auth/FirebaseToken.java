/*
 * Immutable wrapper around a token string, equal and hashed by that string alone.
 */
package auth;

import N3.G_2;

public final class FirebaseToken {

    /**
     * Placeholder token whose value is the single character "0".
     */
    public static final FirebaseToken ZERO = new FirebaseToken("0");

    public final String value;

    public FirebaseToken(String value) {
        G_2.o("value", value);
        this.value = value;
    }

    public final boolean equals(Object obj) {
        // Only the string counts, so two separately built tokens with the same text are equal.
        return this == obj || ((obj instanceof FirebaseToken) && G_2.b(this.value, ((FirebaseToken) obj).value));
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        // Only the first 32 characters of the token are shown
        return B.f_2.j("FirebaseToken(", I5.j_2.P1(32, this.value), ")");
    }
}
