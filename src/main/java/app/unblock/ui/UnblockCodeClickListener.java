/*
 * Handles three click actions on an UnblockCodeFragment, chosen by variant. Variant 0 pops the
 * fragment's navController back to a fixed destination, and 1 clears the code field. Any other
 * value reads the field, keeps its digits and dispatches them to the UnblockViewModel as a
 * SetUnblockCode action.
 */
package app.unblock.ui;

import N3.G_2;

import android.text.Editable;
import android.view.View;

import auth.UnblockCode;

import navigation.Messages;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;

import pin.flow.SetUnblockCode;
import pin.flow.UnblockViewModel;

import viewmodel.BaseViewModel;

public final class UnblockCodeClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs.
    public final int variant;
    public final UnblockCodeFragment fragment;

    public UnblockCodeClickListener(UnblockCodeFragment unblockCodeFragment, int i) {
        this.variant = i;
        this.fragment = unblockCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.variant) {
            case 0:
                kotlin.reflect.KProperty[] kPropertyArr = UnblockCodeFragment.bindingProperties;
                G_2.o("this$0", this.fragment);
                Messages.popTo(this.fragment.getNavController(), 2131362632);
                return;
            case 1:
                kotlin.reflect.KProperty[] kPropertyArr2 = UnblockCodeFragment.bindingProperties;
                G_2.o("this$0", this.fragment);
                // Only the field text is cleared; nothing is dispatched, so the view model keeps
                // any code set earlier.
                this.fragment.getBinding().etFragmentUnblockCode.setText("");
                return;
            default:
                kotlin.reflect.KProperty[] kPropertyArr3 = UnblockCodeFragment.bindingProperties;
                G_2.o("this$0", this.fragment);
                BaseViewModel unblockViewModel = (UnblockViewModel) this.fragment.viewModel.getValue();
                Editable text = this.fragment.getBinding().etFragmentUnblockCode.getText();
                // A null Editable is treated like an empty field: str stays "" and an empty
                // UnblockCode is dispatched.
                String obj = text != null ? text.toString() : null;
                String str = "";
                if (obj != null) {
                    // keeps only the digits of the entered code
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < obj.length(); i++) {
                        char charAt = obj.charAt(i);
                        // Character.isDigit also accepts non-ASCII Unicode digits, so those pass
                        // through as well; e.g. "12-34 56" becomes "123456".
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    str = sb.toString();
                    G_2.n("toString(...)", str);
                }
                UnblockCode unblockCode = new UnblockCode(str);
                // The raw field text is never sent; only the filtered digits reach the view model.
                unblockViewModel.dispatch(new SetUnblockCode(unblockCode));
                return;
        }
    }
}
