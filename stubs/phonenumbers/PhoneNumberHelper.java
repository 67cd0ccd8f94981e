// Stand-in for libphonenumber's PhoneNumberUtil as the country picker sees it (an R8-renamed view
// of com.google.i18n.phonenumbers.PhoneNumberUtil): the supported regions and their calling codes,
// handed on to the real library.
package phonenumbers;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Set;

public class PhoneNumberHelper {
    public final PhoneNumberUtil util;
    /** The region codes libphonenumber has metadata for ("NO", "SE", ...). */
    public final Set<String> supportedRegions;

    protected PhoneNumberHelper(PhoneNumberUtil util) {
        this.util = util;
        this.supportedRegions = util.getSupportedRegions();
    }

    /** The calling code of a region, e.g. 47 for "NO"; 0 for an unknown region. */
    public final int countryCodeForRegion(String regionCode) {
        return util.getCountryCodeForRegion(regionCode);
    }
}
