/*
 * Text watcher for the phone field that pushes the current text into the fragment's phoneFlow with
 * tryEmit, unless G_2.b matches it against the last emitted text. A null Editable is handled as
 * the empty string.
 */
package app.activation;

import android.text.Editable;
import android.text.TextWatcher;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import N3.G_2;

public final class PhoneTextWatcher implements TextWatcher {
    /**
     * Starts as the empty string and changes only when a value is emitted.
     */
    public String lastText;

    public final ActivationPhoneFragment fragment;

    public PhoneTextWatcher(ActivationPhoneFragment fragment) {
        this.fragment = fragment;
        this.lastText = "";
    }
    @Override
    public final void afterTextChanged(Editable s) {
        String text = s != null ? s.toString() : null;
        if (text == null) {
            text = "";
        }
        if (G_2.b(lastText, text)) {
            return;
        }
        lastText = text;
        fragment.phoneFlow.tryEmit(text);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
