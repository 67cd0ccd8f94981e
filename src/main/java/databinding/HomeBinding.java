/*
 * Holds the home screen's root ConstraintLayout, which getRoot returns, and its
 * BottomNavigationView.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of the home screen.
 */
public class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The navigation bar is the only child view this binding exposes.
     */
    public final BottomNavigationView bottomNavigation;

    public HomeBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
