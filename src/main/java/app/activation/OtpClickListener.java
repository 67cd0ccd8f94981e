/*
 * Dispatches clicks on the OTP activation screen by an action code fixed at construction. Code 0
 * sends Retry to the fragment's view model, code 1 starts the captcha flow with an
 * ActivationOtpObserver of variant 0 as its callback, and any other code sends Back. Each listener
 * instance serves one control and holds a reference to its fragment.
 */
package app.activation;

import android.view.View;

import app.activation2.Back;
import app.activation2.Retry;
import kotlin.reflect.KProperty;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationOtpFragment;
import N3.G_2;

public final class OtpClickListener implements View.OnClickListener {

    /**
     * 0 means retry, 1 means captcha, and every other value means back.
     */
    public final int action;

    public final ActivationOtpFragment fragment;

    public OtpClickListener(ActivationOtpFragment activationOtpFragment, int i) {
        this.action = i;
        this.fragment = activationOtpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ActivationOtpFragment activationOtpFragment = this.fragment;
        switch (i) {
            case 0:
                // Reading the array initialises the fragment class
                KProperty[] kPropertyArr = ActivationOtpFragment.$$delegatedProperties;
                G_2.o("this$0", activationOtpFragment);
                activationOtpFragment.getViewModel().onAction(Retry.INSTANCE);
                break;
            case 1:
                KProperty[] kPropertyArr2 = ActivationOtpFragment.$$delegatedProperties;
                G_2.o("this$0", activationOtpFragment);
                // The observer is created with this fragment and variant 0, so captcha results are
                // delivered back to the same fragment.
                activationOtpFragment.startCaptcha(new ActivationOtpObserver(activationOtpFragment, 0));
                break;
            default:
                KProperty[] kPropertyArr3 = ActivationOtpFragment.$$delegatedProperties;
                G_2.o("this$0", activationOtpFragment);
                activationOtpFragment.getViewModel().onAction(Back.INSTANCE);
                break;
        }
    }
}
