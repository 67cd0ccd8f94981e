package app.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsNotificationsFragment;

/**
 * Pager adapter of the notification settings illustrations: page 0 is the first illustration,
 * every later page the second. Subclasses give the page count.
 */
public abstract class PagerFragmentAdapter extends FragmentStateAdapter {
    public PagerFragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new SettingsNotificationsFragment.NotificationsIllustrationOne();
        }
        return new SettingsNotificationsFragment.NotificationsIllustrationTwo();
    }
}
