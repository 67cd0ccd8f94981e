// Stand-in for androidx.appcompat.app.AppCompatDelegate's static night-mode setter under an R8
// name (appcompat.CompatDelegate): hands on to AppCompatDelegate.setDefaultNightMode.
package appcompat;

import androidx.appcompat.app.AppCompatDelegate;

public final class CompatDelegate {
    private CompatDelegate() {
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
