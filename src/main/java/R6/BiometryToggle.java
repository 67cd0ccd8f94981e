package R6;

import app.viewmodel.ViewModelEvent;

/**
 * The user wants to approve the request: with biometry when {@link #enabled} (biometry is
 * available and switched on), otherwise with the PIN.
 */
public class BiometryToggle implements ViewModelEvent {
    public final boolean enabled;

    public BiometryToggle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(useBiometry=" + enabled + ")";
    }
}
