/*
 * Lazily supplies one of two values for the country picker, chosen by a case index. Index 0 gives
 * the current region from the fragment's arguments. Any other index gives a country list adapter
 * whose row clicks go to an ObserverLambda bound to the fragment.
 */
package app.activation;

import android.os.BaseBundle;

import datastore.ObserverLambda;
import functions.ValueSupplier;
import lambdas.LambdaBase;
import recycler.BaseAdapter;

public final class CountryPickerInitializer extends LambdaBase implements ValueSupplier {
    public final int caseIndex;
    public final CountryChooseDialogFragment fragment;

    public CountryPickerInitializer(CountryChooseDialogFragment countryChooseDialogFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.fragment = countryChooseDialogFragment;
    }

    @Override
    public final Object getValue() {
        CountryChooseDialogFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                // Region passed in the arguments, or an empty one
                BaseBundle bundle = fragment.getArguments();
                String string;
                // Both missing arguments and a missing key fall back to an empty string, so a
                // Region is always returned.
                if (bundle == null || (string = bundle.getString("BUNDLE_KEY_CURRENT_REGION")) == null) {
                    string = "";
                }
                return new Region(string);
            default:
                ObserverLambda fragmentFunction = new ObserverLambda(23, fragment);
                BaseAdapter adapter = new CountryListAdapter(fragmentFunction);
                // Stable IDs depend on the adapter's getItemId, which derives each ID from the
                // region code.
                adapter.enableStableIds();
                return adapter;
        }
    }
}
