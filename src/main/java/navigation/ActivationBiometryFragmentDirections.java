package navigation;

import androidx.navigation.NavDirections;

/** Where the activation biometry screen goes when the user continues: the home screen. */
public final class ActivationBiometryFragmentDirections {
    private ActivationBiometryFragmentDirections() {
    }

    public static NavDirections actionContinue() {
        return options.NavOptionsFactory.create();
    }
}
