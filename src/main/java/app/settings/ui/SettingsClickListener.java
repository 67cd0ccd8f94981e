package app.settings.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Clicks of the notification settings screen: kind 0 is the back button, any other kind opens the
 * system's notification settings of this app.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public SettingsClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
            return;
        }
        Context context = fragment.requireContext();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
