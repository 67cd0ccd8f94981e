package app.activation;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;

import otpinput.OtpFragmentListener;

/**
 * Holds the OTP fragment for the input listener and adds no behaviour of its own.
 */
public final class ActivationOtpCallback implements OtpFragmentListener {
    public final ActivationOtpFragment fragment;

    public ActivationOtpCallback(ActivationOtpFragment activationOtpFragment) {
        this.fragment = activationOtpFragment;
    }
}
