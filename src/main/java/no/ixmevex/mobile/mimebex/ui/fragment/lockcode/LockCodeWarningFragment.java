/*
 * Shows a warning before a lock code is set up and hands its three clickable views to
 * WarningClickListener. The view binding is made on the first getBinding call, kept for the life
 * of the view and dropped in onDestroyView, so a recreated view gets a fresh binding.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.lockcode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;
import app.lockcode.LockCodeBindingFactory;
import app.lockcode.WarningClickListener;
import databinding.LockCodeWarningBinding;
import no.ixmevex.mobile.mimebex.R;

/**
 * Warns before a lock code is set up: "no thanks" goes home, "use PIN" goes home through the
 * use-PIN destination (WarningClickListener kinds 0 and 1).
 */
public final class LockCodeWarningFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    private LockCodeWarningBinding viewBinding;

    public LockCodeWarningFragment() {
        super(R.layout.fragment_lock_code_warning);
    }

    /**
     * Built by LockCodeBindingFactory.WARNING_BINDER on first use, then cached until onDestroyView
     * clears it.
     */
    public final LockCodeWarningBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (LockCodeWarningBinding) LockCodeBindingFactory.WARNING_BINDER.n(this);
        }
        return viewBinding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding();
        view.findViewById(R.id.open_no_thanks).setOnClickListener(new WarningClickListener(this, 0));
        view.findViewById(R.id.open_use_pin).setOnClickListener(new WarningClickListener(this, 1));
        // The autofocus view uses kind 0, the same as "no thanks".
        view.findViewById(R.id.pin_swap_up_autofocus_lockCodeWarning).setOnClickListener(new WarningClickListener(this, 0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the binding is not held past the view's life.
        viewBinding = null;
    }
}
