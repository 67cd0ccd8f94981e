/*
 * Builds the picker's country list from every region the phone-number helper supports. Each entry
 * gets the country name in the app's current language, the region's dialling code and whether it
 * matches the currently selected region. The finished list is sorted by display name.
 */
package app.activation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import collections.CollectionSizes;
import collections.IterableOps;
import kotlin.Unit;
import locale.AppLocale;
import phonenumbers.PhoneNumberHelper;
import util.KotlinRuntime;

public final class CountryListLoader {
    public final CountryChooseDialogFragment fragment;

    public CountryListLoader(CountryChooseDialogFragment countryChooseDialogFragment) {
        this.fragment = countryChooseDialogFragment;
    }

    public final Object apply(Object obj) {
        CountryChooseDialogFragment countryChooseDialogFragment = this.fragment;
        Object value = countryChooseDialogFragment.phoneNumberUtil.getValue();
        // The set is wrapped read-only before iterating, so the helper's own set cannot be changed
        // through this loop.
        Iterable<String> supportedRegions = Collections.unmodifiableSet(((PhoneNumberHelper) value).supportedRegions);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(supportedRegions, 10));
        for (String str : supportedRegions) {
            PhoneNumberHelper phoneNumberHelper = (PhoneNumberHelper) countryChooseDialogFragment.phoneNumberUtil.getValue();
            Region region = new Region(str);
            Region currentRegion = (Region) countryChooseDialogFragment.selectedRegion.getValue();
            String language = AppLocale.current.getLanguage();
            // Both the region's locale and the display locale use the app's language, so names
            // appear in the app language rather than the device's.
            String displayCountry = new Locale(language, str).getDisplayCountry(new Locale(language));
            int code = phoneNumberHelper.countryCodeForRegion(str);
            CountryCode countryCode = new CountryCode(code);
            // A region counts as selected only when it equals the fragment's selected region. If
            // that region is empty, no entry is marked.
            boolean isSelected = KotlinRuntime.areEqual(region, currentRegion);
            arrayList.add(new PhoneCountry(region, displayCountry, countryCode, isSelected));
        }
        // String.compareTo sorts by character codes, not by locale collation, and is
        // case-sensitive.
        return IterableOps.sortedWith((Iterable) IterableOps.toList(arrayList), (java.util.Comparator<PhoneCountry>) (a, b) -> a.name.compareTo(b.name));
    }
}
