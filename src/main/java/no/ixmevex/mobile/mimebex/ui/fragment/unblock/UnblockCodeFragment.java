/*
 * Screen where an unblock code is typed. On view creation it fills the header, input and footer
 * texts, hides the error line, wires the back, clear and continue buttons and a text watcher,
 * observes the UnblockViewModel state and then dispatches ConfirmPinStep. Each resume restarts a
 * coroutine that focuses the code field, and each view teardown hides the keyboard. The navigation
 * controller, the view model and two backgrounds are lazies built by UnblockCodeIconProvider, and
 * state starts as UnblockCode.EMPTY.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.unblock;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import app.util.PropertyRef;
import app.util.ReflectionSupport;

import app.biometric.OwnerBoundLazy;

import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;

import app.runtime.KotlinSupport;

import app.unblock.ui.UnblockBindingFactory;
import app.unblock.ui.ResumedFocusTextField;
import app.unblock.ui.UnblockCodeClickListener;
import app.unblock.ui.UnblockCodeIconProvider;

import datastore.ObserverLambda;

import app.logging.LogFormatter;

import app.text.FragmentTextWatcher;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;

import app.observe.ObserverWrapper;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lifecycle.LifecycleScopes;

import app.lazy.LazyFactory;

import auth.UnblockCode;

import pin.flow.UnblockViewModel;
import pin.flow.ConfirmPinStep;

import app.ui.ViewModelInitializer;

import no.ixmevex.mobile.mimebex.databinding.FragmentUnblockCodeBinding;

public final class UnblockCodeFragment extends PinBaseFragment {

    /**
     * One property reference for getBinding, used as entry 0 when reading the binding delegate.
     */
    public static final KProperty[] bindingProperties;

    public final Lazy unblockNavController;
    public final Lazy viewModel;
    public final Lazy errorBackground;
    public final Lazy defaultBackground;

    public UnblockCode state;
    /**
     * The pending focus coroutine from the latest onResume; it is null until the first resume.
     */
    private Job focusJob;

    public final OwnerBoundLazy bindingDelegate;

    static {
        PropertyRef property = new PropertyRef(
            UnblockCodeFragment.class,
            "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentUnblockCodeBinding;");
        ReflectionSupport.factory.getClass();
        bindingProperties = new KProperty[] { property };
    }

    public UnblockCodeFragment() {
        super(2131558487);

        // All four lazies use NONE, which skips locking, so each must be first read from a single
        // thread, as main-thread lifecycle callbacks are.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.unblockNavController = LazyFactory.create(mode, new UnblockCodeIconProvider(this, 2));

        // The view model lazy gets its own provider instance with selector 3, apart from the
        // selectors 2, 0 and 1 given to the other lazies.
        UnblockCodeIconProvider lookup = new UnblockCodeIconProvider(this, 3);
        this.viewModel = LazyFactory.create(mode, new ViewModelInitializer(this, lookup, 16));

        this.errorBackground = LazyFactory.create(mode, new UnblockCodeIconProvider(this, 0));

        this.defaultBackground = LazyFactory.create(mode, new UnblockCodeIconProvider(this, 1));

        this.state = UnblockCode.EMPTY;

        this.bindingDelegate = LogFormatter.viewBinding(this, UnblockBindingFactory.codeBinder);
    }

    public final FragmentUnblockCodeBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (FragmentUnblockCodeBinding) this.bindingDelegate.getValue(this, property);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resume focus
        AppCompatEditText textField = this.getBinding().etFragmentUnblockCode;
        KotlinSupport.checkValueNotNull(
            "etFragmentUnblockCode",
            textField
        );

        // Focus is restored in a coroutine on the view lifecycle scope, so it is cancelled if the
        // view is destroyed first. Each call replaces the previous one.
        if (this.focusJob != null) {
            // Passing null asks Job.cancel to use its default cancellation cause.
            this.focusJob.cancel((CancellationException) null);
        }
        this.focusJob = KotlinSupport.launchCoroutine(
            LifecycleScopes.scopeOf(this.getViewLifecycleOwner()),
            null,
            null,
            new ResumedFocusTextField(textField, null, this),
            3
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        //region Header
        this.getBinding().btnBack.setOnClickListener(new UnblockCodeClickListener(this, 0));

        this.getBinding().btnBack.setContentDescription(
            this.getFirebaseString("accessibility_back")
        );
        this.getBinding().tvTitle.setText(
            this.getFirebaseString("unblock_code_title")
        );
        this.getBinding().tvMessage.setText(
            this.getFirebaseString("unblock_code_message")
        );
        this.getBinding().tvHelp.setText(
            this.getFirebaseString("unblock_code_help")
        );
        //endregion Header

        //region Input
        this.getBinding().btnClear.setContentDescription(
            this.getFirebaseString("accessibility_clear")
        );
        // Each view comes with a new EditText, so the watcher is added once per view rather than
        // piling up on one field.
        this.getBinding().etFragmentUnblockCode.addTextChangedListener(new FragmentTextWatcher(3, this));
        this.getBinding().btnClear.setOnClickListener(new UnblockCodeClickListener(this, 1));
        //endregion Input

        //region Footer
        this.getBinding().tvError.setText(
            this.getFirebaseString("unblock_code_error")
        );
        // The error text is set now but hidden with 8 (View.GONE), so it takes no layout space.
        this.getBinding().tvError.setVisibility(8);
        this.getBinding().btnContinue.setText(
            this.getFirebaseString("unblock_code_button_continue")
        );
        this.getBinding().btnContinue.setOnClickListener(new UnblockCodeClickListener(this, 2));
        //endregion Footer

        // Hookup view model to observe updated view state
        Lazy lazyViewModel = this.viewModel;
        // The observer is added before ConfirmPinStep is dispatched, so the view is already
        // listening when the view model handles the step. Both reads go through the same lazy and
        // get the same view model.
        LiveData stateData = ((UnblockViewModel) lazyViewModel.getValue()).state;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(28, this);
        stateData.observe(owner, new ObserverWrapper(15, observer));
        // Configure step
        ((UnblockViewModel) lazyViewModel.getValue()).dispatch(ConfirmPinStep.INSTANCE);
    }

    @Override
    public final void onDestroyView() {
        // Hides the keyboard on every view teardown, before the base class runs its own
        // onDestroyView.
        this.hideKeyboard();
        super.onDestroyView();
    }
}
