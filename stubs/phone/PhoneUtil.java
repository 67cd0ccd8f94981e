// Stand-in for libphonenumber's PhoneNumberUtil under its R8 name (phone.PhoneUtil): each member
// hands on to the real com.google.i18n.phonenumbers.PhoneNumberUtil. format takes
// PhoneNumberUtil.PhoneNumberFormat as R8 unboxed it, ordinal + 1 (1 E164, 2 INTERNATIONAL,
// 3 NATIONAL, 4 RFC3966): the activation request sends format 1, which must be E.164; parse throws
// the library's NumberParseException without declaring it, as the Kotlin caller's code expects.
package phone;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import phonenumbers.PhoneNumberHelper;

public final class PhoneUtil extends PhoneNumberHelper {
    private static PhoneUtil instance;

    private PhoneUtil(PhoneNumberUtil util) {
        super(util);
    }

    public static synchronized PhoneUtil getInstance() {
        if (instance == null) {
            instance = new PhoneUtil(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public ParsedNumber parse(String number, String defaultRegion) {
        try {
            return new ParsedNumber(util.parse(number, defaultRegion));
        } catch (NumberParseException e) {
            throw PhoneUtil.<RuntimeException>sneaky(e);
        }
    }

    public String format(ParsedNumber number, int format) {
        return util.format(number.number, PhoneNumberUtil.PhoneNumberFormat.values()[format - 1]);
    }

    public boolean isValid(ParsedNumber number) {
        return util.isValidNumber(number.number);
    }

    public int getCountryCode(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }

    public String getRegionCode(int countryCode) {
        return util.getRegionCodeForCountryCode(countryCode);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
