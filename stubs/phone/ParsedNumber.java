// Stand-in for libphonenumber's Phonenumber.PhoneNumber under its R8 name: a parsed number,
// wrapping the real library's object.
package phone;

import com.google.i18n.phonenumbers.Phonenumber;

public final class ParsedNumber {
    public final Phonenumber.PhoneNumber number;

    public ParsedNumber(Phonenumber.PhoneNumber number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParsedNumber && number.equals(((ParsedNumber) other).number);
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }

    @Override
    public String toString() {
        return number.toString();
    }
}
