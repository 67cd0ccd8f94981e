package otpinput;

/** Told when the OTP input holds a complete code. */
public interface OtpFragmentListener {
    default void onOTPEntered(String otp) {
    }
}
