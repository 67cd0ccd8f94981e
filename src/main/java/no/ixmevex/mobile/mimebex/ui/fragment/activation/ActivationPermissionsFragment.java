/*
 * Asks the user for a permission during activation and moves on once it is held. The constructor
 * creates two result launchers through U: one for the permission request and one for a settings
 * screen. R sets the texts and, when AppUtils.canReadPhoneState already returns true, calls
 * dismissPermissionPrompt at once; the allow button goes to PermissionsClickListener in either
 * case. dismissPermissionPrompt sends Dismiss to the view model and then navigates.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.activation;

import A5.p_2;
import A5.w_2;

import N3.G_2;

import app.activation.ActivationViewBinder;
import app.activation.PermissionsClickListener;
import app.activation.PermissionsResultCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.focus.PinBaseFragment;

import app.biometric.OwnerBoundLazy;

import compat.AppUtils;

import androidx.activity.result.ActivityResultLauncher;

import databinding.FragmentActivationPermissionsBinding;

import androidx.activity.result.contract.ActivityResultContracts;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import lambdas.OwnerLambda;

import app.activation2.ActivationViewModel;
import app.activation2.Dismiss;

import util.FragmentExtensions;

import viewmodel.FragmentViewModelInitializer;

public final class ActivationPermissionsFragment extends PinBaseFragment {
    public static final AppUtils appUtils;
    public static final KProperty[] $$delegatedProperties;
    public final OwnerBoundLazy binding$delegate;
    public final ActivityResultLauncher settingsLauncher;
    public final ActivityResultLauncher singlePermissionLauncher;
    public final Lazy viewModel$delegate;

    static {
        p_2 propertyReference = new p_2(ActivationPermissionsFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentActivationPermissionsBinding;");
        w_2.a.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
        // A single AppUtils is shared by all instances. canReadPhoneState is called statically, so
        // R touches the instance only through getClass().
        appUtils = new AppUtils();
    }

    public ActivationPermissionsFragment() {
        super(2131558461);
        OwnerLambda ownerProducer = new OwnerLambda(17, this);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.viewModel$delegate = w2.f_2.D(lazyThreadSafetyMode, new FragmentViewModelInitializer(this, ownerProducer, 4));
        this.binding$delegate = FragmentExtensions.binding(this, ActivationViewBinder.PERMISSIONS);
        // One launcher for the permission request and one for the app's settings page. Results go
        // to PermissionsResultCallback 0 and 1 respectively
        ActivityResultContracts.RequestPermission requestPermissionContract = new ActivityResultContracts.RequestPermission();
        // The RequestPermission contract delivers a Boolean grant result to callback 0.
        this.singlePermissionLauncher = U(new PermissionsResultCallback(this, 0), requestPermissionContract);
        ActivityResultContracts.StartActivityForResult startActivityContract = new ActivityResultContracts.StartActivityForResult();
        // The StartActivityForResult contract delivers an ActivityResult to callback 1, whatever
        // the called screen returns.
        this.settingsLauncher = U(new PermissionsResultCallback(this, 1), startActivityContract);
    }

    public final FragmentActivationPermissionsBinding getBinding() {
        return (FragmentActivationPermissionsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final void R(View view, Bundle bundle) {
        G_2.o("view", view);
        super.R(view, bundle);
        getBinding().titleText.setText(getFirebaseString("android_activation_permissions_title"));
        getBinding().titleText.announceForAccessibility(getFirebaseString("android_activation_permissions_title"));
        getBinding().messageText.setText(getFirebaseString("android_activation_permissions_message"));
        getBinding().allowButton.setText(getFirebaseString("android_activation_permissions_button_allow"));
        Context context = W();
        appUtils.getClass();
        // Already granted: move on without asking
        if (AppUtils.canReadPhoneState(context)) {
            // This check runs on every R, so a view recreated after the grant dismisses again and
            // sends Dismiss again.
            dismissPermissionPrompt();
        }
        // The click listener is attached even when dismissPermissionPrompt has already run above.
        getBinding().allowButton.setOnClickListener(new PermissionsClickListener(this, 0));
    }

    public final void dismissPermissionPrompt() {
        ((ActivationViewModel) this.viewModel$delegate.getValue()).sendEvent(Dismiss.INSTANCE);
        // The view model receives Dismiss before the navigation call is made.
        B.f_2.s(2131361848, getNavController(), 2131361888);
    }

    @Override
    public final boolean isLockEnabled() {
        // Returns false, so this screen is not locked.
        return false;
    }
}
