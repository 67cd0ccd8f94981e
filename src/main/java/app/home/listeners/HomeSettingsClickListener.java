package app.home.listeners;

import com.afollestad.materialdialogs.MaterialDialog;

import N3.G_2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.h1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;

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

import v0.W_2;

import y1.e0_2;

/**
 * Click handler chosen by action: 0 to 10 map to settings rows. Any other value, such as the 11
 * used for the biometry switch, turns biometry off.
 */
public final class HomeSettingsClickListener implements View.OnClickListener {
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
                for (p5.e_2 option : (List<p5.e_2>) homeSettingsFragment.displayOptions) {
                    // option.x is compared with the stored night mode, and option.w becomes the
                    // preselected index. If no option matches, the loop ends and
                    // NoSuchElementException is thrown, so displayOptions needs an entry for every
                    // stored night mode.
                    if (((Number) option.x).intValue() == ((SettingsStore) homeSettingsFragment.getUserSession()).getSettingsNightMode()) {
                        int selectedIndex = ((Number) option.w).intValue();
                        MaterialDialog materialDialog = new MaterialDialog(homeSettingsFragment.V(), new com.afollestad.materialdialogs.bottomsheets.BottomSheet());
                        e0_2.l(materialDialog, homeSettingsFragment.w());
                        materialDialog.title(null, homeSettingsFragment.getFirebaseString("android_home_settings_displayOptions_dark_theme_title"));
                        // The label list is indexed by selectedIndex, so its order must match the
                        // indexes in displayOptions.
                        final List list = (List) homeSettingsFragment.displayOptionLabelsLazy.getValue();
                        SingleChoiceListener singleChoiceListener = new SingleChoiceListener(2, homeSettingsFragment);
                        if (list == null) {
                            throw new IllegalArgumentException("listItemsSingleChoice".concat(": You must specify a resource ID or literal value"));
                        }
                        if (selectedIndex < -1 && selectedIndex >= list.size()) {
                            String message = h1_2.n("Initial selection ", selectedIndex, " must be between -1 and the size of your items array ").append(list.size()).toString();
                            throw new IllegalArgumentException(message.toString());
                        }
                        // A dialog that already has a list gets new items and a new listener
                        // instead of a second list. Only a single-choice adapter is accepted
                        // there.
                        if (H1.l_2.q(materialDialog) != null) {
                            Log.w("MaterialDialogs", "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
                            W_2 listAdapter = H1.l_2.q(materialDialog);
                            if (!(listAdapter instanceof h1.d_2)) {
                                throw new IllegalStateException("updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog.".toString());
                            }
                            h1.d_2 singleChoiceAdapter = (h1.d_2) listAdapter;
                            singleChoiceAdapter.getClass();
                            singleChoiceAdapter.f = list;
                            singleChoiceAdapter.h = singleChoiceListener;
                            singleChoiceAdapter.a.b();
                        } else {
                            // The positive button starts enabled only when there is an initial
                            // selection, meaning an index above -1.
                            e0_2.r(materialDialog, com.afollestad.materialdialogs.WhichButton.POSITIVE, selectedIndex > -1);
                            h1.d_2 singleChoiceAdapter = new h1.d_2(materialDialog, list, null, selectedIndex, true, singleChoiceListener, -1, -1);
                            DialogContentLayout contentLayout = materialDialog.E.getContentLayout();
                            contentLayout.getClass();
                            // The recycler view is inflated once and kept in contentLayout.B for
                            // reuse.
                            if (contentLayout.B == null) {
                                DialogRecyclerView dialogRecyclerView = (DialogRecyclerView) LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.md_dialog_stub_list, contentLayout, false);
                                dialogRecyclerView.getClass();
                                dialogRecyclerView.U0 = new h1.b_2(2, materialDialog);
                                dialogRecyclerView.setLayoutManager(new LinearLayoutManager(1));
                                contentLayout.B = dialogRecyclerView;
                                contentLayout.addView(dialogRecyclerView);
                            }
                            RecyclerView recyclerView = contentLayout.B;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(singleChoiceAdapter);
                            }
                        }
                        // OK and Cancel get no extra callbacks. The choice is delivered through
                        // SingleChoiceListener.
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
                // The row click is forwarded to the switch, so the switch toggles and its own
                // click listener runs.
                homeSettingsFragment.getBinding().tipsSwitch.performClick();
                break;
            }
            case 4: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                PreferenceReader preferenceReader = homeSettingsFragment.getUserSession();
                // The stored value follows the switch's state after the toggle. The analytics
                // event is chosen from the value read back from the store.
                boolean checked = homeSettingsFragment.getBinding().tipsSwitch.isChecked();
                SettingsStore settingsStore = (SettingsStore) preferenceReader;
                PreferenceDelegate settingsShowTips = settingsStore.settingsShowTips;
                // Index 1 must match the settingsShowTips delegate, just as index 2 matches
                // getCodeOnStart and index 3 matches useBiometry.
                kotlin.reflect.KProperty property = SettingsStore.properties[1];
                settingsShowTips.setValue(settingsStore, checked, property);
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
                homeSettingsFragment.getBinding().quickCodeSwitch.performClick();
                break;
            }
            case 6: {
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
                G_2.o("this$0", homeSettingsFragment);
                PreferenceReader preferenceReader = homeSettingsFragment.getUserSession();
                boolean checked = homeSettingsFragment.getBinding().quickCodeSwitch.isChecked();
                SettingsStore settingsStore = (SettingsStore) preferenceReader;
                PreferenceDelegate getCodeOnStart = settingsStore.getCodeOnStart;
                kotlin.reflect.KProperty property = SettingsStore.properties[2];
                getCodeOnStart.setValue(settingsStore, checked, property);
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isGetCodeOnStart()) {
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
                // If a lock code is already in use, this navigates with LockCodeArgs(true).
                // Otherwise it opens lock-code setup.
                if (((SettingsStore) homeSettingsFragment.getUserSession()).isUseLockCode()) {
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
            // This path never enables biometry. If biometry was in use it logs the deactivation,
            // otherwise it dispatches ShowTipList. In both cases the switch is unchecked and
            // useBiometry is stored as false.
            default: {
                G_2.o("this$0", homeSettingsFragment);
                kotlin.reflect.KProperty[] delegatedProperties = HomeSettingsFragment.bindingDelegates;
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
