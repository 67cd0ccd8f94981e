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
    public final MaterialButton newCodeButton;
    public final ConstraintLayout codeContainer;
    public final ConstraintLayout tipsContainer;
    public final databinding.IncludedLayoutBinding offlineBanner;
    public final AppCompatImageView codeIcon;
    public final LinearLayoutCompat codeLayout;
    public final LinearLayoutCompat timerLayout;
    public final LinearLayoutCompat tipsLayout;
    public final TabLayout tabLayout;
    public final AppCompatTextView codeText;
    public final AppCompatTextView timerText;
    public final AppCompatTextView messageText;
    public final EmojiAppCompatTextView emojiText;
    public final ViewPager2 viewPager;

    public HomeCodeBinding(NestedScrollView rootView, MaterialButton newCodeButton, ConstraintLayout codeContainer, ConstraintLayout tipsContainer, databinding.IncludedLayoutBinding offlineBanner, AppCompatImageView codeIcon, LinearLayoutCompat codeLayout, LinearLayoutCompat timerLayout, LinearLayoutCompat tipsLayout, TabLayout tabLayout, AppCompatTextView codeText, AppCompatTextView timerText, AppCompatTextView messageText, EmojiAppCompatTextView emojiText, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.newCodeButton = newCodeButton;
        this.codeContainer = codeContainer;
        this.tipsContainer = tipsContainer;
        this.offlineBanner = offlineBanner;
        this.codeIcon = codeIcon;
        this.codeLayout = codeLayout;
        this.timerLayout = timerLayout;
        this.tipsLayout = tipsLayout;
        this.tabLayout = tabLayout;
        this.codeText = codeText;
        this.timerText = timerText;
        this.messageText = messageText;
        this.emojiText = emojiText;
        this.viewPager = viewPager;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
