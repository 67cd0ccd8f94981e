/*
 * Pager adapter with a fixed count of two pages; page creation comes from PagerFragmentAdapter.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import app.pager.PagerFragmentAdapter;

import androidx.fragment.app.Fragment;

public final class SettingsPagerAdapter extends PagerFragmentAdapter {
    @Override
    public final int getItemCount() {
        return 2;
    }

    public SettingsPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
