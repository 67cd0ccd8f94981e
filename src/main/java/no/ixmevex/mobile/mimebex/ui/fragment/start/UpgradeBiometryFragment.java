/*
 * Offers to turn on biometric unlock. On view creation it fills and announces the texts, wires the
 * enable and not-now buttons, observes the UpgradeBiometryViewModel state and launches
 * upgradeBiometry as a coroutine on the view lifecycle scope. Each resume replaces the screen with
 * another destination when the biometric helper cannot authenticate. As the BiometricCallback, a
 * success stores useBiometry as true, dispatches PromptBiometry and creates the biometric key,
 * while an error is only logged. A back-press callback is added in onCreate, and isLockEnabled
 * returns false.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.start;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.BiometricCallback;
import app.biometric.BiometricErrorCode;
import app.biometric.OwnerBoundLazy;

import app.ui.KoinScopeProvider;
import app.ui.ViewModelInitializer;

import kotlin.reflect.KProperty;

import app.focus.BiometricBaseFragment;

import app.diagnostics.AppLogger;

import app.biometry.upgrade.UpgradeBiometryCoroutineKt;
import app.biometry.upgrade.UpgradeBindings;
import app.biometry.upgrade.UpgradeClickListener;
import app.biometry.upgrade.UpgradeStateObserver;

import app.runtime.KotlinSupport;

import app.startup.BiometryEnabledEvent;
import app.biometry.upgrade2.UpgradeBiometryViewModel;

import app.logging.LogFormatter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;

import app.observe.ObserverWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lazy.LazyFactory;

import app.lifecycle.LifecycleScopes;

import app.preferences2.SettingsStore;

import no.ixmevex.mobile.mimebex.databinding.FragmentUpgradeBiometryBinding;

import app.lockcode.BiometricKeyHelper;

import app.activation.BackPressCallback;

import app.navigation.NavigationHelper;

public final class UpgradeBiometryFragment extends BiometricBaseFragment
    implements BiometricCallback {

    /**
     * One property reference for getBinding, passed as entry 0 to the binding delegate on each
     * read.
     */
    public static final KProperty[] bindingProperties;

    /**
     * Built on the first getViewModel call without locking; the scope provider and the initializer
     * only run then.
     */
    public final Lazy viewModel;

    public final OwnerBoundLazy bindingDelegate;

    static {
        PropertyRef property = new PropertyRef(
            UpgradeBiometryFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentUpgradeBiometryBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
    }

    public UpgradeBiometryFragment() {
        super(2131558490);

        KoinScopeProvider scopeProvider = new KoinScopeProvider(this, 5);
        this.viewModel = LazyFactory.create(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, scopeProvider, 15));

        this.bindingDelegate = LogFormatter.viewBinding(
            this,
            UpgradeBindings.upgradeBinding
        );
    }

    public final FragmentUpgradeBiometryBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentUpgradeBiometryBinding) this.bindingDelegate.getValue(this, property);
    }

    public final UpgradeBiometryViewModel getViewModel() {
        return (UpgradeBiometryViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle back press.
        FragmentActivity activity = this.requireActivity();
        // Registered with the fragment as lifecycle owner, so the callback is enabled only while
        // the fragment is started and is removed when the fragment is destroyed. Adding it in
        // onCreate rather than onViewCreated registers it once per fragment, not once per view.
        BackPressCallback callback = new BackPressCallback(2);
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Checked on each resume, so the decision follows the device state every time the screen
        // returns to the foreground, not just on first display.
        if (!this.getBiometricHelper().canAuthenticate()) {
            NavigationHelper.replaceWith(this.getNavController(), 2131362638);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        this.getBinding().tvTitle.setText(
            this.getFirebaseString("activation_biometry_android_title")
        );
        // Announcing the title lets screen reader users hear it as soon as the view is set up,
        // before they move focus.
        this.getBinding().tvTitle.announceForAccessibility(
            this.getFirebaseString("activation_biometry_android_title")
        );
        this.getBinding().tvMessage.setText(
            this.getFirebaseString("activation_biometry_android_message")
        );
        this.getBinding().btnEnable.setText(
            this.getFirebaseString("activation_biometry_android_enable")
        );
        this.getBinding().btnNotNow.setText(
            this.getFirebaseString("activation_biometry_android_not_now")
        );
        // Both buttons share UpgradeClickListener and this fragment; the int, 0 for enable and 1
        // for not now, is the only difference between them.
        this.getBinding().btnEnable.setOnClickListener(new UpgradeClickListener(this, 0));
        this.getBinding().btnNotNow.setOnClickListener(new UpgradeClickListener(this, 1));

        // Hookup view model to observe updated view state
        LiveData state = this.getViewModel().state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        UpgradeStateObserver observer = new UpgradeStateObserver(this, 1);
        state.observe(owner, new ObserverWrapper(14, observer));
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed, and a fresh one starts on each view creation.
        KotlinSupport.launchCoroutine(
            LifecycleScopes.scopeOf(this.getViewLifecycleOwner()),
            null,
            null,
            (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> UpgradeBiometryCoroutineKt.upgradeBiometry(this, cont),
            3
        );
    }

    @Override
    public final void onError(BiometricErrorCode error) {
        // Only a warning is logged; nothing is stored or dispatched, so useBiometry keeps whatever
        // value it had.
        AppLogger.warn(LogFormatter.message(
            this,
            "onAuthenticationCancelled",
            "reason: " + error
        ));
    }

    @Override
    public final void onSuccess() {
        AppLogger.info(LogFormatter.message(
            this,
            "onAuthenticationSuccessful",
            "Invoked"
        ));
        // The flag is stored first, then the view model is told, then the key is created.
        // useBiometry is written through its delegate with properties[3] as the property key.
        SettingsStore settings = (SettingsStore) this.getSettings();
        KProperty property = SettingsStore.properties[3];
        Boolean enabled = Boolean.TRUE;
        settings.useBiometry.setValue(settings, enabled, property);
        this.getViewModel().dispatch(app.biometry.upgrade2.PromptBiometry.INSTANCE);
        BiometricKeyHelper.createBiometricKey();
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }
}
