/*
 * Offers biometric unlock as a step of activation and reports the outcome to the
 * ActivationViewModel as events. R fills the texts from getFirebaseString, gives the enable and
 * not-now buttons to BiometryClickListener, observes the view model state, starts
 * ActivationBiometryCollector and then sends Confirm. N sends ChangePinEvent, and first navigates
 * with actionContinue when the BiometricPromptManager cannot authenticate. A successful prompt
 * sends Start, while a failed one is only logged. The view model, prompt manager and binding are
 * all created lazily on first read.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import A5.p_2;
import A5.w_2;

import N3.G_2;

import activation.ActivationBiometryCollector;
import app.activation.ActivationViewBinder;
import app.activation.BackPressCallback;
import app.activation.BiometryClickListener;

import adapter.FunctionAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.activity.ComponentActivity;

import app.focus.PinBaseFragment;

import app.biometric.BiometricCallback;
import app.biometric.BiometricErrorCode;
import app.biometric.BiometricPromptManager;
import app.biometric.OwnerBoundLazy;

import logging.Logger2;

import databinding.FragmentActivationBiometryBinding;

import app.viewmodel.ChangePinEvent;

import androidx.lifecycle.LifecycleOwner;

import init.LazyBindingInit;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import datastore.ObserverLambda;
import lambdas.OwnerLambda;

import app.activation2.ActivationViewModel;
import app.activation2.Confirm;
import app.activation2.Start;

import navigation.ActivationBiometryFragmentDirections;

import u2.a_2;

import navigation.Messages;

import util.FragmentExtensions;

import viewmodel.FragmentViewModelInitializer;

import w2.f_2;

public final class ActivationBiometry extends PinBaseFragment implements BiometricCallback {
    public static final KProperty[] $$delegatedProperties;
    public final OwnerBoundLazy binding$delegate;
    public final Lazy biometricManager$delegate;
    public final Lazy viewModel$delegate;

    static {
        p_2 propertyReference = new p_2(ActivationBiometry.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentActivationBiometryBinding;");
        w_2.a.getClass();
        // getBinding passes $$delegatedProperties[0] to binding$delegate, so this single entry
        // must stay first.
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    public ActivationBiometry() {
        super(2131558458);
        OwnerLambda ownerProducer = new OwnerLambda(15, this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // The view model is built lazily with LazyThreadSafetyMode.NONE, which takes no lock, so
        // its first read is expected to happen on one thread.
        this.viewModel$delegate = f_2.D(lazyThreadSafetyMode, new FragmentViewModelInitializer(this, ownerProducer, 1));
        // The prompt manager uses SYNCHRONIZED instead, so concurrent first reads from N and
        // getBiometricManager still end up with a single instance.
        this.biometricManager$delegate = f_2.D(LazyThreadSafetyMode.SYNCHRONIZED, new LazyBindingInit(this, 12));
        this.binding$delegate = FragmentExtensions.binding(this, ActivationViewBinder.BIOMETRY);
    }

    public final ActivationViewModel getViewModel() {
        return (ActivationViewModel) this.viewModel$delegate.getValue();
    }

    public final FragmentActivationBiometryBinding getBinding() {
        return (FragmentActivationBiometryBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void F(Bundle bundle) {
        super.F(bundle);
        ComponentActivity activity = V();
        BackPressCallback callback = new BackPressCallback(0);
        // Because the callback is tied to this fragment's lifecycle, BackPressCallback(0) is
        // offered back presses only while the fragment is at least STARTED, and it is removed when
        // the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void N() {
        super.N();
        // A device that cannot authenticate skips this screen by navigating with actionContinue;
        // the ChangePinEvent below is sent in both cases.
        if (!((BiometricPromptManager) this.biometricManager$delegate.getValue()).canAuthenticate()) {
            Messages.navigate(getNavController(), 2131361885, ActivationBiometryFragmentDirections.actionContinue());
        }
        getViewModel().sendEvent(ChangePinEvent.INSTANCE);
    }

    @Override
    public final void R(View view, Bundle bundle) {
        G_2.o("view", view);
        super.R(view, bundle);
        // The title string is fetched twice: once to display it and once for the accessibility
        // announcement.
        getBinding().titleText.setText(getFirebaseString("activation_biometry_android_title"));
        getBinding().titleText.announceForAccessibility(getFirebaseString("activation_biometry_android_title"));
        getBinding().messageText.setText(getFirebaseString("activation_biometry_android_message"));
        getBinding().enableButton.setText(getFirebaseString("activation_biometry_android_enable"));
        getBinding().notNowButton.setText(getFirebaseString("activation_biometry_android_not_now"));
        // The two buttons share one listener class and differ only in the second argument, 0 for
        // enable and 1 for not now.
        getBinding().enableButton.setOnClickListener(new BiometryClickListener(this, 0));
        getBinding().notNowButton.setOnClickListener(new BiometryClickListener(this, 1));

        LiveData state = getViewModel().state;
        LifecycleOwner owner = w();
        ObserverLambda observer = new ObserverLambda(22, this);
        // State changes reach ObserverLambda(22).apply through FunctionAdapter, only while the
        // owner returned by w() is active.
        state.observe(owner, new FunctionAdapter(1, (kotlin.jvm.functions.Function1<Object, Object>) observer::apply));

        LifecycleCoroutineScope lifecycleScope = a_2.j(w());
        G_2.W(lifecycleScope, null, null, new ActivationBiometryCollector(this, null), 3);
        // Confirm is sent last, so the observer and collector are already registered when the view
        // model reacts to it.
        getViewModel().sendEvent(Confirm.INSTANCE);
    }

    @Override
    public final void onError(BiometricErrorCode biometricErrorCode) {
        // A cancelled or failed prompt sends no event, so the flow does not advance and the user
        // stays on this screen.
        Logger2.warn(FragmentExtensions.logMessage(this, "onAuthenticationCancelled", "reason: " + biometricErrorCode));
    }

    @Override
    public final void onSuccess() {
        Logger2.info(FragmentExtensions.logMessage(this, "onAuthenticationSuccessful", "Invoked"));
        // Start is sent only here, which means a successful prompt is the single path out of this
        // screen through the view model.
        getViewModel().sendEvent(Start.INSTANCE);
    }

    @Override
    public final boolean isLockEnabled() {
        // Returns false, as every activation fragment in this package does.
        return false;
    }

    /** The biometric prompt manager, read by the effect handler as biometricManager. */
    public final BiometricPromptManager getBiometricManager() {
        return (BiometricPromptManager) this.biometricManager$delegate.getValue();
    }
}
