package app.phone;

import I5.d_2;

/**
 * A mobile number in international form, digits only with an optional leading '+', as the
 * activation requests send it.
 */
public final class MobileNumber {
    /** International number: optional '+', then 8 to 15 digits. */
    public static final d_2 numberRegex = new d_2("^\\+?[0-9]{8,15}$");

    public final String mobileNumber;

    public MobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public final String getMobileNumberAsString() {
        return mobileNumber;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MobileNumber
                && java.util.Objects.equals(((MobileNumber) other).mobileNumber, mobileNumber);
    }

    @Override
    public int hashCode() {
        return mobileNumber != null ? mobileNumber.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MobileNumber(" + mobileNumber + ")";
    }
}
