/*
 * Concrete home row holder that keeps its binding in a general ViewBinding field plus a viewType
 * tag, which the adapter's bind step reads to pick the matching binding and item casts.
 */
package app.home.listeners;

import N3.G_2;

import app.databinding.IncludedLayoutBinding;
import app.databinding.TextOnlyBinding;
import app.preferences2.RemoteConfigProvider;

import functions.l_2;

public final class HomeViewHolder extends BaseHomeViewHolder {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Its real class matches viewType, so the adapter's casts based on viewType hold.
     */
    public final androidx.viewbinding.ViewBinding binding;
    public final int viewType;

    // Constructor for when viewType == 1 (TextOnlyBinding)
    public HomeViewHolder(TextOnlyBinding binding, RemoteConfigProvider remoteConfigStorage, l_2 onUnblockClick) {
        super(binding, remoteConfigStorage, onUnblockClick);
        // This tag (0/1) is not the ItemType code (-2/-1) that the adapter inflates by.
        this.viewType = 1;
        G_2.o("remoteConfigStorage", remoteConfigStorage);
        G_2.o("onUnblockClick", onUnblockClick);
        this.binding = binding;
    }

    // Constructor for when viewType == 0 (IncludedLayoutBinding)
    public HomeViewHolder(IncludedLayoutBinding includedLayoutBinding, RemoteConfigProvider remoteConfigStorage, l_2 onUnblockClick) {
        super(includedLayoutBinding, remoteConfigStorage, onUnblockClick);
        this.viewType = 0;
        G_2.o("remoteConfigStorage", remoteConfigStorage);
        G_2.o("onUnblockClick", onUnblockClick);
        this.binding = includedLayoutBinding;
    }
}
