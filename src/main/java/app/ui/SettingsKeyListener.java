/*
 * Preference listener whose action is chosen by type and acts only when the changed key is
 * SETTINGS_NIGHT_MODE. Type 0 treats target as a BaseActivity and reapplies the stored night mode
 * globally. Any other type treats target as a HomeSettingsFragment and rewrites its dark theme
 * label to match the stored mode.
 */
package app.ui;

import app.preferences2.ChangeListener;
import app.preferences2.PreferenceReader;
import app.preferences2.SettingsStore;

import appcompat.CompatDelegate;

import checks.NullChecks;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;

public final class SettingsKeyListener implements ChangeListener {
    public final int type;
    public final Object target;

    public SettingsKeyListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onPreferenceChanged(String key) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NullChecks.checkParameter("key", key);
                if (NullChecks.areEqual(key, "SETTINGS_NIGHT_MODE")) {
                    // The stored mode is read again on each change, not passed in, so the value
                    // applied is whatever the store now holds.
                    CompatDelegate.setNightMode(((SettingsStore) ((PreferenceReader) ((BaseActivity) obj).preferences.getValue())).getSettingsNightMode());
                    return;
                }
                return;
            default:
                NullChecks.checkParameter("key", key);
                if (NullChecks.areEqual(key, "SETTINGS_NIGHT_MODE")) {
                    HomeSettingsFragment fragment = (HomeSettingsFragment) obj;
                    // Each display option is a pair whose second item is a night mode value and
                    // whose first is an index into the label list.
                    Iterator it = ((Iterable) fragment.displayOptions).iterator();
                    kotlin.Pair option;
                    // first option whose value matches the stored night mode
                    do {
                        if (!it.hasNext()) {
                            // A stored mode that matches no option ends the search with this
                            // exception, so every mode the store can return needs an option.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        option = (kotlin.Pair) it.next();
                    } while (((Number) option.getSecond()).intValue() != ((SettingsStore) fragment.getUserSession()).getSettingsNightMode());
                    // Example: options (0, 1) and (1, 2) with stored mode 2 match the second pair,
                    // so label index 1 is shown.
                    fragment.getBinding().darkThemeValue.setText((CharSequence) ((List) fragment.displayOptionLabelsLazy.getValue()).get(((Number) option.getFirst()).intValue()));
                    return;
                }
                return;
        }
    }
}
