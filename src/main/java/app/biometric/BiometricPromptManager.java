/*
 * Runs a biometric check over a cipher for a fragment and reports the result to a
 * BiometricCallback. The static authenticate picks the path by API level. Below 28 it builds a
 * custom dialog, starts a fingerprint scan through FingerprintManagerCompat and lets
 * FallbackAuthCallback drive the dialog. From 28 on it hands over to the instance authenticate,
 * which uses the androidx.biometric system prompt with PromptAuthCallback. showHelp is shared by
 * the fallback path to write status text into the dialog; it reads the binding from a Holder that
 * authenticate fills before scanning starts. canAuthenticate and isAvailable query the
 * BiometricManager built from the application context.
 */
package app.biometric;

import actions.DismissAction;
import actions.ShowAction;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import compat.ColorSupport;



import databinding.BiometricDialogBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import extensions.UiExtensions;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

import helpers.LifecycleBinder;
import helpers.ViewLookup;

import java.util.concurrent.Executor;
import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;


import refs.Holder;

import runtime.Coroutines;

import style.DialogStyle;


import text.TextChecks;

import views.ViewUtils;

public final class BiometricPromptManager {
    /**
     * Built from the application context, so it keeps no activity or fragment.
     */
    public final androidx.biometric.BiometricManager biometricManager;

    public BiometricPromptManager(Application application) {
        Context applicationContext = application.getApplicationContext();
        this.biometricManager = androidx.biometric.BiometricManager.from(applicationContext);
    }

    /**
     * Does nothing unless the dialog is showing and the holder already carries a binding.
     * Otherwise it puts the text into the description view, recolors it, makes it visible and
     * swaps the icon. With scheduleReset true it also launches BannerTextCoroutine in the
     * fragment's view-lifecycle scope, passing the delay, binding, context and description;
     * FallbackAuthCallback passes 1600 ms and the prompt's description.
     */
    public static final void showHelp(MaterialDialog dialog, Holder viewHolder, Context context, Fragment fragment, long delayMillis, String description, CharSequence text, boolean scheduleReset) {
        if (dialog.isShowing()) {
            BiometricDialogBinding binding = (BiometricDialogBinding) viewHolder.value;
            if (binding != null) {
                AppCompatTextView textView = binding.descriptionView;
                textView.setText(text);
                Object lock = B.j_2.a;
                textView.setTextColor(ColorSupport.getColor(context, 2131099717));
                textView.setVisibility(0);
                Drawable drawable = ViewUtils.getDrawable(context, 2131230879);
                AppCompatImageView imageView = binding.iconView;
                imageView.setImageDrawable(drawable);
                if (scheduleReset) {
                    Coroutines.launch(UiExtensions.scopeOf(fragment.getViewLifecycleOwner()), null, null, new BannerTextCoroutine(delayMillis, binding, context, description, null), 3);
                }
            }
        }
    }

