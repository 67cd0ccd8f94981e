/*
 * Holds the code tab's views under a scrolling NestedScrollView root: a create button; texts for
 * the code value, expiry and emoji; a tips area with a TabLayout and a ViewPager2; a single-tip
 * row with an icon and a text. An offline banner is included as a nested IncludedLayoutBinding.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the code tab.
 */
public class HomeCodeBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final MaterialButton btnFragmentHomeCodeCreate;
    public final ConstraintLayout clFragmentHomeCode;
    public final ConstraintLayout clFragmentHomeCodeTips;
    /**
     * offlineBanner is a binding rather than a view, so its views are reached through that
     * binding's own fields.
     */
    public final IncludedLayoutBinding offlineBanner;
    public final AppCompatImageView ivFragmentHomeCodeTip;
    public final LinearLayoutCompat llFragmentHomeCodeCode;
    public final LinearLayoutCompat llFragmentHomeCodeTip;
    public final LinearLayoutCompat llFragmentHomeCodeTips;
    /**
     * The TabLayout and the ViewPager2 are separate objects. This class does nothing to keep their
     * tabs and pages in step, so that must be done where the binding is used.
     */
    public final TabLayout tlFragmentHomeCodeTips;
    public final AppCompatTextView tvFragmentHomeCodeExpire;
    public final AppCompatTextView tvFragmentHomeCodeTip;
    public final AppCompatTextView tvFragmentHomeCodeValue;
    /**
     * This emoji text is an EmojiAppCompatTextView, drawn through the androidx.emoji EmojiCompat
     * library, unlike the other texts.
     */
    public final EmojiAppCompatTextView tvFragmentHomeCodeEmoji;
    public final ViewPager2 vpFragmentHomeCodeTips;

    /**
     * Takes fifteen parameters in field order. Two are ConstraintLayout, three are
     * LinearLayoutCompat and three are AppCompatTextView, so a swapped pair within one type
     * compiles and binds the wrong view.
     */
    public HomeCodeBinding(NestedScrollView rootView, MaterialButton btnFragmentHomeCodeCreate, ConstraintLayout clFragmentHomeCode, ConstraintLayout clFragmentHomeCodeTips, IncludedLayoutBinding offlineBanner, AppCompatImageView ivFragmentHomeCodeTip, LinearLayoutCompat llFragmentHomeCodeCode, LinearLayoutCompat llFragmentHomeCodeTip, LinearLayoutCompat llFragmentHomeCodeTips, TabLayout tlFragmentHomeCodeTips, AppCompatTextView tvFragmentHomeCodeExpire, AppCompatTextView tvFragmentHomeCodeTip, AppCompatTextView tvFragmentHomeCodeValue, EmojiAppCompatTextView tvFragmentHomeCodeEmoji, ViewPager2 vpFragmentHomeCodeTips) {
        this.rootView = rootView;
        this.btnFragmentHomeCodeCreate = btnFragmentHomeCodeCreate;
        this.clFragmentHomeCode = clFragmentHomeCode;
        this.clFragmentHomeCodeTips = clFragmentHomeCodeTips;
        this.offlineBanner = offlineBanner;
        this.ivFragmentHomeCodeTip = ivFragmentHomeCodeTip;
        this.llFragmentHomeCodeCode = llFragmentHomeCodeCode;
        this.llFragmentHomeCodeTip = llFragmentHomeCodeTip;
        this.llFragmentHomeCodeTips = llFragmentHomeCodeTips;
        this.tlFragmentHomeCodeTips = tlFragmentHomeCodeTips;
        this.tvFragmentHomeCodeExpire = tvFragmentHomeCodeExpire;
        this.tvFragmentHomeCodeTip = tvFragmentHomeCodeTip;
        this.tvFragmentHomeCodeValue = tvFragmentHomeCodeValue;
        this.tvFragmentHomeCodeEmoji = tvFragmentHomeCodeEmoji;
        this.vpFragmentHomeCodeTips = vpFragmentHomeCodeTips;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
