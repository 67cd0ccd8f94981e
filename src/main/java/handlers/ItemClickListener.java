package handlers;

import android.view.View;

import app.activation.CountryViewHolder;
import app.activation.PhoneCountry;

/** A tapped country row (kind 2): the row's region goes to the picker's region callback. */
public final class ItemClickListener implements View.OnClickListener {
    public final CountryViewHolder holder;
    public final int kind;
    public final PhoneCountry country;

    public ItemClickListener(CountryViewHolder holder, int kind, PhoneCountry country) {
        this.holder = holder;
        this.kind = kind;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        holder.onRegionClick.apply(country.region);
    }
}
