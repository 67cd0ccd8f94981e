/*
 * Feeds the home accounts list. Each HomeListItem position maps to an ItemType code, g inflates a
 * header row (-2) or an account row (-1) and wraps it in a HomeViewHolder, and e fills that holder
 * from the item. Header rows show an active or blocked label. Account rows show name, status,
 * details and an unblock button whose visibility and label follow the blocked and offline flags.
 * Text comes from the remote config provider, and colors come from the holder's lazy values.
 */
package app.home.listeners;

import N3.G_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.activation.CountryDiffCallback;
import app.biometric.ActionClickListener;
import app.databinding.IncludedLayoutBinding;
import app.databinding.TextOnlyBinding;
import app.preferences2.RemoteConfigManager;
import app.preferences2.RemoteConfigProvider;

import com.google.android.material.button.MaterialButton;

import k.I_2;

import kotlin.NoWhenBranchMatchedException;

import v0.M_2;
import v0.w0_2;

import y1.T_2;

import functions.l_2;

public final class HomeAccountsAdapter extends M_2 {

    /**
     * Passed into every holder g creates; e casts it to RemoteConfigManager to read strings, so
     * any other implementation fails at bind time.
     */
    public final RemoteConfigProvider remoteConfigStorage;
    public final l_2 onUnblockClick;

    public HomeAccountsAdapter(RemoteConfigProvider remoteConfigStorage, l_2 onUnblockClick) {
        super(new CountryDiffCallback(1));
        G_2.o("remoteConfigStorage", remoteConfigStorage);
        this.remoteConfigStorage = remoteConfigStorage;
        this.onUnblockClick = onUnblockClick;
    }

