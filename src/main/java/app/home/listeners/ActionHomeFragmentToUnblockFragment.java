/*
 * Describes one navigation step to the unblock screen as a NavDirections value. getActionId
 * returns a fixed action resource, and getArguments packs merchantId into a new Bundle on each
 * call. Two instances are equal and hash alike exactly when their merchantId values match, so they
 * behave as plain value objects.
 */
package app.home.listeners;

import android.os.Bundle;

import app.text.HashCombiner;

import androidx.navigation.NavDirections;

import no.ixmevex.mobile.mimebex.R;

public final class ActionHomeFragmentToUnblockFragment implements NavDirections {
    public final int merchantId;

    public ActionHomeFragmentToUnblockFragment(int merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeSettingsFragment_to_unblockFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving screen must read the id under this same "merchantId" key; renaming the key
        // on only one side silently loses the argument.
        bundle.putInt("merchantId", this.merchantId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionHomeFragmentToUnblockFragment)) {
            return false;
        }
        return this.merchantId == ((ActionHomeFragmentToUnblockFragment) obj).merchantId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.merchantId);
    }

    public final String toString() {
        return HashCombiner.appendValue(new StringBuilder("ActionHomeFragmentToUnblockFragment(merchantId="), this.merchantId, ")");
    }
}
