package app.activation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import collections.CollectionSizes;
import collections.IterableOps;
import comparators.SortComparator;
import continuations.ContinuationRef;
import coroutines.SuspendBlock;
import functions.Combiner;
import kotlin.Unit;
import locale.AppLocale;
import phonenumbers.PhoneNumberHelper;
import kotlinx.coroutines.CoroutineScope;
import util.KotlinRuntime;

/**
 * Coroutine body that builds the full country list from the supported regions.
 */
public final class CountryListLoader extends SuspendBlock implements Combiner {
    public final CountryChooseDialogFragment fragment;

    public CountryListLoader(CountryChooseDialogFragment countryChooseDialogFragment, ContinuationRef continuation) {
        super(2, continuation);
        this.fragment = countryChooseDialogFragment;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        return ((CountryListLoader) create((CoroutineScope) obj, (ContinuationRef) obj2)).apply(Unit.INSTANCE);
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new CountryListLoader(this.fragment, continuation);
    }

    @Override
    public final Object apply(Object obj) {
        CountryChooseDialogFragment countryChooseDialogFragment = this.fragment;
        Object value = countryChooseDialogFragment.phoneNumberUtil.getValue();
        Iterable<String> supportedRegions = Collections.unmodifiableSet(((PhoneNumberHelper) value).supportedRegions);
        // Capacity is the set's size, or 10 if that size is unknown.
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(supportedRegions, 10));
        for (String str : supportedRegions) {
            PhoneNumberHelper phoneNumberHelper = (PhoneNumberHelper) countryChooseDialogFragment.phoneNumberUtil.getValue();
            Region region = new Region(str);
            // Read on every pass, so every row is compared with the same current region.
            Region currentRegion = (Region) countryChooseDialogFragment.firstItemProvider.getValue();
            String language = AppLocale.current.getLanguage();
            // The country name follows the app's language. For example, region "NO" with language
            // "en" gives "Norway".
            String displayCountry = new Locale(language, str).getDisplayCountry();
            int code = phoneNumberHelper.countryCodeForRegion(str);
            CountryCode countryCode = new CountryCode(code);
            // Only a region equal to the current one is marked selected.
            boolean isSelected = KotlinRuntime.areEqual(region, currentRegion);
            arrayList.add(new PhoneCountry(region, displayCountry, countryCode, isSelected));
        }
        // Returns a new list, sorted by SortComparator rather than in set order.
        return IterableOps.sortedWith((Iterable) IterableOps.toList(arrayList), new SortComparator(5));
    }
}
