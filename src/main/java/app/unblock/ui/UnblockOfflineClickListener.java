/*
 * Handles two click actions on an UnblockOfflineFragment. Variant 0 pops the fragment's
 * navController back to a fixed destination, and any other variant dispatches OfflineStep to the
 * fragment's UnblockViewModel.
 */
package app.unblock.ui;

import N3.G_2;

import android.view.View;

import navigation.Messages;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment;

import pin.flow.OfflineStep;
import pin.flow.UnblockViewModel;

public final class UnblockOfflineClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int variant;
    public final UnblockOfflineFragment fragment;

    public UnblockOfflineClickListener(UnblockOfflineFragment unblockOfflineFragment, int i) {
        this.variant = i;
        this.fragment = unblockOfflineFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                kotlin.reflect.KProperty[] kPropertyArr = UnblockOfflineFragment.bindingProperties;
                G_2.o("this$0", this.fragment);
                // Pops to the same destination ID that UnblockCodeClickListener's variant 0 uses,
                // and that PinCreateStateObserver uses after its success toast.
                Messages.popTo(this.fragment.getNavController(), 2131362632);
                break;
            // OfflineStep is a single shared instance, so repeated clicks dispatch the same action
            // object each time.
            default:
                kotlin.reflect.KProperty[] kPropertyArr2 = UnblockOfflineFragment.bindingProperties;
                G_2.o("this$0", this.fragment);
                ((UnblockViewModel) this.fragment.unblockViewModel.getValue()).dispatch(OfflineStep.INSTANCE);
                break;
        }
    }
}
