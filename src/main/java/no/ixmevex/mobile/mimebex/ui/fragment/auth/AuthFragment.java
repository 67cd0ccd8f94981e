package no.ixmevex.mobile.mimebex.ui.fragment.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.biometric.BiometricCallback;
import app.biometric.BiometricErrorCode;
import app.focus.BiometricBaseFragment;
import app.ui.effect.EffectHandler;
import app.viewmodel.ViewModelEffect;

import auth.AuthRequest;
import auth.Status;
import auth.handlers.AuthStateHandler;
import auth.handlers.AuthViewBinder;
import auth.viewmodel.ApproveRequest;

import binding.PinCode;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;

import R6.AuthViewModel;
import R6.BottomSheetInfoFragment;

/**
 * The login-request screen inside AuthActivity: shows the merchant, the reference code, the time
 * of the request and how long it stays open, and lets the user deny it or approve it with the
 * biometric prompt or the PIN. It shares AuthActivity's view model, which the notification's
 * actions also feed; AuthStateHandler renders the state, EffectHandler(5) shows the prompts.
 */
public final class AuthFragment extends BiometricBaseFragment implements BiometricCallback {
    /** Property references of the view-binding delegate (the binding is built by AuthViewBinder). */
    public static final kotlin.reflect.KProperty<?>[] bindingDelegates = new kotlin.reflect.KProperty<?>[0];

    /** Formats the time the request was made, e.g. "16.12.2026 21:40". */
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.ROOT);

    /** The request on screen; EMPTY until the first state with a request arrives. */
    public AuthRequest challenge = AuthRequest.EMPTY;
    /** Set by the deny action of the PIN dialog, so that the DENIED update returns to MainActivity. */
    public boolean pendingFlag;

    private PinCode binding;
    private final Handler countdownHandler = new Handler(Looper.getMainLooper());
    private final Runnable countdownTick = this::updateCountdown;

    public AuthFragment() {
        super(R.layout.fragment_auth);
    }

    public final PinCode getBinding5() {
        if (binding == null) {
            binding = (PinCode) AuthViewBinder.INSTANCE.n(this);
        }
        return binding;
    }

    /** AuthActivity's view model, shared with the activity that forwards the notification's actions. */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) ((AuthActivity) requireActivity()).actionViewModel.getValue();
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = null;
        PinCode b = getBinding5();
        b.titleText.setText(getFirebaseString("auth_title"));
        b.referenceLabelText.setText(getFirebaseString("auth_reference"));
        b.denyButton.setText(getFirebaseString("auth_button_deny"));
        b.approveButton.setText(getFirebaseString("auth_button_approve"));
        // Listeners are bound by AuthStateHandler once the first request arrives.
        challenge = AuthRequest.EMPTY;
        AuthViewModel viewModel = getViewModel();
        final AuthStateHandler stateHandler = new AuthStateHandler(this, 1);
        viewModel.state.observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                stateHandler.n(state);
            }
        });
        final EffectHandler effectHandler = new EffectHandler(5, this);
        LiveData<Object> effects = FlowLiveDataConversions.asLiveData(viewModel.effects());
        effects.observe(getViewLifecycleOwner(), effect -> {
            if (effect instanceof ViewModelEffect) {
                effectHandler.handleEffect((ViewModelEffect) effect);
            }
        });
    }

    @Override
    public void onDestroyView() {
        countdownHandler.removeCallbacks(countdownTick);
        dismissPinDialog();
        binding = null;
        super.onDestroyView();
    }

    /** Shows, once a second, how long the pending request stays open. */
    public final void startExpirationCountdown() {
        countdownHandler.removeCallbacks(countdownTick);
        updateCountdown();
    }

    private void updateCountdown() {
        if (binding == null) {
            return;
        }
        AuthRequest request = challenge;
        if (request.expireTime == null || !Status.PENDING.equals(request.status)) {
            binding.timerText.setText("");
            return;
        }
        long seconds = Math.max(0L, Duration.between(ZonedDateTime.now(), request.expireTime).getSeconds());
        binding.timerText.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
        if (seconds > 0) {
            countdownHandler.postDelayed(countdownTick, 1000L);
        }
    }

    /** The biometric prompt succeeded: approve the request on screen with the biometry token. */
    @Override
    public final void onSuccess() {
        getViewModel().dispatch(new BottomSheetInfoFragment(challenge.requestId));
    }

    /**
     * The biometric prompt ended without success. The negative button ("enter PIN") asks for the
     * PIN instead; a cancel or an error leaves the request open on screen.
     */
    @Override
    public final void onError(BiometricErrorCode errorCode) {
        if (errorCode == BiometricErrorCode.NEGATIVE_BUTTON) {
            getViewModel().dispatch(new ApproveRequest(false));
        }
    }
}
