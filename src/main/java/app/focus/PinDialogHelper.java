package app.focus;

import android.content.Context;
import android.view.View;

import auth.Pin;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import databinding.PinEntryBinding;

import input.PinInputListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.ixmevex.mobile.mimebex.R;

/**
 * Shows the enter-PIN dialog of a {@link PinFragment}: a complete PIN goes to {@code onPin} (as a
 * {@link Pin}), the forgot button runs {@code onForgot}, and closing the dialog runs
 * {@code onDismiss} (each a Kotlin function of no or one argument). The fragment keeps the dialog so that a wrong PIN can be shown in it and the
 * screen can close it.
 */
public final class PinDialogHelper {
    private PinDialogHelper() {
    }

    /**
     * Runs an action given as a Kotlin function of no or one argument; a one-argument action is a
     * dialog callback and receives the dialog (the upgrade screen's ObserverLambda 21 casts it).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void run(Object action, MaterialDialog dialog) {
        if (action instanceof Function0) {
            ((Function0) action).invoke();
        } else if (action instanceof Function1) {
            ((Function1) action).invoke(dialog);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void showPinDialog(final PinFragment fragment, final String title, final Function1 onPin,
                                     final Object onForgot, final Object onDismiss) {
        fragment.dismissPinDialog();
        Context context = fragment.requireContext();
        final MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        // Closed with the screen's view, as the app's other dialogs are.
        com.afollestad.materialdialogs.lifecycle.LifecycleExtKt.lifecycleOwner(dialog, fragment.getViewLifecycleOwner());
        DialogCustomViewExtKt.customView(dialog, R.layout.dialog_pin_entry, null, false, false, false, false);
        final PinEntryBinding binding = PinEntryBinding.bind(DialogCustomViewExtKt.getCustomView(dialog));
        binding.titleView.setText(title);
        binding.errorView.setVisibility(View.GONE);
        binding.messageText.setVisibility(View.GONE);
        binding.forgotButton.setText(fragment.getFirebaseString("dialog_enter_pin_forgot"));
        binding.forgotButton.setOnClickListener(v -> run(onForgot, dialog));
        binding.pinInput.setPinInputListener(new PinInputListener() {
            @Override
            public void onPinInput(String pin) {
                onPin.invoke(new Pin(pin));
            }

            @Override
            public void setLoading(boolean loading) {
                binding.messageText.setVisibility(loading ? View.VISIBLE : View.GONE);
                binding.keypad.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (fragment.dialog == dialog) {
                fragment.dialog = null;
                fragment.dialogVisible = false;
                fragment.dialogCallback = null;
                fragment.dialogPinInput = null;
            }
            run(onDismiss, dialog);
        });
        fragment.dialog = dialog;
        fragment.dialogCallback = onPin;
        fragment.dialogPinInput = binding.pinInput;
        fragment.dialogVisible = true;
        dialog.show();
        binding.pinInput.requestFocus();
    }
}
