/*
 * RecyclerView adapter for the country picker. Rows are built from a layout that must contain a
 * flag emoji view, a title and a selected-mark icon. Each row shows one PhoneCountry's flag, "name
 * code" title and selection mark. Clicks are passed to the transformer given at construction,
 * which travels through each CountryViewHolder.
 */
package app.activation;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import datastore.ObserverLambda;
import databinding.CountryItemBinding;
import functions.Transformer;
import handlers.ItemClickListener;
import recycler.BaseViewHolder;
import recycler.DiffListAdapter;
import support.SupportUtils;

public final class CountryListAdapter extends DiffListAdapter {
    public final Transformer onRegionClick;

    public CountryListAdapter(ObserverLambda fragmentFunction) {
        super(new CountryDiffCallback(0));
        this.onRegionClick = fragmentFunction;
    }

    @Override
    public final long getItemId(int i) {
        // The item ID is the hash of the region code, so IDs stay the same for a region across
        // list updates; this matters when stable IDs are enabled on the adapter.
        return ((PhoneCountry) getItem(i)).region.code.hashCode();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) baseViewHolder;
        Object item = getItem(i);
        PhoneCountry phoneCountry = (PhoneCountry) item;
        CountryItemBinding binding = countryViewHolder.binding;
        int layoutType = binding.layoutType;
        // The click listener captures this row's PhoneCountry at bind time, so a recycled holder
        // reports the country it was last bound to.
        ItemClickListener clickListener = new ItemClickListener(countryViewHolder, 2, phoneCountry);
        binding.root.setOnClickListener(clickListener);
        ((EmojiAppCompatTextView) binding.emoji).setText(phoneCountry.region.toFlagEmoji());
        String code = phoneCountry.countryCode.format();
        // The title joins the name and the formatted dialling code with one space.
        String title = phoneCountry.name + " " + code;
        binding.title.setText(title);
        View selectedIcon = (AppCompatImageView) binding.selectedIcon;
        // Unselected rows use GONE (8), so the icon takes no space.
        selectedIcon.setVisibility(phoneCountry.isSelected ? 0 : 8);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        // The row is inflated without attaching it; the RecyclerView adds it itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(2131558448, recyclerView, false);
        // missingId always holds the ID of the view currently being looked up. If a lookup returns
        // null, the exception names that view. For example, when the icon is found but the emoji
        // view is not, the message names the emoji view's resource.
        int missingId = 2131362149;
        AppCompatImageView selectedIcon = (AppCompatImageView) SupportUtils.findChildView(view, 2131362149);
        if (selectedIcon != null) {
            missingId = 2131362495;
            EmojiAppCompatTextView emoji = (EmojiAppCompatTextView) SupportUtils.findChildView(view, 2131362495);
            if (emoji != null) {
                missingId = 2131362496;
                AppCompatTextView title = (AppCompatTextView) SupportUtils.findChildView(view, 2131362496);
                if (title != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root must be
                    // that type.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    CountryItemBinding binding = new CountryItemBinding(layout, selectedIcon, emoji, title);
                    Transformer onRegionClick = this.onRegionClick;
                    return new CountryViewHolder(binding, onRegionClick);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
