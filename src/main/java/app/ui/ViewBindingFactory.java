/*
 * Builds view bindings from an activity's inflated layout, chosen by mode. BIND_AUTH_ACTIVITY (0)
 * returns an ActivityAuthBinding and BIND_MAIN_ACTIVITY (1) an ActivityMainBinding, while
 * BIND_DEFAULT (2) ignores its argument and returns Unit. For the first two, n casts the argument
 * to the matching activity, finds the root view, and then looks up each required child in turn
 * through T_2.e. The first child that comes back null stops the build with a NullPointerException
 * naming that child's resource.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.databinding.ActivityAuthBinding;
import app.databinding.ActivityMainBinding;

import com.google.android.material.button.MaterialButton;

import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;

import y1.T_2;

public final class ViewBindingFactory extends A5.k_2 implements functions.l_2 {
    public static final ViewBindingFactory BIND_AUTH_ACTIVITY = new ViewBindingFactory(0);
    public static final ViewBindingFactory BIND_MAIN_ACTIVITY = new ViewBindingFactory(1);
    public static final ViewBindingFactory BIND_DEFAULT = new ViewBindingFactory(2);
    public final int mode;

    public ViewBindingFactory(int mode) {
        super(1);
        this.mode = mode;
    }

    @Override
    public final Object n(Object obj) {
        switch (this.mode) {
            case 0: {
                AuthActivity activity = (AuthActivity) obj;
                // The root found here is cast to ConstraintLayout only after the first checks
                // pass. A root of another type therefore throws ClassCastException, not the
                // missing-view error.
                View view = activity.findViewById(2131362019);
                // missingId is set to each id just before its lookup, so when a lookup fails it
                // still holds that id. For example, if the progress bar lookup returns null, the
                // message names the resource for 2131362331, not an earlier view.
                int missingId = 2131361891;
                if ((FragmentContainerView) T_2.e(view, 2131361891) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    missingId = 2131362190;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) T_2.e(view, 2131362190);
                    if (linearLayoutCompat != null) {
                        missingId = 2131362331;
                        ProgressBar progressBar = (ProgressBar) T_2.e(view, 2131362331);
                        if (progressBar != null) {
                            return new ActivityAuthBinding(layout, linearLayoutCompat, progressBar);
                        }
                    }
                }
                // getResourceName turns the id into its full package:type/entry form for the
                // message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                MainActivity activity = (MainActivity) obj;
                View view = activity.findViewById(2131362019);
                // The same pattern checks five children in order: FragmentContainerView,
                // MaterialButton, LinearLayoutCompat, ProgressBar and AppCompatTextView. The first
                // one that is null ends the chain.
                int missingId = 2131361893;
                if ((FragmentContainerView) T_2.e(view, 2131361893) != null) {
                    missingId = 2131361915;
                    MaterialButton materialButton = (MaterialButton) T_2.e(view, 2131361915);
                    if (materialButton != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = 2131362191;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) T_2.e(view, 2131362191);
                        if (linearLayoutCompat != null) {
                            missingId = 2131362332;
                            ProgressBar progressBar = (ProgressBar) T_2.e(view, 2131362332);
                            if (progressBar != null) {
                                missingId = 2131362492;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) T_2.e(view, 2131362492);
                                if (appCompatTextView != null) {
                                    return new ActivityMainBinding(layout, materialButton, linearLayoutCompat, progressBar, appCompatTextView);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
