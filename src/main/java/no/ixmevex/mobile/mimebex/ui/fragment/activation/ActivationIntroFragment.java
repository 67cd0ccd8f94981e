/*
 * Shows the activation intro screen. R fills the message, the activate button and the web page
 * link from getFirebaseString, and hands both taps to IntroClickListener together with this
 * fragment. The binding comes from FragmentExtensions.binding with ActivationViewBinder.INTRO.
 * Nothing here observes state or sends events.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import A5.p_2;
import A5.w_2;

import N3.G_2;

import app.activation.ActivationViewBinder;
import app.activation.IntroClickListener;

import android.os.Bundle;
import android.view.View;

import app.focus.PinBaseFragment;

import app.biometric.OwnerBoundLazy;

import databinding.FragmentActivationIntroBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import lambdas.OwnerLambda;

import util.FragmentExtensions;

import viewmodel.FragmentViewModelInitializer;

import w2.f_2;

public final class ActivationIntroFragment extends PinBaseFragment {
    public static final KProperty[] $$delegatedProperties;
    public final OwnerBoundLazy binding$delegate;
    public final Lazy viewModel$delegate;

    static {
        // getBinding reads entry 0 of $$delegatedProperties, which is this reference.
        p_2 propertyReference = new p_2(ActivationIntroFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentActivationIntroBinding;");
        w_2.a.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    public ActivationIntroFragment() {
        super(2131558459);
        OwnerLambda ownerProducer = new OwnerLambda(16, this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        // None of this class's methods reads viewModel$delegate; because it is lazy, the view
        // model is only built on its first read.
        this.viewModel$delegate = f_2.D(lazyThreadSafetyMode, new FragmentViewModelInitializer(this, ownerProducer, 2));
        this.binding$delegate = FragmentExtensions.binding(this, ActivationViewBinder.INTRO);
    }

    public final FragmentActivationIntroBinding getBinding() {
        return (FragmentActivationIntroBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void R(View view, Bundle bundle) {
        G_2.o("view", view);
        super.R(view, bundle);
        getBinding().messageText.setText(getFirebaseString("activation_intro_message"));
        getBinding().activateButton.setText(getFirebaseString("activation_intro_button_activate"));
        getBinding().webPageLink.setText(getFirebaseString("activation_intro_web_page"));
        // The link uses listener variant 0 and the activate button variant 1; both variants
        // receive this fragment.
        getBinding().webPageLink.setOnClickListener(new IntroClickListener(this, 0));
        getBinding().activateButton.setOnClickListener(new IntroClickListener(this, 1));
    }

    @Override
    public final boolean isLockEnabled() {
        // Returns false, so this screen is not locked.
        return false;
    }
}
