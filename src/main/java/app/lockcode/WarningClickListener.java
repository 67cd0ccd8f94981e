/*
 * Handles clicks on the lock code warning screen, with kind choosing what a button does. Kind 1
 * takes the global action to the home settings screen through HashUtils.navigate. Every other
 * kind, including 0, calls Messages.navigate. Each call passes lockCodeWarningFragment as the
 * current destination.
 */
package app.lockcode;

import helpers.HashUtils;

import N3.G_2;

import android.view.View;

import navigation.Messages;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeWarningFragment;

public final class WarningClickListener implements View.OnClickListener {
    public final int kind;
    public final LockCodeWarningFragment fragment;

    public WarningClickListener(LockCodeWarningFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        // Kinds are fixed at construction, so one class can serve several buttons; the
        // delegatedProperties reads in each case do not affect the result.
        switch (this.kind) {
            case 0:
                kotlin.reflect.KProperty[] properties = LockCodeWarningFragment.delegatedProperties;
                G_2.o("this$0", this.fragment);
                Messages.navigate(this.fragment.getNavController(), R.id.lockCodeWarningFragment);
                break;
            case 1:
                kotlin.reflect.KProperty[] properties2 = LockCodeWarningFragment.delegatedProperties;
                G_2.o("this$0", this.fragment);
                HashUtils.navigate(R.id.action_global_homeSettingsFragment, this.fragment.getNavController(), R.id.lockCodeWarningFragment);
                break;
            // It makes the same call as case 0, so any kind besides 0 and 1 behaves like 0.
            default:
                kotlin.reflect.KProperty[] properties3 = LockCodeWarningFragment.delegatedProperties;
                G_2.o("this$0", this.fragment);
                Messages.navigate(this.fragment.getNavController(), R.id.lockCodeWarningFragment);
                break;
        }
    }
}
