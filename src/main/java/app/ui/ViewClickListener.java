/*
 * One click listener class for many screens: the type fixed at construction picks the branch, and
 * target is cast to that branch's owner, so a mismatched pair throws ClassCastException. Type 0
 * builds a text input dialog on MainActivity; 1 and 2 dismiss dialogs; 3 submits a PIN; 4 to 10
 * navigate or show a reset dialog; any other type toggles an ExpansionLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import app.activation.CountryChooseDialogFragment;
import app.activation.PinEnterCallback;
import app.focus.PinFragment;
import app.home.listeners.HomeCodeHost;
import app.homecode.DispatchLambda;

import checks.NullChecks;

import com.google.android.material.textfield.TextInputEditText;

import databinding.DialogInputBinding;

import dialogs.AppDialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;

import style.DialogStyle;

import helpers.HashUtils;

import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPinCreateOrEnter;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeCreateFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsChangePinFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsLibrariesFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsWebViewFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCreatePinFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.ExpansionHeader;
import no.ixmevex.mobile.mimebex.ui.view.custom.ExpansionLayout;

import kotlin.reflect.KProperty;

import screens.ScreenCompanion;

import support.DialogExtensions;
import helpers.ViewLookup;

import tasks.IndexedTask;

import app.text.FragmentTextWatcher;

import navigation.Messages;

import widgets.ViewHelpers;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Passed as the last argument when the dialog input binding is created.
        int i = 0;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                final MainActivity mainActivity = (MainActivity) obj;
                ScreenCompanion mainCompanion = MainActivity.companion;
                NullChecks.checkParameter("this$0", mainActivity);
                final MaterialDialog dialog = new MaterialDialog(mainActivity, new DialogStyle());
                // Binds the dialog to the activity's lifecycle before it is built and shown.
                DialogExtensions.bindLifecycle(dialog, mainActivity);
                AppDialog.title(dialog, 2131951710, null, 2);
                AppDialog.message(dialog, 2131951709, null, 6);
                // The custom view is inflated from a layout id; the text field is then looked up
                // inside it by id.
                ViewHelpers.setCustomView(dialog, 2131558452, true, true, 50);
                View customView = ViewHelpers.getCustomView(dialog);
                TextInputEditText textInputEditText = (TextInputEditText) ViewLookup.findChildById(customView, 2131362472);
                // The layout must contain the text field; without it the branch throws instead of
                // showing a partial dialog.
                if (textInputEditText != null) {
                    final DialogInputBinding binding = new DialogInputBinding((FrameLayout) customView, textInputEditText, i);
                    // The watcher is given the dialog itself, not the field, so typing can act on
                    // the dialog.
                    textInputEditText.addTextChangedListener(new FragmentTextWatcher(2, dialog));
                    AppDialog.negativeButton(dialog, 17039360, null, 6);
                    // The confirm action gets the activity and the input binding, so it can read
                    // the typed text when pressed.
                    AppDialog.positiveButton(dialog, 17039370, new DispatchLambda(mainActivity, 7, binding), 2);
                    // The positive button starts disabled, so the confirm action cannot run on an
                    // untouched field.
                    DialogExtensions.setButtonEnabled(dialog, WhichButton.POSITIVE, false);
                    dialog.show();
                    return;
                }
                // Reached only when the lookup returned null; the message carries the missing
                // view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(customView.getResources().getResourceName(2131362472)));
            case 1:
                PinFragment focusDialogFragment = (PinFragment) obj;
                int focusInit = PinFragment.DEFAULT_VALUE;
                NullChecks.checkParameter("this$0", focusDialogFragment);
                MaterialDialog focusDialog = focusDialogFragment.dialog;
                // No dialog held means the click does nothing.
                if (focusDialog != null) {
                    focusDialog.dismiss();
                    return;
                }
                return;
            case 2:
                CountryChooseDialogFragment countryChooseDialogFragment = (CountryChooseDialogFragment) obj;
                Object pickerCompanion = CountryChooseDialogFragment.delegates;
                NullChecks.checkParameter("this$0", countryChooseDialogFragment);
                countryChooseDialogFragment.dismiss();
                return;
            case 3:
                ActivationPinCreateOrEnter activationPinCreateOrEnter = (ActivationPinCreateOrEnter) obj;
                KProperty[] activationProperties = ActivationPinCreateOrEnter.bindingDelegates;
                NullChecks.checkParameter("this$0", activationPinCreateOrEnter);
                // Submits the PIN with a type 1 PinEnterCallback bound to the same fragment.
                activationPinCreateOrEnter.submitPin(new PinEnterCallback(activationPinCreateOrEnter, 1));
                return;
            case 4:
                HomeCodeHost homeCodeHost = (HomeCodeHost) obj;
                int homeHostInit = HomeCodeHost.DEFAULT_INDEX;
                NullChecks.checkParameter("this$0", homeCodeHost);
                KProperty[] homeProperties = HomeCodeFragment.bindingDelegates;
                // Navigation goes through the host's fragment's nav controller, not the host
                // itself.
                HashUtils.navigate(2131361867, homeCodeHost.fragment.getNavController(), 2131362111);
                return;
            case 5:
                LockCodeCreateFragment lockCodeCreateFragment = (LockCodeCreateFragment) obj;
                KProperty[] lockCreateProperties = LockCodeCreateFragment.delegatedProperties;
                NullChecks.checkParameter("this$0", lockCodeCreateFragment);
                Messages.navigateTo(lockCodeCreateFragment.getNavController(), 2131362208);
                return;
            case 6:
                LockCodeRequestFragment lockCodeRequestFragment = (LockCodeRequestFragment) obj;
                KProperty[] lockRequestProperties = LockCodeRequestFragment.delegatedProperties;
                NullChecks.checkParameter("this$0", lockCodeRequestFragment);
                // The reset dialog receives a type 20 IndexedTask for this fragment as its action.
                lockCodeRequestFragment.showResetAppDialog(new IndexedTask(20, lockCodeRequestFragment));
                return;
            case 7:
                SettingsChangePinFragment settingsChangePinFragment = (SettingsChangePinFragment) obj;
                KProperty[] changePinProperties = SettingsChangePinFragment.delegatedProperties;
                NullChecks.checkParameter("this$0", settingsChangePinFragment);
                Messages.navigate(settingsChangePinFragment.getNavController(), 2131362386);
                return;
            case 8:
                SettingsLibrariesFragment settingsLibrariesFragment = (SettingsLibrariesFragment) obj;
                KProperty[] librariesProperties = SettingsLibrariesFragment.delegatedProperties;
                NullChecks.checkParameter("this$0", settingsLibrariesFragment);
                Messages.navigate(settingsLibrariesFragment.getNavController(), 2131362388);
                return;
            case 9:
                SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment) obj;
                KProperty[] webViewProperties = SettingsWebViewFragment.bindingProperties;
                NullChecks.checkParameter("this$0", settingsWebViewFragment);
                Messages.navigate(settingsWebViewFragment.getNavController(), 2131362390);
                return;
            case 10:
                UnblockCreatePinFragment unblockCreatePinFragment = (UnblockCreatePinFragment) obj;
                KProperty[] unblockProperties = UnblockCreatePinFragment.bindingProperties;
                NullChecks.checkParameter("this$0", unblockCreatePinFragment);
                // Unlike types 7 to 9, this uses navigateById on the nav controller.
                Messages.navigateById(unblockCreatePinFragment.getNavController(), 2131362632);
                return;
            default:
                ExpansionLayout expansionLayout = (ExpansionLayout) obj;
                int headerInit = ExpansionHeader.CLASS_INIT;
                // The target is checked before the toggle, so a null layout fails at the check.
                NullChecks.checkParameter("$this_apply", expansionLayout);
                expansionLayout.toggle();
                return;
        }
    }
}
