/*
 * Turns clicks on the authentication screen's buttons into actions, chosen by kind. Kind 0
 * dispatches a DenyRequest and kind 1 dispatches an ApproveRequest to the fragment's view model.
 * Any other kind closes the fragment's dialog and finishes the activity. AuthStateHandler attaches
 * new listeners each time it stores a new challenge, so the request id is read from the fragment
 * at click time rather than captured.
 */
package auth.handlers;

import N3.G_2;

import android.view.View;

import app.preferences2.SettingsStore;

import auth.viewmodel.ApproveRequest;
import auth.viewmodel.DenyRequest;

import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment;

/**
 * Click listener for the buttons of the authentication screen.
 */
public final class AuthClickListener implements View.OnClickListener {
    public final int kind;
    public final AuthFragment fragment;

    public AuthClickListener(AuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handle click based on its kind
     * @param v The view that was clicked
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                Intrinsics0(fragment);
                kotlin.reflect.KProperty[] $this$activityViewModels$iv = AuthFragment.bindingDelegates;
                // The request id comes from fragment.challenge as it stands at the moment of the
                // click.
                fragment.getViewModel().dispatch(new DenyRequest(fragment.challenge.requestId));
            }
            case 1 -> {
                // Uses biometrics only when available and enabled in the settings
                G_2.o("this$0", fragment);
                kotlin.reflect.KProperty[] $this$activityViewModels$iv = AuthFragment.bindingDelegates;
                // The flag is true only when both the biometrics check and the stored setting are
                // true; either one false sends false.
                fragment.getViewModel().dispatch(new ApproveRequest(fragment.getBiometrics().isAvailable() && ((SettingsStore) fragment.getUserSession()).isUseBiometry()));
            }
            default -> {
                // Close button
                G_2.o("this$0", fragment);
                kotlin.reflect.KProperty[] $this$activityViewModels$iv = AuthFragment.bindingDelegates;
                // Teardown order: dismiss any open dialog, then clear the three dialog fields so
                // no stale dialog or callback is kept, then finish the hosting activity.
                final com.afollestad.materialdialogs.MaterialDialog dialogCurrent = fragment.dialog;
                if (dialogCurrent != null) {
                    dialogCurrent.dismiss();
                }
                fragment.dialogVisible = false;
                fragment.dialog = null;
                fragment.dialogCallback = null;
                fragment.requireActivity().finish();
            }
        }
    }

    private static void Intrinsics0(AuthFragment fragment) {
        G_2.o("this$0", fragment);
    }
}
