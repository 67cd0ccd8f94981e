package no.ixmevex.mobile.mimebex.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import com.google.android.material.tabs.TabLayoutMediator;

import app.biometric.BiometricCallback;
import app.biometric.BiometricErrorCode;
import app.home.GetNewCodeRequest;
import app.home.HomeViewModel;
import app.home.NewCodeWithBiometry;
import app.home.listeners.HomeBindingFactory;
import app.home.listeners.HomeCodeClickListener;
import app.home.listeners.HomeCodeResumedJob;
import app.home.listeners.HomeCodeStartedJob;
import app.home.listeners.HomeCodeSupplier;
import app.home.listeners.HomeTipAdapter;
import app.homecode.DispatchLambda;
import auth.Code;
import databinding.HomeCodeBinding;
import no.ixmevex.mobile.mimebex.R;

/**
 * Code tab of the home screen: the new-code button (PIN or biometry), the code with its m:ss
 * countdown and copy on tap, the offline banner and the tips pager. DispatchLambda renders the
 * home state onto it, EffectHandler (kind 6) shows the PIN dialog or the biometric prompt, and
 * ResumedShortcutCollector asks for a code on open or from the shortcut.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class HomeCodeFragment extends DateFormats implements BiometricCallback {
    public static final KProperty<?>[] bindingDelegates = new KProperty<?>[0];
    public static final KProperty<?>[] delegatedProperties = bindingDelegates;
    /** Minutes and seconds of a code's remaining time. */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.ROOT);

    /** The last code rendered; its value is what the copy action puts on the clipboard. */
    public Code accountState = Code.EMPTY;
    /** The offline flag last applied to the banner. */
    public boolean pendingFlag;
    /** The countdown of the code on screen. */
    public Job refreshJob;

    /** The clipboard the code is copied to. */
    public final Lazy secondaryViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeCodeSupplier(this, 0));
    /** The colour of the countdown prefix above 30 seconds and at 30 seconds or less. */
    public final Lazy<Integer> homeAccentPrimaryColor = (Lazy<Integer>) (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeCodeSupplier(this, 4));
    public final Lazy<Integer> homeAccentTertiaryColor = (Lazy<Integer>) (Lazy) LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeCodeSupplier(this, 5));
    /** The home view model, shared with the other tabs through the home navigation graph. */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new app.ui.ViewModelInitializer(this, new HomeCodeSupplier(this, 1), 7));

    private HomeCodeBinding viewBinding;

    public HomeCodeFragment() {
        super(R.layout.fragment_home_code);
    }

    public final HomeCodeBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (HomeCodeBinding) HomeBindingFactory.codeBinder.n(this);
        }
        return viewBinding;
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public final HomeViewModel viewModel() {
        return getViewModel();
    }

    /** The secondary action: asks for a new code with the PIN instead of biometry. */
    public final void onActionClicked() {
        getViewModel().dispatch(new GetNewCodeRequest(false));
    }

    /** The biometric prompt succeeded: a new code with the biometry token. */
    @Override
    public final void onSuccess() {
        getViewModel().dispatch(NewCodeWithBiometry.INSTANCE);
    }

    /** The prompt's negative button asks for the PIN instead; a cancel does nothing. */
    @Override
    public final void onError(BiometricErrorCode errorCode) {
        if (errorCode == BiometricErrorCode.NEGATIVE_BUTTON) {
            onActionClicked();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeTipAdapter tipAdapter = new HomeTipAdapter(this);
        getBinding().vpFragmentHomeCodeTips.setAdapter(tipAdapter);
        new TabLayoutMediator(getBinding().tlFragmentHomeCodeTips, getBinding().vpFragmentHomeCodeTips,
                (tab, position) -> { }).attach();
        getBinding().offlineBanner.rootView.setVisibility(View.GONE);
        getBinding().btnFragmentHomeCodeCreate.setOnClickListener(new HomeCodeClickListener(this, 2));
        getBinding().tvFragmentHomeCodeValue.setOnClickListener(new HomeCodeClickListener(this, 1));
        getViewModel().state.observe(getViewLifecycleOwner(),
                value -> new DispatchLambda(this, 9, tipAdapter).invoke(value));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCodeStartedJob(this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCodeResumedJob(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown runs on the activity's scope: it stops with the view, and the next view
        // renders the code and the banner afresh.
        if (refreshJob != null) {
            refreshJob.cancel(null);
            refreshJob = null;
        }
        accountState = Code.EMPTY;
        pendingFlag = false;
        viewBinding = null;
    }
}
