/*
 * Handles the two kinds of click on the activation intro screen, chosen by the action code given
 * at construction. Action 0 opens, in a viewing app, a URL read through the fragment's
 * getFirebaseString. A missing handling app is reported to the user through the fragment's error
 * handling, and any other failure is logged together with the intent. Any other action moves on
 * through the fragment's nav controller, and first sends Dismiss to the activation view model when
 * the phone state can be read.
 */
package app.activation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import B.f_2;
import G1.v_2;
import N3.G_2;
import app.activation2.ActivationViewModel;
import app.activation2.Dismiss;
import app.focus.PinBaseFragment;
import formatting.LogFormatter;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import logging.Logging;

import no.ixmevex.mobile.mimebex.domain.model.NoWebBrowserApp;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationIntroFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPermissionsFragment;

public final class IntroClickListener implements View.OnClickListener {

    /**
     * 0 selects the web page link; every other value selects the continue path.
     */
    public final int action;

    public final ActivationIntroFragment fragment;

    public IntroClickListener(ActivationIntroFragment activationIntroFragment, int i) {
        this.action = i;
        this.fragment = activationIntroFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ActivationIntroFragment activationIntroFragment = this.fragment;
        switch (i) {
            case 0:
                // Reading the array initialises the fragment class
                KProperty[] kPropertyArr = ActivationIntroFragment.$$delegatedProperties;
                G_2.o("this$0", activationIntroFragment);
                // The URL is whatever string is stored under activation_intro_web_page_url, parsed
                // with Uri.parse, inside an ACTION_VIEW intent.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activationIntroFragment.getFirebaseString("activation_intro_web_page_url")));
                Context context = activationIntroFragment.W();
                // Holds Unit on success, or the failure wrapping the thrown error
                Object result;
                // Any Throwable from startActivity is caught here, so a failed launch never
                // propagates out of onClick.
                try {
                    context.startActivity(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = G_2.x(th);
                }
                Throwable error = v_2.a(result);
                if (error != null) {
                    // startActivity throws ActivityNotFoundException when no installed app can
                    // handle the VIEW intent. That case is shown as NoWebBrowserApp instead of
                    // being logged.
                    if (error instanceof ActivityNotFoundException) {
                        PinBaseFragment.handleError$default(activationIntroFragment, NoWebBrowserApp.INSTANCE, null, null, 6);
                        return;
                    }
                    // Other failures are logged with the intent in its toUri(0) form, so the
                    // attempted URL appears in the log.
                    String message = LogFormatter.format(intent, "startActivityCompat", intent.toUri(0));
                    Logging.log(message, error);
                    return;
                }
                return;
            default:
                KProperty[] kPropertyArr2 = ActivationIntroFragment.$$delegatedProperties;
                G_2.o("this$0", activationIntroFragment);
                // Both branches make the same navigation call. The only difference is that Dismiss
                // reaches the view model first when canReadPhoneState is true for the fragment's
                // context.
                if (ActivationPermissionsFragment.appUtils.canReadPhoneState(activationIntroFragment.W())) {
                    ((ActivationViewModel) activationIntroFragment.viewModel$delegate.getValue()).onAction(Dismiss.INSTANCE);
                    f_2.s(2131361844, activationIntroFragment.getNavController(), 2131361886);
                    return;
                } else {
                    f_2.s(2131361844, activationIntroFragment.getNavController(), 2131361886);
                    return;
                }
        }
    }
}