    /**
     * Both paths report only through biometricCallback; nothing is returned to the caller.
     */
    public static void authenticate(BiometricPromptManager manager, Fragment fragment, Cipher cipher, String title, String description, String failMessage, String negativeButtonText, BiometricCallback biometricCallback) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 28 a custom fingerprint dialog is shown instead of the system prompt.
        if (sdkInt < 28) {
            Context context = fragment.requireContext();
            FingerprintManagerCompat.CryptoObject cryptoHolder = new FingerprintManagerCompat.CryptoObject(cipher);
            // androidx.core's CancellationSignal; FallbackAuthCallback reads its canceled flag
            // under the token's lock.
            CancellationSignal cancelToken = new CancellationSignal();
            Holder viewHolder = new Holder();
            // The dialog is tied to the fragment's view lifecycle on the next line, before any
            // content or listeners are attached.
            MaterialDialog biometricDialogFragment = new MaterialDialog(context, new DialogStyle());
            LifecycleBinder.bind(biometricDialogFragment, fragment.getViewLifecycleOwner());
            ViewUtils.setCustomView(biometricDialogFragment, 2131558465, false, true, 50);
            // A back-key press reports USER_CANCELED and closes the dialog through
            // CancelKeyListener.
            biometricDialogFragment.setOnKeyListener(new CancelKeyListener(biometricCallback, biometricDialogFragment));
            // Kind 16 is the onShow log (as ObserverLambda's kind 16); kind 7 ends listening on dismiss.
            UiExtensions.onDismiss(biometricDialogFragment, new ShowAction(manager, cancelToken, viewHolder, 7));
            UiExtensions.onShow(biometricDialogFragment, new DismissAction(16, manager));
            View customView = ViewUtils.getCustomView(biometricDialogFragment);
            // missingId always holds the id of the view being looked up, so a failed lookup leaves
            // it naming that view for the exception below; each successful lookup advances it to
            // the next id.
            int missingId = 2131361931;
            AppCompatButton negativeButton = (AppCompatButton) ViewLookup.find(customView, 2131361931);
            if (negativeButton != null) {
                missingId = 2131362160;
                AppCompatImageView imageView = (AppCompatImageView) ViewLookup.find(customView, 2131362160);
                if (imageView != null) {
                    missingId = 2131362537;
                    AppCompatTextView textView = (AppCompatTextView) ViewLookup.find(customView, 2131362537);
                    if (textView != null) {
                        missingId = 2131362538;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewLookup.find(customView, 2131362538);
                        if (textView2 != null) {
                            missingId = 2131362539;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewLookup.find(customView, 2131362539);
                            if (textView3 != null) {
                                BiometricDialogBinding binding = new BiometricDialogBinding((ConstraintLayout) customView, negativeButton, imageView, textView, textView2, textView3);
                                // A blank title, description or button text hides its view rather
                                // than showing it empty.
                                if (TextChecks.isBlank(title)) {
                                    textView3.setVisibility(8);
                                } else {
                                    textView3.setText(title);
                                }
                                if (TextChecks.isBlank("")) {
                                    textView2.setVisibility(8);
                                } else {
                                    textView2.setText("");
                                }
                                if (TextChecks.isBlank(description)) {
                                    textView.setVisibility(8);
                                } else {
                                    textView.setText(description);
                                }
                                if (TextChecks.isBlank(negativeButtonText)) {
                                    negativeButton.setVisibility(8);
                                } else {
                                    negativeButton.setText(negativeButtonText);
                                }
                                // The listener is attached even when the button is hidden; kind 0
                                // reports NEGATIVE_BUTTON and dismisses the dialog.
                                negativeButton.setOnClickListener(new ActionClickListener(biometricCallback, 0, biometricDialogFragment));
                                // The binding is stored before scanning starts, because showHelp
                                // reads it from this holder and skips its work while the holder is
                                // still empty.
                                viewHolder.value = binding;
                                // The description goes into the callback's title slot and
                                // failMessage into its negativeText slot; the callback shows
                                // failMessage after a failed attempt and hands the description to
                                // showHelp.
                                FallbackAuthCallback fallbackAuthCallback = new FallbackAuthCallback(manager, cancelToken, fragment, biometricDialogFragment, viewHolder, context, description, biometricCallback, failMessage);
                                Context applicationContext = context.getApplicationContext();
                                Handler handler = new Handler(Looper.getMainLooper());
                                // Flags are 0, and callbacks are delivered on the main
                                // looper's handler. Without fingerprint hardware nothing listens.
                                FingerprintManagerCompat.from(applicationContext).authenticate(cryptoHolder, 0, cancelToken, fallbackAuthCallback, handler);
                                // The dialog is shown only after scanning has started; until then
                                // showHelp ignores events, because it checks isShowing.
                                biometricDialogFragment.show();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns missingId into that
            // view's resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(customView.getResources().getResourceName(missingId)));
        }
        // API 28 and newer: the system biometric prompt of androidx.biometric.
        manager.authenticate(fragment, cipher, title, description, failMessage, negativeButtonText, biometricCallback);
    }

    /**
     * Only a status of 0 counts as available; every other status returns false.
     */
    public final boolean canAuthenticate() {
        return this.biometricManager.canAuthenticate(15) == 0;
    }

    /**
     * Shows the system biometric prompt (androidx.biometric) for {@code cipher} over
     * {@code fragment}; the outcome reaches {@code callback}: success, or the error mapped to
     * BiometricErrorCode (10 user canceled, 13 negative button, any other unrecoverable).
     */
    public final void authenticate(Fragment fragment, Cipher cipher, String title, String description, String failMessage, String negativeButtonText, BiometricCallback callback) {
        final BiometricPromptManager manager = this;
        // The prompt's callbacks run on the main thread, where PromptAuthCallback's receiver may
        // touch views.
        Executor executor = androidx.core.content.ContextCompat.getMainExecutor(fragment.requireContext());
        androidx.biometric.BiometricPrompt prompt = new androidx.biometric.BiometricPrompt(fragment, executor, new PromptAuthCallback(manager, callback));
        // With confirmation required, the user must still confirm in the prompt after a passive
        // biometric such as a face.
        androidx.biometric.BiometricPrompt.PromptInfo info = new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle("")
                .setDescription(description)
                .setNegativeButtonText(negativeButtonText)
                .setConfirmationRequired(true)
                .build();
        // The cipher is wrapped in a CryptoObject, so the prompt authenticates for that cipher.
        prompt.authenticate(info, new androidx.biometric.BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Gives the same answer as canAuthenticate.
     */
    public final boolean isAvailable() {
        return canAuthenticate();
    }
}
