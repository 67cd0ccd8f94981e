/*
 * Holds two untyped values as an immutable pair with value-based equality, so two instances with
 * equal key and equal value compare equal and hash alike.
 */
package model;

/** A key and a value taken together (the encrypted preference key and its encrypted value). */
public final class BiometryStatus {
    public final Object key;
    public final Object value;

    public BiometryStatus(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets a null key or value match only null, and both fields must match for
        // the pair to be equal.
        return other instanceof BiometryStatus && java.util.Objects.equals(((BiometryStatus) other).key, key)
                && java.util.Objects.equals(((BiometryStatus) other).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // Prints as "(key, value)", with a null field shown as "null".
        return "(" + key + ", " + value + ")";
    }
}
