package directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/** Where the activation code screen goes once the code is accepted. */
public final class OtpDirections {
    /** The PIN create-or-enter screen (destination 0x7f0a0062), which leads on to biometry. */
    public static final int PIN_DESTINATION = 2131361890;

    private OtpDirections() {
    }

    public static NavDirections toBiometry() {
        return new ActionOnlyNavDirections(PIN_DESTINATION);
    }
}
