/*
 * Holds the activation code screen's views: a custom MimeBexOTPInput for the code, call and resend
 * buttons, a header container and a back button, and texts for title, message, phone number,
 * timer, confirmation and error. The root is a LinearLayoutCompat rather than a scroll view, and
 * getRoot returns it.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;

/**
 * View binding of the activation code (OTP) screen.
 */
public class FragmentActivationOtpBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialButton callButton;
    public final MaterialButton resendButton;
    /**
     * The header container and the back button are separate fields, so each can be shown, hidden
     * or given listeners on its own.
     */
    public final ConstraintLayout otpAuthIdHeader;
    public final AppCompatImageButton backButton;
    public final MimeBexOTPInput otpFragmentActivationOtp;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView phoneNumber;
    public final AppCompatTextView timer;
    public final AppCompatTextView confirmation;
    public final AppCompatTextView errorText;

    /**
     * Takes twelve parameters in field order. Six of them are AppCompatTextView, so swapping two
     * of those in a call compiles but binds the wrong text.
     */
    public FragmentActivationOtpBinding(LinearLayoutCompat rootView, MaterialButton callButton, MaterialButton resendButton, ConstraintLayout otpAuthIdHeader, AppCompatImageButton backButton, MimeBexOTPInput otpFragmentActivationOtp, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView phoneNumber, AppCompatTextView timer, AppCompatTextView confirmation, AppCompatTextView errorText) {
        this.rootView = rootView;
        this.callButton = callButton;
        this.resendButton = resendButton;
        this.otpAuthIdHeader = otpAuthIdHeader;
        this.backButton = backButton;
        this.otpFragmentActivationOtp = otpFragmentActivationOtp;
        this.titleText = titleText;
        this.messageText = messageText;
        this.phoneNumber = phoneNumber;
        this.timer = timer;
        this.confirmation = confirmation;
        this.errorText = errorText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
