package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a row of the country chooser (layout item_country).
 */
public class CountryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView selectedIcon;
    public final EmojiAppCompatTextView emoji;
    public final AppCompatTextView title;

    public CountryItemBinding(ConstraintLayout rootView, AppCompatImageView selectedIcon, EmojiAppCompatTextView emoji, AppCompatTextView title) {
        this.rootView = rootView;
        this.root = rootView;
        this.selectedIcon = selectedIcon;
        this.emoji = emoji;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The item's root view (the row that is clicked). */
    public final ConstraintLayout root;
    /** Layout variant of the row; one variant is used. */
    public final int layoutType = 0;
}
