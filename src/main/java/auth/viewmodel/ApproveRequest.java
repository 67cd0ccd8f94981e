package auth.viewmodel;

import R6.BiometryToggle;

/** The user approves the login request, with biometry when {@code useBiometry}, else with the PIN. */
public class ApproveRequest extends BiometryToggle {
    public ApproveRequest(boolean useBiometry) {
        super(useBiometry);
    }
}
