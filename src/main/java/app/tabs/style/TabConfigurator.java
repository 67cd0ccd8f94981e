package app.tabs.style;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Configures the tabs a TabLayoutMediator creates for a pager. The kind names the pager: 11 is the
 * page indicator of the notification settings, whose tabs are plain dots described by their
 * page number; any other kind numbers the tab titles from 1.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String pageNumber = String.valueOf(position + 1);
        if (kind == 11) {
            tab.setContentDescription(pageNumber);
        } else {
            tab.setText(pageNumber);
        }
    }
}
