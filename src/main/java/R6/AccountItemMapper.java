package R6;

import app.viewmodel.ViewModelEvent;

import auth.Pin;

/** Approve the login request {@link #pin1} (the request id) with the PIN {@link #pin2}. */
public class AccountItemMapper implements ViewModelEvent {
    public final String pin1;
    public final Pin pin2;

    public AccountItemMapper(String pin1, Pin pin2) {
        this.pin1 = pin1;
        this.pin2 = pin2;
    }

    @Override
    public String toString() {
        // The PIN is left out of logs.
        return getClass().getSimpleName() + "(requestId=" + pin1 + ")";
    }
}
