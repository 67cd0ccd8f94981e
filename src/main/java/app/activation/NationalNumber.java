/*
 * Value type wrapping the national part of a phone number as entered. It is compared by string
 * content, so two instances holding the same digits are equal and hash alike.
 */
package app.activation;

import androidx.appcompat.widget.h1_2;

import runtime.Intrinsics;

public final class NationalNumber {
    public final String value;

    public NationalNumber(String value) {
        Intrinsics.o("value", value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NationalNumber)) {
            return false;
        }
        NationalNumber otherNumber = (NationalNumber) other;
        return Intrinsics.b(this.value, otherNumber.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return h1_2.l(new StringBuilder("NationalNumber(value="), this.value, ")");
    }
}
