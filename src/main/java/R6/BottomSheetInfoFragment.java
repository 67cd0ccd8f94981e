package R6;

import app.viewmodel.ViewModelEvent;

/** Approve the login request {@link #auth} (the request id) after a successful biometric prompt. */
public class BottomSheetInfoFragment implements ViewModelEvent {
    public final String auth;

    public BottomSheetInfoFragment(String auth) {
        this.auth = auth;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(requestId=" + auth + ")";
    }
}
