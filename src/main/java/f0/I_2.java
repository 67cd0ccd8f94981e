package f0;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * The back-press callbacks of the screens, merged into one class; kind says whose. Kind 3 is the
 * home screen, where back leaves the app; any other kind hands the press on to the next callback
 * (the default back behaviour).
 */
public final class I_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public I_2(Fragment fragment, int kind) {
        super(true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 3) {
            fragment.requireActivity().finish();
            return;
        }
        setEnabled(false);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
