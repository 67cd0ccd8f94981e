/*
 * Holds the suspended state of SettingsAboutViewModel.handleEvent between resumptions: the owner,
 * two view-model slots, the last result and label.
 */
package app.pin;

import app.coroutine.c_2;

import app.coroutine.context.e_2;

public final class ConfirmPinContinuation extends c_2 {

    public final SettingsAboutViewModel owner;

    public SettingsAboutViewModel startStep;
    public SettingsAboutViewModel pendingStep;
    public Object result;
    public int label;

    public ConfirmPinContinuation(final SettingsAboutViewModel settingsAboutViewModel, final e_2 completion) {
        super(completion);
        this.owner = settingsAboutViewModel;
    }

    // Stores the resumed result and re-enters the suspended handler
    @Override
    public final Object r(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves label's lower bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
