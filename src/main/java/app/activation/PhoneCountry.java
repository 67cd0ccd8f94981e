/*
 * Value type for one row of the country picker: region, display name, dialling code and a selected
 * flag. Equality and hashing cover all four fields, so changing only the selection still makes two
 * entries unequal.
 */
package app.activation;

import common.CommonHelpers;
import util.KotlinRuntime;

public final class PhoneCountry {
    public final Region region;
    public final String name;
    public final CountryCode countryCode;
    public final boolean isSelected;

    public PhoneCountry(Region region, String str, CountryCode countryCode, boolean isSelected) {
        this.region = region;
        this.name = str;
        this.countryCode = countryCode;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneCountry)) {
            return false;
        }
        PhoneCountry phoneCountry = (PhoneCountry) obj;
        // isSelected is compared too, so list diffing sees a selection change as a changed item.
        return KotlinRuntime.areEqual(this.region, phoneCountry.region) && KotlinRuntime.areEqual(this.name, phoneCountry.name) && KotlinRuntime.areEqual(this.countryCode, phoneCountry.countryCode) && this.isSelected == phoneCountry.isSelected;
    }

    @Override
    public final int hashCode() {
        // The hash is chained in field order: region code, name, dialling code, then the selected
        // flag, with 31 used at each combining step.
        int regionHash = this.region.code.hashCode() * 31;
        int nameHash = CommonHelpers.hashWith(this.name, regionHash, 31);
        int codeHash = CommonHelpers.hashWith(this.countryCode.code, nameHash, 31);
        return Boolean.hashCode(this.isSelected) + codeHash;
    }

    @Override
    public final String toString() {
        return "PhoneCountry(region=" + this.region + ", name=" + this.name + ", countryCode=" + this.countryCode + ", isSelected=" + this.isSelected + ")";
    }
}
