/*
 * Base for home list row holders: keeps the remote config provider and unblock callback, plus two
 * lazily resolved row colors, each computed by a ColorLookup bound to this holder with index 0
 * (active) or 1 (blocked).
 */
package app.home.listeners;

import app.preferences2.RemoteConfigProvider;

import v0.w0_2;

import functions.l_2;

public abstract class BaseHomeViewHolder extends w0_2 {

    public final RemoteConfigProvider remoteConfigStorage;
    public final l_2 onUnblockClick;
    public final kotlin.Lazy activeColor;
    public final kotlin.Lazy blockedColor;

    public BaseHomeViewHolder(androidx.viewbinding.ViewBinding viewBinding, RemoteConfigProvider remoteConfigStorage, l_2 onUnblockClick) {
        super(viewBinding.getRoot());
        this.remoteConfigStorage = remoteConfigStorage;
        this.onUnblockClick = onUnblockClick;
        // NONE skips synchronization, so each color should be read for the first time from a
        // single thread.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;

        this.activeColor = w2.f_2.D(mode, new ColorLookup(this, 0));
        this.blockedColor = w2.f_2.D(mode, new ColorLookup(this, 1));
    }
}
