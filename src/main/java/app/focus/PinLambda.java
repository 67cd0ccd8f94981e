package app.focus;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;


/**
 * The lazies and the remote-config error action of {@link PinBaseFragment}: kind 0 gives the
 * typeface of highlighted text, kind 1 closes the app when the remote config could not be loaded
 * (nothing works without it), kind 2 gives the screen's NavController: the one of the activity's
 * own (outermost) nav host, since the screens nested in home's and unblock's hosts navigate and
 * pop the main graph with it (actions from homeSettingsFragment, back to before unblockFragment).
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
                NavController nav = NavHostFragment.findNavController(fragment);
                for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
                    if (parent instanceof NavHostFragment) {
                        nav = ((NavHostFragment) parent).getNavController();
                    }
                }
                return nav;
        }
    }
}
