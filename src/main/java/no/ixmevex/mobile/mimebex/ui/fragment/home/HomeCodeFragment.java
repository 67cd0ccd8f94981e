package no.ixmevex.mobile.mimebex.ui.fragment.home;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.biometric.BiometricPromptManager;
import app.focus.PinBaseFragment;
import app.home.GetNewCodeRequest;
import app.home.HomeViewModel;
import app.home.ScreenState;
import app.home.listeners.HomeBindingFactory;
import app.home.listeners.HomeCodeClickListener;
import app.home.listeners.HomeCodeResumedJob;
import auth.AppState;
import databinding.HomeCodeBinding;
import no.ixmevex.mobile.mimebex.R;

/**
 * Code tab of the home screen: the current one-time code with its countdown, copy on tap, and
 * the button that asks for a new code with biometry or PIN (HomeCodeClickListener kind 2).
 */
public final class HomeCodeFragment extends PinBaseFragment {
    public static final KProperty<?>[] bindingDelegates = new KProperty<?>[0];
    public static final KProperty<?>[] delegatedProperties = bindingDelegates;
    /** Minutes and seconds of a code's remaining time. */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.ROOT);

    /** The code on screen; its text is what the copy action puts on the clipboard. */
    public static final class ShownCode {
        public final String code;

        public ShownCode(String code) {
            this.code = code;
        }
    }

    public ShownCode accountState = new ShownCode("");

    public final Lazy<NavController> navController = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> NavHostFragment.findNavController(this));
    /** The clipboard the code is copied to. */
    public final Lazy<ClipboardManager> secondaryViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> requireContext().getSystemService(ClipboardManager.class));
    public final Lazy<BiometricPromptManager> biometricsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> AndroidKoinScopeExtKt.getKoinScope(this).get(
                    JvmClassMappingKt.getKotlinClass(BiometricPromptManager.class), null, null));
    /** The home view model, shared with the other tabs through the home navigation graph. */
    public final Lazy<HomeViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (HomeViewModel) new app.ui.ViewModelInitializer(this, () -> homeGraphEntry(), 7).invoke());

    private HomeCodeBinding viewBinding;

    public HomeCodeFragment() {
        super(R.layout.fragment_home_code);
    }

    private Object homeGraphEntry() {
        NavController controller = navController.getValue();
        return controller.getBackStackEntry(controller.getGraph().getId());
    }

    public final HomeCodeBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = (HomeCodeBinding) HomeBindingFactory.codeBinder.n(this);
        }
        return viewBinding;
    }

    public final HomeViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public final BiometricPromptManager getBiometricHelper() {
        return biometricsLazy.getValue();
    }

    public final BiometricPromptManager getBiometrics() {
        return getBiometricHelper();
    }

    /** The secondary action: asks for a new code with the PIN instead of biometry. */
    public final void onActionClicked() {
        getViewModel().dispatch(new GetNewCodeRequest(false));
    }

    /** Shows the code of the home state. */
    public final void render(ScreenState state) {
        AppState appState = state.appState;
        String code = appState.code.value;
        accountState = new ShownCode(code);
        getBinding().codeText.setText(code);
        getBinding().codeText.setContentDescription(code);
        getBinding().newCodeButton.setEnabled(state.workInProgressCounter == 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().newCodeButton.setText(getFirebaseString("home_code_button_new_code"));
        getBinding().newCodeButton.setOnClickListener(new HomeCodeClickListener(this, 2));
        getBinding().codeText.setOnClickListener(new HomeCodeClickListener(this, 1));
        LiveData<Object> states = (LiveData<Object>) (LiveData<?>) getViewModel().effects;
        states.observe(getViewLifecycleOwner(), value -> {
            if (value instanceof ScreenState) {
                render((ScreenState) value);
            }
        });
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeCodeResumedJob(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }
}
