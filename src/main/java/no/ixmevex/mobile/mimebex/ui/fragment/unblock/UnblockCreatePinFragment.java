/*
 * Screen for choosing a new PIN, with a first and a second entry. setMode stores the current
 * PinEntryStep, clears the PIN input, resets the title and the hidden error, and sets the input
 * title, announcement and content description for the first or the second entry. onViewCreated
 * starts in ENTER_NEW_PIN, attaches the PIN listener, observes the UnblockViewModel state and
 * dispatches SetupPinStep. Resume refocuses the PIN input through a coroutine, view teardown hides
 * the keyboard, and onCreate adds a back-press callback.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.unblock;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.OwnerBoundLazy;

import app.ui.ViewClickListener;
import app.ui.ViewModelInitializer;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;

import app.activation.FragmentPinCallback;
import app.activation.BackPressCallback;

import app.runtime.KotlinSupport;

import app.unblock.ui.UnblockBindingFactory;
import app.unblock.ui.PinEntryStep;
import app.unblock.ui.ResumedFocusPinInput;
import app.unblock.ui.PinCreateIconProvider;
import app.unblock.ui.PinCreateStateObserver;

import app.logging.LogFormatter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.LifecycleOwner;

import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lifecycle.LifecycleScopes;

import app.lazy.LazyFactory;

import pin.flow.UnblockViewModel;
import pin.flow.SetupPinStep;

import app.observe.ObserverWrapper;

import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockCreatePinBinding;

public final class UnblockCreatePinFragment extends PinBaseFragment {

    public static final KProperty[] bindingProperties;

    public final Lazy unblockNavController;
    public final Lazy pinViewModel;

    /**
     * Current PinEntryStep; it is UNDEFINED until setMode first runs, and in this file only
     * setMode writes it.
     */
    public PinEntryStep mode;
    /**
     * The pending focus coroutine from the latest onResume; it is null until the first resume.
     */
    private Job focusJob;

    public final OwnerBoundLazy bindingDelegate;

    static {
        PropertyRef property = new PropertyRef(
            UnblockCreatePinFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentUnblockCreatePinBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
    }

    public UnblockCreatePinFragment() {
        super(2131558488);

        // Both lazies use NONE, so each must be first read from one thread; the view model
        // provider gets selector 1 and the navigation lazy selector 0.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.unblockNavController = LazyFactory.create(lazyMode, new PinCreateIconProvider(this, 0));

        PinCreateIconProvider lookup = new PinCreateIconProvider(this, 1);
        this.pinViewModel = LazyFactory.create(lazyMode, new ViewModelInitializer(this, lookup, 17));

        this.mode = PinEntryStep.UNDEFINED;

        this.bindingDelegate = LogFormatter.viewBinding(this, UnblockBindingFactory.pinBinder);
    }

    public final FragmentUnblockCreatePinBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentUnblockCreatePinBinding) this.bindingDelegate.getValue(this, property);
    }

    /**
     * The field is stored before the views are touched, so a step that makes the switch throw is
     * still left in mode, with the input already cleared and the error hidden.
     */
    public final void setMode(PinEntryStep step) {
        this.mode = step;
        // Clearing the input on every mode change means the second entry starts empty instead of
        // showing the first PIN.
        this.getBinding().pinFragmentUnblockCreatePin.setText("");
        this.getBinding().tvTitle.setText(
            this.getFirebaseString("unblock_create_pin_title")
        );
        this.getBinding().tvError.setText(
            this.getFirebaseString("unblock_create_pin_input_error")
        );
        this.getBinding().tvError.setVisibility(8);

        String inputTitle;
        // The switch is on the ordinal, so it depends on the order of the PinEntryStep constants:
        // ordinal 2 selects the second-entry title, ordinal 1 the first, and anything else throws.
        // ENTER_NEW_PIN, passed in onViewCreated, therefore has to sit at ordinal 1 or 2.
        switch (step.ordinal()) {
            case 2:
                inputTitle = this.getFirebaseString("unblock_create_pin_input_title_second");
                this.getBinding().tvInputTitle.setText(inputTitle);
                // Announcing the input title tells screen reader users which of the two entries is
                // now expected.
                this.getBinding().tvInputTitle.announceForAccessibility(inputTitle);
                this.getBinding().pinFragmentUnblockCreatePin.setContentDescription(inputTitle);
                break;
            case 1:
                inputTitle = this.getFirebaseString("unblock_create_pin_input_title_first");
                this.getBinding().tvInputTitle.setText(inputTitle);
                this.getBinding().tvInputTitle.announceForAccessibility(inputTitle);
                this.getBinding().pinFragmentUnblockCreatePin.setContentDescription(inputTitle);
                break;
            default:
                throw new IllegalStateException("FragmentMode: " + step);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        this.getBinding().btnClose.setOnClickListener(new ViewClickListener(10, this));

        this.getBinding().btnClose.setContentDescription(
            this.getFirebaseString("accessibility_close")
        );

        // The mode is set before the PIN listener and the observer are attached, so the titles and
        // the empty input exist before any PIN event or state can arrive.
        this.setMode(PinEntryStep.ENTER_NEW_PIN);

        // Configure listeners
        this.getBinding().pinFragmentUnblockCreatePin.setPinListener(new FragmentPinCallback(this, 4));

        // Hookup view model to observe updated view state
        LiveData state = this.getPinViewModel().state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        PinCreateStateObserver observer = new PinCreateStateObserver(this, 1);
        state.observe(owner, new ObserverWrapper(16, observer));
        // Configure step
        this.getPinViewModel().dispatch(SetupPinStep.INSTANCE);
    }

    @Override
    public final void onDestroyView() {
        this.hideKeyboard();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resume focus
        MimeBexPinInput pinInput = this.getBinding().pinFragmentUnblockCreatePin;
        KotlinSupport.checkValueNotNull("pinFragmentUnblockCreatePin", pinInput);
        // Focus is restored in a coroutine on the view lifecycle scope, so it is cancelled if the
        // view is destroyed first. Each call replaces the previous one.
        if (this.focusJob != null) {
            this.focusJob.cancel((CancellationException) null);
        }
        this.focusJob = KotlinSupport.launchCoroutine(
            LifecycleScopes.scopeOf(this.getViewLifecycleOwner()),
            null,
            null,
            new ResumedFocusPinInput(pinInput, null, this),
            3
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle back press.
        FragmentActivity activity = this.requireActivity();
        // Bound to the fragment's lifecycle, so the callback is active only while the fragment is
        // started and is dropped when the fragment is destroyed.
        BackPressCallback callback = new BackPressCallback(3);
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public final UnblockViewModel getPinViewModel() {
        // Each call returns the one view model the lazy built on first use.
        return (UnblockViewModel) this.pinViewModel.getValue();
    }
}
