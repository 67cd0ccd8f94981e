package app.focus;

import android.graphics.Typeface;

import androidx.navigation.fragment.NavHostFragment;


/**
 * The lazies and the remote-config error action of {@link PinBaseFragment}: kind 0 gives the
 * typeface of highlighted text, kind 1 closes the app when the remote config could not be loaded
 * (nothing works without it), kind 2 gives the screen's NavController.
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
                androidx.navigation.NavController nav = NavHostFragment.findNavController(fragment);
                // The home shell's tabs (nav_home, a nested host in HomeFragment) navigate from the
                // shell's destination homeSettingsFragment and to the lock screen: the main graph's.
                if (nav.getGraph().getId() == no.ixmevex.mobile.mimebex.R.id.navigation_home_settings) {
                    return NavHostFragment.findNavController(fragment.requireParentFragment().requireParentFragment());
                }
                return nav;
        }
    }
}
