package app.biometric;

import actions.DismissAction;
import actions.ShowAction;

import cancel.CancelToken;
import cancel.SignalSupport;

import compat.ColorSupport;
import compat.ContextSupport;
import compat.ExecutorSupport;

import core.Logger2;

import crypto.CipherWrapper;

import databinding.BiometricDialogBinding;

import dialog.CustomDialog;

import extensions.UiExtensions;

import fingerprint.CallbackAdapter;
import fingerprint.CryptoHolder;
import fingerprint.FingerprintSupport;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fragments.BaseFragment;
import fragments.FragmentRegistry;
import fragments.HostActivity;
import fragments.Transaction;

import helpers.LifecycleBinder;
import helpers.ViewLookup;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import prompt.AuthChecker;
import prompt.HandlerExecutor;
import prompt.PromptFragment;
import prompt.PromptSettings;
import prompt.PromptState;
import prompt.ShowPromptTask;
import prompt.StateResetObserver;

import refs.Holder;

import runtime.Coroutines;

import style.DialogStyle;

import support.ModelProvider;

import text.TextChecks;

import views.ViewUtils;

/**
 * Runs biometric authentication bound to a cipher. Below API 28 it uses a custom fingerprint
 * dialog, and from API 28 the system prompt.
 */
public final class BiometricPromptManager {
    public final AuthChecker biometricManager;

    public BiometricPromptManager(Application application) {
        Context applicationContext = application.getApplicationContext();
        this.biometricManager = AuthChecker.from(applicationContext);
    }

    /**
     * Does nothing unless the dialog is showing and the holder has a binding. It replaces the
     * description line's text, color and icon. Only when scheduleReset is set does it start a
     * coroutine with delayMillis and description.
     */
    public static final void showHelp(CustomDialog dialog, Holder viewHolder, Context context, BaseFragment fragment, long delayMillis, String description, CharSequence text, boolean scheduleReset) {
        if (dialog.isShowing()) {
            BiometricDialogBinding binding = (BiometricDialogBinding) viewHolder.value;
            if (binding != null) {
                AppCompatTextView textView = binding.descriptionView;
                textView.setText(text);
                Object lock = ContextSupport.LOCK;
                textView.setTextColor(ColorSupport.getColor(context, 2131099717));
                textView.setVisibility(0);
                Drawable drawable = ViewUtils.getDrawable(context, 2131230879);
                AppCompatImageView imageView = binding.iconView;
                imageView.setImageDrawable(drawable);
                if (scheduleReset) {
                    Coroutines.launch(UiExtensions.scopeOf(fragment.viewOwner()), null, null, new BannerTextCoroutine(delayMillis, binding, context, description, null), 3);
                }
            }
        }
    }