    @Override
    public final long b(int position) {
        HomeListItem homeListItem = (HomeListItem) m(position);
        if (homeListItem instanceof HeaderItem) {
            return (long) homeListItem.getType().code;
        }
        if (homeListItem instanceof ContentItem) {
            return (long) ((ContentItem) homeListItem).id;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final int c(int position) {
        return ((HomeListItem) m(position)).getType().code;
    }

    @Override
    public final void e(w0_2 viewHolder, int i) {
        // Holders come from g, so the cast to HomeViewHolder holds; viewType 1 means the header
        // binding and 0 means the account binding.
        BaseHomeViewHolder baseHomeViewHolder = (BaseHomeViewHolder) viewHolder;
        Object item = m(i);
        G_2.n("getItem(...)", item);
        HomeListItem homeListItem = (HomeListItem) item;
        HomeViewHolder homeViewHolder = (HomeViewHolder) baseHomeViewHolder;
        kotlin.Lazy activeColor = homeViewHolder.activeColor;
        kotlin.Lazy blockedColor = homeViewHolder.blockedColor;
        RemoteConfigProvider remoteConfigProvider = baseHomeViewHolder.remoteConfigStorage;
        // Relies on c and g using the same codes, so that a header holder gets a HeaderItem; a
        // mismatch makes the cast below throw.
        if (homeViewHolder.viewType != 0) {
            AppCompatTextView textView = (AppCompatTextView) ((TextOnlyBinding) homeViewHolder.binding).textView;
            if (((HeaderItem) homeListItem).isBlocked) {
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigProvider;
                textView.setText(remoteConfigManager.getRemoteString("home_account_blocked"));
                textView.setTextColor(((Number) blockedColor.getValue()).intValue());
            } else {
                RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigProvider;
                textView.setText(remoteConfigManager.getRemoteString("home_account_active"));
                textView.setTextColor(((Number) activeColor.getValue()).intValue());
            }
            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height; a fresh params object is
            // set on each bind.
            ViewGroup.MarginLayoutParams layoutParams = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(-2, -1);
            // Orientation 1 is portrait. The left margin comes from one of two dimension resources
            // and is truncated to whole pixels, so 16.5 becomes 16.
            boolean isPortrait = textView.getResources().getConfiguration().orientation == 1;
            float margin = isPortrait ? textView.getResources().getDimension(2131165349) : textView.getResources().getDimension(2131165350);
            layoutParams.setMargins((int) margin, 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            return;
        }
        ContentItem contentItem = (ContentItem) homeListItem;
        IncludedLayoutBinding includedLayoutBinding = (IncludedLayoutBinding) homeViewHolder.binding;
        includedLayoutBinding.title.setText(contentItem.name);
        AppCompatTextView appCompatTextView = (AppCompatTextView) includedLayoutBinding.status;
        boolean isBlocked = contentItem.isBlocked;
        if (isBlocked) {
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigProvider;
            appCompatTextView.setText(remoteConfigManager.getRemoteString("home_account_blocked"));
            appCompatTextView.setTextColor(((Number) blockedColor.getValue()).intValue());
        } else {
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) remoteConfigProvider;
            appCompatTextView.setText(remoteConfigManager.getRemoteString("home_account_active"));
            appCompatTextView.setTextColor(((Number) activeColor.getValue()).intValue());
        }
        G_2.l(appCompatTextView);
        boolean isOffline = contentItem.isOffline;
        // 8 is GONE and 0 is VISIBLE: offline rows hide the status text whatever the blocked flag
        // is.
        appCompatTextView.setVisibility(isOffline ? 8 : 0);
        String details = contentItem.details;
        includedLayoutBinding.details.setText(details);
        MaterialButton materialButton = (MaterialButton) includedLayoutBinding.button;
        materialButton.setText(isOffline ? ((RemoteConfigManager) remoteConfigProvider).getRemoteString("home_account_blocked_button_unblock_offline") : ((RemoteConfigManager) remoteConfigProvider).getRemoteString("home_account_blocked_button_unblock"));
        // The button shows when either flag is set. Blocked and online shows the normal unblock
        // label next to the blocked status. Offline shows the offline label with no status.
        // Neither flag hides the button.
        materialButton.setVisibility((isBlocked || isOffline) ? 0 : 8);
        // Rebuilt on every bind, so a recycled holder's button carries the item it now shows.
        materialButton.setOnClickListener(new ActionClickListener(homeViewHolder, 3, homeListItem));
    }

    @Override
    public final w0_2 g(RecyclerView recyclerView, int i) {
        G_2.o("parent", recyclerView);
        l_2 onUnblockClick = this.onUnblockClick;
        RemoteConfigProvider remoteConfigProvider = this.remoteConfigStorage;
        if (i == -2) {
            // attachToRoot is false, so the parent only supplies layout params and the view is not
            // added to it here.
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558469, recyclerView, false);
            AppCompatTextView textView = (AppCompatTextView) T_2.e(itemView, 2131362543);
            // A missing child view fails at once with a NullPointerException that names the
            // resource, rather than leaving a null inside the binding.
            if (textView != null) {
                return new HomeViewHolder(new TextOnlyBinding((LinearLayoutCompat) itemView, textView, 1), remoteConfigProvider, onUnblockClick);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362543)));
        } else if (i == -1) {
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(2131558468, recyclerView, false);
            MaterialButton materialButton = (MaterialButton) T_2.e(itemView, 2131361932);
            if (materialButton != null) {
                AppCompatTextView firstTextView = (AppCompatTextView) T_2.e(itemView, 2131362540);
                if (firstTextView != null) {
                    AppCompatTextView secondTextView = (AppCompatTextView) T_2.e(itemView, 2131362541);
                    if (secondTextView != null) {
                        AppCompatTextView thirdTextView = (AppCompatTextView) T_2.e(itemView, 2131362542);
                        if (thirdTextView != null) {
                            // All four children must be present; each missing one throws with its
                            // own resource name.
                            return new HomeViewHolder(new IncludedLayoutBinding((LinearLayoutCompat) itemView, materialButton, firstTextView, secondTextView, thirdTextView), remoteConfigProvider, onUnblockClick);
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362542)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362541)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131362540)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(2131361932)));
        } else {
            throw new IllegalArgumentException(I_2.e("Unknown viewType: ", i));
        }
    }
}
