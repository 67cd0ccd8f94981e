/*
 * Filters the fragment's supported countries down to those whose name or formatted dialling code
 * starts with the search query. It keeps the list's order and returns a new list. The request must
 * be a SearchRequest, because the query is read through a cast.
 */
package app.activation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import text.StringMatching;

public final class CountryFilter {
    public final CountryChooseDialogFragment fragment;
    public final SearchRequestBase searchRequest;

    public CountryFilter(CountryChooseDialogFragment countryChooseDialogFragment, SearchRequestBase searchRequestBase) {
        this.fragment = countryChooseDialogFragment;
        this.searchRequest = searchRequestBase;
    }

    /**
     * An empty country list gives an empty result. The cast of searchRequest to SearchRequest
     * happens inside the loop, so it is not reached when the list is empty.
     */
    public final Object apply(Object obj) {
        Object obj2;
        List list = this.fragment.listOfSupportedCountries;
        SearchRequestBase searchRequestBase = this.searchRequest;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        // Keep countries whose name or dialling code starts with the query
        while (it.hasNext()) {
            Object next = it.next();
            PhoneCountry phoneCountry = (PhoneCountry) next;
            // A country is dropped only when both prefix checks fail, so a match on either the
            // name or the code is enough.
            if (!StringMatching.startsWith(phoneCountry.name, ((SearchRequest) searchRequestBase).query, true) && !StringMatching.startsWith(phoneCountry.countryCode.format(), ((SearchRequest) searchRequestBase).query, true)) {
                obj2 = null;
            } else {
                obj2 = next;
            }
            if (obj2 != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
