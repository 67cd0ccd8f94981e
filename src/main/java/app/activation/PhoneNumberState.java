/*
 * Mutable state of the number being entered: the region, its calling code, the national digits and
 * two derived flags. parseNationalNumber recomputes isComplete and isInvalid from the digits and
 * the current region. setRegion reruns it after a region change, so the flags follow the region
 * and digits last given.
 */
package app.activation;

import com.google.i18n.phonenumbers.NumberParseException;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import logging.Logger2;
import logging.LogFormatter;
import phone.ParsedNumber;
import phone.PhoneUtil;
import runtime.Intrinsics;
import stdlib.StdlibUtils;
import strings.StringChecks;

public final class PhoneNumberState {
    public final Lazy phoneUtil = StdlibUtils.lazy(LazyThreadSafetyMode.NONE, SingletonProvider.STATE_PROVIDER);
    public Region region = Region.DEFAULT;
    public CountryCode countryCode = CountryCode.NORWAY;
    public NationalNumber nationalNumber = new NationalNumber("");
    public boolean isComplete = false;
    public boolean isInvalid;

    public final PhoneUtil getPhoneUtil() {
        Object value = this.phoneUtil.getValue();
        Intrinsics.n("getValue(...)", value);
        return (PhoneUtil) value;
    }

    public final void parseNationalNumber(String nationalNumberString) {
        Region defaultRegion = Region.DEFAULT;
        Intrinsics.o("nationalNumberString", nationalNumberString);
        try {
            // parse does not declare the checked exception; this keeps the catch below legal
            if (false) {
                throw (NumberParseException) null;
            }
            ParsedNumber parsedNumber = getPhoneUtil().parse(nationalNumberString, this.region.code);
            // Complete needs both a valid parse and at least 4 characters, so a valid parse of 3
            // characters still counts as incomplete.
            this.isComplete = getPhoneUtil().isValid(parsedNumber) && nationalNumberString.length() >= 4;
        } catch (NumberParseException e) {
            // Blank input fails to parse while the field is empty, so only non-blank failures are
            // logged.
            if (!StringChecks.isBlank(nationalNumberString)) {
                Logger2.log(LogFormatter.format(this, "parsePhone", "Cannot parse number: '" + nationalNumberString + "'"));
            }
            this.isComplete = false;
        } finally {
            // Runs whether parsing succeeded or failed, so the stored digits match the last input.
            this.nationalNumber = new NationalNumber(nationalNumberString);
            // A number is invalid once it is long enough without being complete: 10 characters for
            // the default region, 15 for any other. For example, an incomplete 11-character entry
            // is invalid under NO but not under another region.
            this.isInvalid = this.nationalNumber.value.length() >= (Intrinsics.b(this.region, defaultRegion) ? 10 : 15) && !this.isComplete;
        }
    }

    public final void setRegion(Region region) {
        Intrinsics.o("value", region);
        this.region = region;
        // The region must be stored before the number is re-parsed, since parsing reads
        // this.region.
        this.countryCode = new CountryCode(getPhoneUtil().getCountryCode(this.region.code));
        parseNationalNumber(this.nationalNumber.value);
    }
}
