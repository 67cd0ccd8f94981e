/*
 * Connects a PIN keypad to PinFragment. Each finished entry hides the error view and reaches
 * onPinEntered as a Pin, and setLoading swaps the keypad for a message line with a short fade.
 */
package app.focus;

import N3.G_2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.PinEntryBinding;

import input.PinInputListener;

import auth.Pin;

public final class PinEntryCallback implements PinInputListener {
    public final PinEntryBinding binding;
    public final functions.l_2 onPinEntered;
    public final PinFragment owner;
    
    public PinEntryCallback(final PinEntryBinding binding, final functions.l_2 onPinEntered, final PinFragment owner) {
        this.binding = binding;
        this.onPinEntered = onPinEntered;
        this.owner = owner;
    }
    
    @Override
    public final void onPinInput(final String s) {
        // The error view is hidden before the PIN is handed on.
        this.binding.errorView.setVisibility(View.GONE);
        // Nothing here checks the length or content of s; the Pin is built from it as given.
        this.onPinEntered.n(new Pin(s));
    }
    
    @Override
    public final void setLoading(final boolean b) {
        final PinEntryBinding binding = this.binding;
        final ConstraintLayout dialogLayout = binding.dialogLayout;
        G_2.n("clDialogEnterPin", (Object) dialogLayout);
        this.owner.getClass();
        // The fade must begin before the visibility changes below, since beginDelayedTransition
        // animates only the changes made after it.
        PinBaseFragment.beginFadeTransition(dialogLayout);
        final View keypad = binding.keypad;
        final AppCompatTextView messageText = binding.messageText;
        // Each call leaves exactly one of keypad and message visible: true shows the message,
        // false shows the keypad.
        if (b) {
            // Announced as the message appears, while the keypad is hidden.
            messageText.announceForAccessibility(messageText.getText());
            messageText.setVisibility(View.VISIBLE);
            keypad.setVisibility(View.GONE);
        }
        else {
            messageText.setVisibility(View.GONE);
            keypad.setVisibility(View.VISIBLE);
        }
    }
}
