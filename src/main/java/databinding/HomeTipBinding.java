/*
 * Holds the views of one tip page as final fields so callers reach them directly instead of
 * looking them up again. inflate builds the item_home_tip layout, adds it to the parent only when
 * asked, finds five children by id under the root, and hands them with the root to the
 * constructor. getRoot then returns that root for the pager to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.ixmevex.mobile.mimebex.R;

/**
 * View binding of a page of the tips pager (layout item_home_tip), under the names HomeTipAdapter
 * and HomeCodeHost read.
 */
public class HomeTipBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout clFragmentTipItem;
    public final AppCompatImageView ivFragmentTipItem;
    public final AppCompatTextView tvFragmentTipItemTitle;
    public final AppCompatTextView tvFragmentTipItemBody;
    public final AppCompatImageButton btnFragmentTipItemHide;

    public HomeTipBinding(FrameLayout root, ConstraintLayout clFragmentTipItem, AppCompatImageView ivFragmentTipItem, AppCompatTextView tvFragmentTipItemTitle, AppCompatTextView tvFragmentTipItemBody, AppCompatImageButton btnFragmentTipItemHide) {
        this.root = root;
        this.clFragmentTipItem = clFragmentTipItem;
        this.ivFragmentTipItem = ivFragmentTipItem;
        this.tvFragmentTipItemTitle = tvFragmentTipItemTitle;
        this.tvFragmentTipItemBody = tvFragmentTipItemBody;
        this.btnFragmentTipItemHide = btnFragmentTipItemHide;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with attach false and added by hand afterwards, so root is always the
     * inflated view. Inflating with true would return the parent instead, and the FrameLayout cast
     * below would then apply to the parent. When attachToParent is true, parent must not be null.
     */
    public static HomeTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's top element must be a FrameLayout or the cast throws. findChildViewById
        // searches only root's descendants and returns null for an id it does not find, and each
        // result is stored as it comes back.
        return new HomeTipBinding((FrameLayout) root,
                ViewBindings.findChildViewById(root, R.id.cl_fragment_tip_item),
                ViewBindings.findChildViewById(root, R.id.iv_fragment_tip_item),
                ViewBindings.findChildViewById(root, R.id.tv_fragment_tip_item_title),
                ViewBindings.findChildViewById(root, R.id.tv_fragment_tip_item_body),
                ViewBindings.findChildViewById(root, R.id.btn_fragment_tip_item_hide));
    }
}
