/*
 * Sets the title and back button, then starts LoadLibrariesJob in the view lifecycle's coroutine
 * scope to fill the list. Because the scope belongs to the view, the load is cancelled when the
 * view is destroyed and starts again for a new view.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.focus.PinBaseFragment;
import app.settings.ui.LoadLibrariesJob;
import app.ui.ViewClickListener;
import no.ixmevex.mobile.mimebex.R;
import no.ixmevex.mobile.mimebex.databinding.FragmentSettingsLibrariesBinding;

/** Lists the open-source libraries the app uses, each expanding to its licence text. */
public final class SettingsLibrariesFragment extends PinBaseFragment {
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[0];

    private FragmentSettingsLibrariesBinding viewBinding;

    public SettingsLibrariesFragment() {
        super(R.layout.fragment_settings_libraries);
    }

    /**
     * Binds to requireView, so it must not be called before the view exists or after
     * onDestroyView.
     */
    public final FragmentSettingsLibrariesBinding getBinding() {
        if (viewBinding == null) {
            viewBinding = FragmentSettingsLibrariesBinding.bind(requireView());
        }
        return viewBinding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().tvTitle.setText(getFirebaseString("settings_about_libraries"));
        getBinding().btnBack.setOnClickListener(new ViewClickListener(8, this));
        getBinding().btnBack.setContentDescription(getFirebaseString("accessibility_back"));
        // Launched after the title and back button are set, on the view lifecycle's scope rather
        // than the fragment's.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLibrariesJob(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the next view binds afresh.
        viewBinding = null;
    }
}
