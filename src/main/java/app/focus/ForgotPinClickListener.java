/*
 * Handles a click on the forgot-PIN action of PinFragment. It first closes the fragment's open
 * dialog. It then either hands onPinForgot to the shared forgot-PIN dialog or builds a no-accounts
 * dialog whose confirm button leads to onAppReset. hasAccounts is fixed at construction, so one
 * instance always takes the same branch.
 */
package app.focus;

import com.afollestad.materialdialogs.MaterialDialog;

import N3.G_2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import databinding.DialogBinding;

import functions.SupplierLambda;

import app.biometric.ActionClickListener;

import y1.e0_2;

public final class ForgotPinClickListener implements View.OnClickListener {
    public final PinFragment owner;
    public final boolean hasAccounts;
    public final functions.a_2 onPinForgot;
    public final functions.a_2 onAppReset;
    
    public ForgotPinClickListener(final PinFragment owner, final boolean hasAccounts, final functions.a_2 onPinForgot, final functions.a_2 onAppReset) {
        this.owner = owner;
        this.hasAccounts = hasAccounts;
        this.onPinForgot = onPinForgot;
        this.onAppReset = onAppReset;
    }
    
    @Override
    public final void onClick(final View view) {
        final PinFragment this$0 = this.owner;
        G_2.o("this$0", (Object) this$0);
        final functions.a_2 $onPinForgot = this.onPinForgot;
        G_2.o("$onPinForgot", (Object) $onPinForgot);
        final functions.a_2 $onAppReset = this.onAppReset;
        G_2.o("$onAppReset", (Object) $onAppReset);
        // The fragment's dialog is dismissed before either new dialog is built, so it does not
        // stay open under the new one; a null dialog is skipped.
        final MaterialDialog enterPinDialog = this$0.dialog;
        if (enterPinDialog != null) {
            enterPinDialog.dismiss();
        }
        if (this.hasAccounts) {
            // With accounts, the action goes through showForgotPinDialog, which dismisses any
            // earlier forgot-PIN dialog and keeps the new one in generalDialog.
            this$0.showForgotPinDialog(new SupplierLambda($onPinForgot, 2));
        }
        else {
            // Without accounts, this dialog is built here and no field holds it. It uses the same
            // layout id as showResetAppDialog, and onAppReset is reached from the confirm button,
            // wrapped in SupplierLambda with mode 3.
            final SupplierLambda supplierLambda = new SupplierLambda($onAppReset, 3);
            final MaterialDialog dialog = new MaterialDialog(this$0.W(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
            e0_2.l(dialog, this$0.w());
            k1.a_2.h(dialog, 2131558456, false, false, 62);
            final DialogBinding bind = DialogBinding.bind(k1.a_2.n(dialog));
            final String firebaseString = this$0.getFirebaseString("dialog_forgot_pin_no_accounts_title");
            final TextView titleView = bind.titleView;
            titleView.setText((CharSequence) firebaseString);
            final String firebaseString2 = this$0.getFirebaseString("dialog_forgot_pin_no_accounts_message");
            final TextView messageView = bind.messageView;
            messageView.setText((CharSequence) firebaseString2);
            final String firebaseString3 = this$0.getFirebaseString("general_string_cancel");
            final MaterialButton cancelButton = bind.cancelButton;
            cancelButton.setText((CharSequence) firebaseString3);
            // Cancel gets an ActionClickListener over the binding and this dialog; confirm gets a
            // DialogClickListener carrying the wrapped reset action.
            cancelButton.setOnClickListener((View.OnClickListener) new ActionClickListener(bind, 1, dialog));
            final String firebaseString4 = this$0.getFirebaseString("dialog_forgot_no_accounts_reset_app");
            final MaterialButton confirmButton = bind.confirmButton;
            confirmButton.setText((CharSequence) firebaseString4);
            confirmButton.setOnClickListener((View.OnClickListener) new DialogClickListener(bind, dialog, (functions.a_2) supplierLambda, 3));
            dialog.show();
        }
    }
}
