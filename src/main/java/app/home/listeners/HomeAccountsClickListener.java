/*
 * Click handler for the home accounts screen that switches on action: 0 opens the fragment's info
 * dialog, and any other value forwards the click by calling performClick on the button in the
 * fragment's binding.
 */
package app.home.listeners;

import android.view.View;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeAccountsFragment;

public final class HomeAccountsClickListener implements View.OnClickListener {

    public final int action;
    public final HomeAccountsFragment fragment;

    public HomeAccountsClickListener(HomeAccountsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.showInfoDialog();
                break;
            default:
                fragment.getBinding().button.performClick();
                break;
        }
    }
}
