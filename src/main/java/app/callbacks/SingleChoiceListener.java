package app.callbacks;

import androidx.appcompat.app.AppCompatDelegate;

import com.afollestad.materialdialogs.MaterialDialog;

import app.preferences2.SettingsStore;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;

/**
 * The selection of a single-choice list dialog (material-dialogs' SingleChoiceListener); kind 2 is
 * the home settings' dark theme chooser: the chosen row's night mode is stored and applied, and the
 * settings row shows the chosen label.
 */
public final class SingleChoiceListener implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    public final int kind;
    public final HomeSettingsFragment fragment;

    public SingleChoiceListener(int kind, HomeSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog dialog, Integer index, CharSequence text) {
        for (Pair<Integer, Integer> option : fragment.displayOptions) {
            if (option.getFirst().intValue() == index) {
                SettingsStore store = (SettingsStore) fragment.getUserSession();
                store.nightMode.setValue(store, option.getSecond(), SettingsStore.properties[0]);
                AppCompatDelegate.setDefaultNightMode(option.getSecond());
                fragment.getBinding().darkThemeValue.setText(text);
            }
        }
        return Unit.INSTANCE;
    }
}
