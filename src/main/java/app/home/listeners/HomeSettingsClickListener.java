/*
 * One click listener class whose action number picks the settings row it serves on a
 * HomeSettingsFragment. Several actions pass a homeSettingsFragment action id and the nav
 * controller on to reach export PIN/PUK, all tips, lock code or about. Row actions forward the tap
 * to their switch, and the switch actions write the checked state into SettingsStore and log an
 * analytics event chosen from the stored value. Action 2 opens a dark-theme single-choice sheet,
 * and any other number clears biometry.
 */
package app.home.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import N3.G_2;

import android.util.Log;
import android.view.View;



import java.util.List;
import java.util.NoSuchElementException;

import app.callbacks.SingleChoiceListener;
import navigation.Messages;
import app.home.ShowTipList;
import app.preferences2.PreferenceDelegate;
import app.preferences2.PreferenceReader;
import app.preferences2.SettingsStore;
import app.setup.LockCodeArgs;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeSettingsFragment;


import y1.e0_2;

public final class HomeSettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select a case. Any other value runs the default branch, for example 11, which
     * HomeSettingsStateLambda attaches to the biometry switch.
     */
    public final int action;
    public final HomeSettingsFragment fragment;

    public HomeSettingsClickListener(HomeSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HomeSettingsFragment homeSettingsFragment = this.fragment;
        switch (this.action) {
            case 0: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                B.f_2.s(R.id.action_homeSettingsFragment_to_exportPinPUKFragment, homeSettingsFragment.getNavController(), R.id.homeSettingsFragment);
                break;
            }
            case 1: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                B.f_2.s(R.id.action_homeSettingsFragment_to_allTipsFragment, homeSettingsFragment.getNavController(), R.id.homeSettingsFragment);
                break;
            }
            case 2: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                // Opens the dark theme chooser with the current night mode preselected
                for (kotlin.Pair option : (List<kotlin.Pair>) (List) homeSettingsFragment.displayOptions) {
                    // option's second is compared with the stored night mode, and its first becomes
                    // the preselected index. If no option matches, the loop ends and
                    // NoSuchElementException is thrown, so displayOptions needs an entry for every
                    // stored night mode.
                    if (((Number) option.getSecond()).intValue() == ((SettingsStore) homeSettingsFragment.getUserSession()).getSettingsNightMode()) {
                        // The first entry whose second value matches the stored night mode gives
                        // the preselected index. For example, an entry (1, stored mode) preselects
                        // index 1.
                        int selectedIndex = ((Number) option.getFirst()).intValue();
                        MaterialDialog materialDialog = new MaterialDialog(homeSettingsFragment.V(), new com.afollestad.materialdialogs.bottomsheets.BottomSheet());
                        e0_2.l(materialDialog, homeSettingsFragment.w());
                        materialDialog.title(null, homeSettingsFragment.getFirebaseString("android_home_settings_displayOptions_dark_theme_title"));
                        // selectedIndex is used as the initial position in this label list, so the
                        // first values in displayOptions must line up with the label positions.
                        final List list = (List) homeSettingsFragment.displayOptionLabelsLazy.getValue();
                        SingleChoiceListener singleChoiceListener = new SingleChoiceListener(2, homeSettingsFragment);
                        // material-dialogs' single-choice list (its inlined body, on the public
                        // call): the positive button starts enabled only with an initial selection.
                        com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt.listItemsSingleChoice(materialDialog, null, list, null, selectedIndex, true, -1, -1, singleChoiceListener);
                        // Neither button has its own callback; any chosen value reaches the
                        // fragment only through singleChoiceListener.
                        materialDialog.positiveButton(android.R.string.ok, null, null);
                        materialDialog.negativeButton(android.R.string.cancel, null, null);
                        materialDialog.show();
                        return;
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            case 3: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                // performClick toggles the switch and fires its click listener, so a tap on the
                // row goes through the same handling as a tap on the switch itself.
                homeSettingsFragment.getBinding().showTipsSwitch.performClick();
                break;
            }
            case 4: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                PreferenceReader preferenceReader = homeSettingsFragment.getUserSession();
                // isChecked is read after the toggle, so the stored value is the new state.
                // properties[1] must stay the property that belongs to the showTips delegate.
                boolean checked = homeSettingsFragment.getBinding().showTipsSwitch.isChecked();
                SettingsStore settingsStore = (SettingsStore) preferenceReader;
                PreferenceDelegate settingsShowTips = settingsStore.showTips;
                kotlin.reflect.KProperty property = SettingsStore.properties[1];
                settingsShowTips.setValue(settingsStore, checked, property);
                // The event name is chosen from the value read back from the store. For example, a
                // checked switch stores true and logs "bp_tips_show".
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isSettingsShowTips()) {
                    homeSettingsFragment.getAnalytics().a("bp_tips_show", null);
                } else {
                    homeSettingsFragment.getAnalytics().a("bp_tips_hide", null);
                }
                break;
            }
            case 5: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                homeSettingsFragment.getBinding().codeOnOpenSwitch.performClick();
                break;
            }
            case 6: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                PreferenceReader preferenceReader = homeSettingsFragment.getUserSession();
                // Same pattern as action 4, but for getCodeOnStart with properties[2]. Checked
                // logs "bp_quickcode_activated", and unchecked logs "bp_quickcode_deactivated".
                boolean checked = homeSettingsFragment.getBinding().codeOnOpenSwitch.isChecked();
                SettingsStore settingsStore = (SettingsStore) preferenceReader;
                PreferenceDelegate getCodeOnStart = settingsStore.getCodeOnStart;
                kotlin.reflect.KProperty property = SettingsStore.properties[2];
                getCodeOnStart.setValue(settingsStore, checked, property);
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isSettingsGetCodeOnStart()) {
                    homeSettingsFragment.getAnalytics().a("bp_quickcode_activated", null);
                } else {
                    homeSettingsFragment.getAnalytics().a("bp_quickcode_deactivated", null);
                }
                break;
            }
            case 7: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                homeSettingsFragment.getBinding().biometrySwitch.performClick();
                break;
            }
            case 8: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                homeSettingsFragment.getBinding().lockCodeSwitch.performClick();
                break;
            }
            case 9: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                // When a lock code is already in use, the screen is opened through
                // Messages.navigateWithArgs with LockCodeArgs(true). Otherwise the plain
                // lockCodeFragment action is used.
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isSettingsUseLockCode()) {
                    Messages.navigateWithArgs(homeSettingsFragment.getNavController(), R.id.homeSettingsFragment, new LockCodeArgs(true));
                } else {
                    B.f_2.s(R.id.action_homeSettingsFragment_to_lockCodeFragment, homeSettingsFragment.getNavController(), R.id.homeSettingsFragment);
                }
                break;
            }
            case 10: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                B.f_2.s(R.id.action_homeSettingsFragment_to_aboutFragment, homeSettingsFragment.getNavController(), R.id.homeSettingsFragment);
                break;
            }
            default: {
                G_2.o("this$0", homeSettingsFragment);
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                // The choice between analytics and ShowTipList is made from the stored value
                // before it is cleared. Example: a stored true logs "bp_biometry_deactivated", and
                // a stored false dispatches ShowTipList. Either way, the switch ends unchecked and
                // useBiometry is stored as false through properties[3].
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isUseBiometry()) {
                    homeSettingsFragment.getAnalytics().a("bp_biometry_deactivated", null);
                } else {
                    homeSettingsFragment.getViewModel().dispatch(ShowTipList.INSTANCE);
                }
                homeSettingsFragment.getBinding().biometrySwitch.setChecked(false);
                SettingsStore settingsStore = (SettingsStore) homeSettingsFragment.getUserSession();
                settingsStore.getClass();
                kotlin.reflect.KProperty property = SettingsStore.properties[3];
                settingsStore.useBiometry.setValue(settingsStore, Boolean.FALSE, property);
                break;
            }
        }
    }
}
