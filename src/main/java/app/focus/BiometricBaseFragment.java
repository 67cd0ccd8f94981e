package app.focus;

import app.biometric.BiometricPromptManager;

import org.koin.java.KoinJavaComponent;

/**
 * A PIN screen that can also use the biometric prompt: gives the app's BiometricPromptManager and
 * the user's settings.
 */
public abstract class BiometricBaseFragment extends PinFragment {
    private BiometricPromptManager biometricManager;

    public BiometricBaseFragment(int layoutRes) {
        super(layoutRes);
    }

    /** The app's biometric prompt manager (a Koin single). */
    public final BiometricPromptManager getBiometricManager() {
        if (biometricManager == null) {
            biometricManager = KoinJavaComponent.get(BiometricPromptManager.class);
        }
        return biometricManager;
    }

    public final BiometricPromptManager getBiometricHelper() {
        return getBiometricManager();
    }

    public final BiometricPromptManager getBiometrics() {
        return getBiometricManager();
    }

    /** The user's settings (a SettingsStore). */
    public final Object getSettings() {
        return getUserSession();
    }
}
