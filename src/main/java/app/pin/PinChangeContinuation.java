/*
 * Carries the paused state of SettingsChangePinViewModel.handleEvent across resumptions, keeping
 * the owner, two view-model slots, the resumed result and label.
 */
package app.pin;

import app.coroutine.c_2;

import app.coroutine.context.e_2;

public final class PinChangeContinuation extends c_2 {

    public final SettingsChangePinViewModel owner;

    public SettingsChangePinViewModel startStep;
    public SettingsChangePinViewModel pendingStep;
    public Object result;
    public int label;

    public PinChangeContinuation(final SettingsChangePinViewModel settingsChangePinViewModel, final e_2 completion) {
        super(completion);
        this.owner = settingsChangePinViewModel;
    }

    // Stores the resumed result and re-enters the suspended handler
    @Override
    public final Object r(final Object result) {
        this.result = result;
        // Only the sign bit is set here; the lower bits of label survive unchanged into the
        // re-entered handleEvent call.
        this.label |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
