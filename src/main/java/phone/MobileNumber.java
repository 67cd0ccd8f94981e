package phone;

import java.util.Objects;

/** The phone number being activated, in international form (e.g. "+47 912 34 567"). */
public final class MobileNumber {
    public final String value;

    public MobileNumber(String value) {
        this.value = value;
    }

    public String getMobileNumberAsString() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MobileNumber && Objects.equals(value, ((MobileNumber) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "MobileNumber(value=" + value + ")";
    }
}
