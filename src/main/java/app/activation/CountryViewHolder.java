/*
 * View holder for a country row; it keeps the row's binding and the click transformer the adapter
 * passes in, with a fixed view type of 0.
 */
package app.activation;

import databinding.CountryItemBinding;
import functions.Transformer;
import recycler.BaseViewHolder;

public final class CountryViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE;
    public final CountryItemBinding binding;
    public final Transformer onRegionClick;

    static {
        VIEW_TYPE = 0;
    }

    public CountryViewHolder(CountryItemBinding countryItemBinding, Transformer transformer) {
        super(countryItemBinding.root);
        this.binding = countryItemBinding;
        this.onRegionClick = transformer;
    }
}
