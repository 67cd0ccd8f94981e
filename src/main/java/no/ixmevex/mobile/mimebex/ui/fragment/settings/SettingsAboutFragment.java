/*
 * Builds the screen's texts with getFirebaseString, wires the back, libraries and reset buttons,
 * then observes the SettingsAboutViewModel state with render. Each state updates the progress bar,
 * the app id, its accessibility text and the copy handler. A reset runs in two steps: the confirm
 * dialog dispatches ResetPinAction, and a later state with resetAppNow set logs the event and
 * restarts the app. The binding lives only as long as the view.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;

import app.focus.PinBaseFragment;
import app.pin.AppState;
import app.pin.ResetPinAction;
import app.pin.SettingsAboutViewModel;
import app.ui.ViewModelInitializer;
import navigation.Messages;
import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsAboutBinding;

/**
 * About: the app's id (tap to copy), the version, the open-source libraries and resetting the
 * app. After a reset the notifications are cleared and the app starts again from the beginning.
 */
public final class SettingsAboutFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    /**
     * Made by ViewModelInitializer kind 12 with this fragment as owner; the lazy is unsynchronised
     * (NONE), so it is read only from the main thread, as the view callbacks here do.
     */
    public final Lazy<SettingsAboutViewModel> viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> (SettingsAboutViewModel) new ViewModelInitializer(this, () -> this, 12).invoke());

    public final Lazy<ClipboardManager> dataViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> requireContext().getSystemService(ClipboardManager.class));

    private FragmentSettingsAboutBinding viewBinding;

    public SettingsAboutFragment() {
        super(R.layout.fragment_settings_about);
    }

    /**
     * requireView throws IllegalStateException when there is no view, so this works only between
     * onViewCreated and onDestroyView.
     */
    public final FragmentSettingsAboutBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = FragmentSettingsAboutBinding.bind(requireView());
        }
        return viewBinding;
    }

    public final FragmentSettingsAboutBinding binding() {
        return getBinding();
    }

    public final SettingsAboutViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    /** Renders the view model's state. */
    public final void render(AppState state) {
        // For example, two requests pending gives a counter of 2 and shows the bar; at 0 it is
        // hidden.
        showProgressBar(state.workInProgressCounter > 0);
        String appId = state.appId;
        getBinding().appIdView.setText(appId);
        // Label and id are joined with a space so a screen reader reads both together.
        getBinding().appIdContainer.setContentDescription(getFirebaseString("settings_about_app_id") + " " + appId);
        // The listener captures this state's id; each render replaces it, so a tap always copies
        // the latest id.
        getBinding().appIdView.setOnClickListener(v -> copyAppId(appId));
        // resetAppNow wins over an error: the return skips error handling once the app is being
        // restarted.
        if (state.resetAppNow) {
            getAnalytics().logEvent("bp_app_reset", null);
            restartApp();
            return;
        }
        if (state.error != null) {
            handleError(state.error, null, null);
        }
    }

    private void copyAppId(String appId) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the localised app-id title; the toast confirms the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText(getFirebaseString("settings_about_app_id"), appId));
        Toast.makeText(requireContext(), getFirebaseString("settings_about_app_id_copied"), Toast.LENGTH_SHORT).show();
    }

    /** Clears the notifications and resets the app (see {@link Messages#resetApp}). */
    private void restartApp() {
        FragmentActivity activity = requireActivity();
        // Notifications are cancelled before the reset so none are left over from before it.
        NotificationManagerCompat.from(activity).cancelAll();
        Messages.resetApp(activity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvTitle.setText(getFirebaseString("settings_about_title"));
        getBinding().tvAppIdLabel.setText(getFirebaseString("settings_about_app_id"));
        getBinding().btnBack.setContentDescription(getFirebaseString("accessibility_back"));
        getBinding().btnBack.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        String version;
        // If the version lookup throws, the version text is left empty instead of failing the
        // screen.
        try {
            version = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        getBinding().tvVersion.setText(version);
        getBinding().btnLibraries.setText(getFirebaseString("settings_about_libraries"));
        getBinding().btnLibraries.setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(R.id.settingsLibrariesFragment));
        getBinding().btnResetApp.setText(getFirebaseString("settings_about_reset_app"));
        // The reset is dispatched only from the positive button; the negative button has no
        // listener, so it only dismisses the dialog.
        getBinding().btnResetApp.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(getFirebaseString("settings_about_reset_app"))
                .setMessage(getFirebaseString("settings_about_reset_app_message"))
                .setPositiveButton(getFirebaseString("settings_about_reset_app"),
                        (dialog, which) -> getViewModel().dispatch(ResetPinAction.INSTANCE))
                .setNegativeButton(getFirebaseString("cancel"), null)
                .show());
        LiveData<Object> state = (LiveData<Object>) getViewModel().state;
        // Bound to the view's lifecycle, so the observer is removed with the view and added again
        // for each new one.
        state.observe(getViewLifecycleOwner(), value -> render((AppState) value));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the next view binds afresh through getBinding.
        viewBinding = null;
    }
}
