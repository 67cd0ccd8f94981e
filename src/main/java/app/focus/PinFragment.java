package app.focus;

/**
 * A screen that asks for the PIN in a dialog: the dialog shown by {@link PinDialogHelper}, its
 * PIN input and whether it is visible.
 */
public abstract class PinFragment extends PinBaseFragment {
    /** Read by callers to make sure the class is initialised; carries no meaning of its own. */
    public static final int DEFAULT_VALUE = 0;

    public com.afollestad.materialdialogs.MaterialDialog dialog;
    public boolean dialogVisible;
    /** What the open dialog hands the entered PIN to. */
    public Object dialogCallback;
    public no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput dialogPinInput;

    public PinFragment(int layoutRes) {
        super(layoutRes);
    }

    /** The PIN entered in the dialog was wrong: shake and clear the input for a new try. */
    public void showWrongPin() {
        if (dialogPinInput != null) {
            dialogPinInput.showError();
        }
    }

    /** Closes the PIN dialog, if one is open, and forgets it. */
    public final void dismissPinDialog() {
        com.afollestad.materialdialogs.MaterialDialog current = dialog;
        if (current != null) {
            current.dismiss();
        }
        dialogVisible = false;
        dialog = null;
        dialogCallback = null;
        dialogPinInput = null;
    }
}
