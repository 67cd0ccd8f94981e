/*
 * Gives the activation code screen's widgets to the FragmentActivationOtpBinding it extends,
 * unchanged and in the order received; it adds no fields or methods.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexOTPInput;

/**
 * View binding of the activation code (OTP) screen as the activation binder builds it.
 */
public class ActivationOtpBinding extends databinding.FragmentActivationOtpBinding {
    /**
     * Arguments go to the superclass in the order they arrive, so callers must keep it: root, two
     * buttons, header, back button, code input, then six text views.
     */
    public ActivationOtpBinding(LinearLayoutCompat rootView, MaterialButton callButton, MaterialButton resendButton, ConstraintLayout otpAuthIdHeader, AppCompatImageButton backButton, MimeBexOTPInput otpFragmentActivationOtp, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView codeNameText, AppCompatTextView dateTimeText, AppCompatTextView locationText, AppCompatTextView errorText) {
        super(rootView, callButton, resendButton, otpAuthIdHeader, backButton, otpFragmentActivationOtp, titleText, messageText, codeNameText, dateTimeText, locationText, errorText);
    }
}
