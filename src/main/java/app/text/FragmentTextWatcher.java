package app.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;

/**
 * Text watcher of a screen's input field, the kind naming the screen. Kind 2 is the send-logs
 * dialog's name field: the dialog's positive button is on only while there is text. Kind 3 is
 * the unblock-code field: while it is empty the continue and clear buttons are off; typing hides a
 * shown error. Other kinds only watch.
 */
public final class FragmentTextWatcher implements TextWatcher {
    public final int kind;
    public final Object fragment;

    public FragmentTextWatcher(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (kind == 2) {
            DialogActionExtKt.setActionButtonEnabled((MaterialDialog) fragment, WhichButton.POSITIVE, editable != null && editable.length() > 0);
            return;
        }
        if (kind != 3) {
            return;
        }
        UnblockCodeFragment unblockCodeFragment = (UnblockCodeFragment) fragment;
        boolean hasText = editable != null && editable.length() > 0;
        unblockCodeFragment.getBinding().btnContinue.setEnabled(hasText);
        unblockCodeFragment.getBinding().btnClear.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
        if (hasText) {
            unblockCodeFragment.getBinding().tvError.setVisibility(View.GONE);
        }
    }
}
