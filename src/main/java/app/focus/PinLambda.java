package app.focus;

import android.graphics.Typeface;

import androidx.navigation.fragment.NavHostFragment;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;


/**
 * The lazies and the remote-config error action of {@link PinBaseFragment}: kind 0 gives the
 * typeface of highlighted text, kind 1 closes the app when the remote config could not be loaded
 * (nothing works without it), kind 2 gives the screen's NavController (for a home tab, the main one).
 */
public final class PinLambda implements functions.a_2 {
    public final PinBaseFragment fragment;
    public final int kind;

    public PinLambda(PinBaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public Object c() {
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Typeface.create("sans-serif-medium", Typeface.BOLD);
            case 1:
                fragment.requireActivity().finishAffinity();
                return kotlin.Unit.INSTANCE;
            default:
                // A home tab sits in HomeFragment's nested host; it navigates from HomeFragment in
                // the main graph (its actions start at homeSettingsFragment).
                androidx.fragment.app.Fragment host = fragment.getParentFragment();
                if (host != null && host.getParentFragment() instanceof HomeFragment) {
                    return NavHostFragment.findNavController(host.getParentFragment());
                }
                return NavHostFragment.findNavController(fragment);
        }
    }
}