    /**
     * Starting from API 28, an empty title or negativeButtonText throws IllegalArgumentException.
     * Below 28, a blank title, description or negative text just hides its view. failMessage is
     * used only below 28.
     */
    public static void authenticate(BiometricPromptManager manager, BaseFragment fragment, Cipher cipher, String title, String description, String failMessage, String negativeButtonText, BiometricCallback biometricCallback) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 28 a custom fingerprint dialog is shown instead of the system prompt.
        if (sdkInt < 28) {
            Context context = fragment.hostContext();
            CryptoHolder cryptoHolder = new CryptoHolder(cipher);
            // The token's lock guards the CancellationSignal; FallbackAuthCallback reads the
            // canceled flag under the same lock.
            CancelToken cancelToken = new CancelToken();
            Holder viewHolder = new Holder();
            CustomDialog biometricDialogFragment = new CustomDialog(context, new DialogStyle());
            LifecycleBinder.bind(biometricDialogFragment, fragment.viewOwner());
            ViewUtils.setCustomView(biometricDialogFragment, 2131558465, false, true, 50);
            biometricDialogFragment.setOnKeyListener(new CancelKeyListener(biometricCallback, biometricDialogFragment));
            UiExtensions.onShow(biometricDialogFragment, new ShowAction(manager, cancelToken, viewHolder, 7));
            UiExtensions.onDismiss(biometricDialogFragment, new DismissAction(16, manager));
            View customView = ViewUtils.getCustomView(biometricDialogFragment);
            // missingId always names the view being looked up, so the exception reports the first
            // one that is absent.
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
                                negativeButton.setOnClickListener(new ActionClickListener(biometricCallback, 0, biometricDialogFragment));
                                // Set before listening starts, so any callback reaching showHelp
                                // finds the binding.
                                viewHolder.value = binding;
                                FallbackAuthCallback fallbackAuthCallback = new FallbackAuthCallback(manager, cancelToken, fragment, biometricDialogFragment, viewHolder, context, description, biometricCallback, failMessage);
                                Context applicationContext = context.getApplicationContext();
                                Handler handler = new Handler(Looper.getMainLooper());
                                FingerprintManager fingerprintManager = FingerprintSupport.manager(applicationContext);
                                // Without a FingerprintManager the dialog is still shown, but
                                // nothing listens and no result ever arrives.
                                if (fingerprintManager != null) {
                                    CancellationSignal cancellationSignal;
                                    // The signal is created at most once, under the lock. If the
                                    // token was already canceled, the new signal is canceled at
                                    // once, so listening starts already canceled.
                                    synchronized (cancelToken) {
                                        cancellationSignal = cancelToken.signal;
                                        if (cancellationSignal == null) {
                                            cancellationSignal = SignalSupport.create();
                                            cancelToken.signal = cancellationSignal;
                                            if (cancelToken.canceled) {
                                                SignalSupport.cancel(cancellationSignal);
                                            }
                                        }
                                    }
                                    // Flags are 0, and callbacks are delivered on the main
                                    // looper's handler.
                                    FingerprintSupport.authenticate(fingerprintManager, FingerprintSupport.wrap(cryptoHolder), cancellationSignal, 0, new CallbackAdapter(fallbackAuthCallback), handler);
                                }
                                biometricDialogFragment.show();
                                return;
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup returned null; nothing has been shown or started at that
            // point.
            throw new NullPointerException("Missing required view with ID: ".concat(customView.getResources().getResourceName(missingId)));
        }
        Context context = fragment.hostContext();
        Object lock = ContextSupport.LOCK;
        Executor executor;
        if (sdkInt >= 28) {
            executor = ExecutorSupport.mainExecutor(context);
        } else {
            Handler handler = new Handler(context.getMainLooper());
            executor = new HandlerExecutor(handler);
        }
        PromptAuthCallback promptAuthCallback = new PromptAuthCallback(manager, biometricCallback);
        if (executor == null) {
            throw new IllegalArgumentException("Executor must not be null.");
        }
        HostActivity activity = fragment.hostActivity();
        FragmentRegistry fragmentRegistry = fragment.childFragments();
        // Without a host activity there is no PromptState, and the executor and callback are not
        // stored.
        PromptState promptState = activity != null ? (PromptState) new ModelProvider(activity).get(PromptState.class) : null;
        if (promptState != null) {
            fragment.lifecycleRegistry.addObserver(new StateResetObserver(promptState));
        }
        if (promptState != null) {
            promptState.executor = executor;
            promptState.callback = promptAuthCallback;
        }
        // promptState already holds the executor and callback when any of these checks throws. No
        // prompt fragment has been added yet.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!Logger2.isSupportedCombination(0)) {
            throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ").append(sdkInt).append(": ").append(String.valueOf(0)).toString());
        }
        if (TextUtils.isEmpty(negativeButtonText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(negativeButtonText);
        PromptSettings settings = new PromptSettings();
        settings.title = title;
        settings.subtitle = "";
        settings.description = description;
        settings.negativeText = negativeButtonText;
        // No device credential is allowed, which is why a negative button text is required above.
        settings.confirmationRequired = true;
        settings.credentialAllowed = false;
        settings.authenticators = 0;
        CipherWrapper crypto = new CipherWrapper(cipher);
        int authenticators = Logger2.resolveAuthenticators(settings, crypto);
        if ((authenticators & 255) == 255) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.");
        }
        if (sdkInt < 30 && Logger2.allowsCredential(authenticators)) {
            throw new IllegalArgumentException("Crypto-based authentication is not supported for device credential prior to API 30.");
        }
        // These early returns only log, so the caller's callback never receives a result.
        if (fragmentRegistry == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentRegistry.isStateSaved()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // An existing prompt fragment found by its tag is reused, so repeated calls do not add a
        // second one.
        PromptFragment promptFragment = (PromptFragment) fragmentRegistry.findByTag("androidx.biometric.BiometricFragment");
        if (promptFragment == null) {
            promptFragment = new PromptFragment();
            Transaction transaction = new Transaction(fragmentRegistry);
            transaction.add(0, promptFragment, "androidx.biometric.BiometricFragment", 1);
            // Pending transactions run immediately, so the new fragment is added before its host
            // activity is read below.
            transaction.commit(true);
            fragmentRegistry.executePending(true);
            fragmentRegistry.finishPending();
        }
        HostActivity promptActivity = promptFragment.hostActivity();
        if (promptActivity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        promptFragment.model.settings = settings;
        Logger2.resolveAuthenticators(settings, crypto);
        promptFragment.model.crypto = crypto;
        if (promptFragment.usesLegacyDialog()) {
            promptFragment.model.negativeText = promptFragment.stringResource(2131951672);
        } else {
            promptFragment.model.negativeText = null;
        }
        // When the legacy dialog is in use and the check does not return 0, the pending flag is
        // set and the fallback is launched instead of the prompt.
        if (promptFragment.usesLegacyDialog() && AuthChecker.from(promptActivity).check(255) != 0) {
            promptFragment.model.pending = true;
            promptFragment.launchFallback();
            return;
        }
        if (promptFragment.model.delayed) {
            // A delayed prompt is shown 600 ms later instead of at once.
            promptFragment.handler.postDelayed(new ShowPromptTask(promptFragment), 600L);
        } else {
            promptFragment.showPrompt();
        }
    }

    public final boolean canAuthenticate() {
        // Only a check result of 0 counts as able to authenticate.
        return this.biometricManager.check(15) == 0;
    }

    public final boolean isAvailable() {
        return canAuthenticate();
    }
}
