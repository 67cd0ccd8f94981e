/*
 * Turns an entered one-time code into a SetOtp event and sends it to the activation fragment's
 * view model.
 */
package app.activation;

import app.activation2.SetOtp;
import auth.Otp;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;

import otpinput.OtpFragmentListener;

public final class ActivationOtpCallback implements OtpFragmentListener {
    public final ActivationOtpFragment fragment;

    public ActivationOtpCallback(ActivationOtpFragment activationOtpFragment) {
        this.fragment = activationOtpFragment;
    }

    @Override
    public final void onOTPEntered(String otp) {
        // The raw string is wrapped in Otp and then in SetOtp before it reaches the view model.
        this.fragment.getViewModel().sendEvent(new SetOtp(new Otp(otp)));
    }
}
