/*
 * Renders the settings screen: notification prompt, dark-theme choice, tips, code on open,
 * biometry, lock code, PIN change and about. The switch states and night mode are read from the
 * SettingsStore behind getUserSession. onViewCreated sets texts and padding, attaches an indexed
 * click listener to each row and observes the view model's state. onResume re-reads the switches
 * and notification state, then dispatches RefreshPinStatus. A settings change listener is
 * registered in onStart and removed in onStop. As a BiometricCallback, the fragment only logs an
 * error, while a success dispatches ShowAppRatePrompt and deletes the biometric key.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.home;

import app.biometric.BiometricCallback;
import app.biometric.BiometricErrorCode;
import app.biometric.NotificationController;
import app.biometric.OwnerBoundLazy;
import app.ui.SettingsKeyListener;
import app.ui.ViewModelInitializer;
import databinding.HomeSettingsBinding;
import navigation.Messages;
import app.lockcode.BiometricKeyHelper;
import app.home.listeners.HomeBindingFactory;
import app.home.listeners.HomeSettingsClickListener;
import app.home.listeners.HomeSettingsCollector;
import app.home.listeners.HomeSettingsDarkThemeLambda;
import app.home.listeners.HomeSettingsStateLambda;
import logging.Logger2;
import app.preferences2.SettingsStore;
import app.logging.LogFormatter;
import app.home.HomeViewModel;
import app.home.RefreshPinStatus;
import app.home.ShowAppRatePrompt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.reflect.KProperty;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import no.ixmevex.mobile.mimebex.R;

/**
 * Settings, with which the user interacts.
 */
public final class HomeSettingsFragment extends DateFormats implements BiometricCallback {

    public final Lazy viewModelLazy;
    /** The tabs' NavController (the home graph's), which the settings rows navigate with. */
    public final Lazy navControllerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> androidx.navigation.fragment.NavHostFragment.findNavController(this));
    /** While set, the state render keeps the progress bar hidden. */
    public boolean isFirstLaunch;
    /**
     * Because it is added on every start and removed on every stop, the store can call it only
     * while the fragment is started.
     */
    public final SettingsKeyListener settingsChangeListener;
    // Pairs of (label index, night mode)
    public final List<Pair<Integer, Integer>> displayOptions;
    public final Lazy displayOptionLabelsLazy;
    public final OwnerBoundLazy bindingDelegate;
    public static final KProperty<?>[] bindingDelegates = {
            new A5.p_2(HomeSettingsFragment.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/FragmentHomeSettingsBinding;")
    };

    public HomeSettingsFragment() {
        super(R.layout.fragment_home_settings);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new HomeSettingsDarkThemeLambda(this, 0), 10));
        this.settingsChangeListener = new SettingsKeyListener(1, this);
        // Each pair is (label index, stored night mode). On API 28 and below the middle option
        // stores 3; on newer releases it stores -1. The first and third options are the same on
        // both.
        this.displayOptions = Build.VERSION.SDK_INT <= 28
                ? w3.b_2.k(new Pair[]{
                new Pair<>(0, 2),
                new Pair<>(1, 3),
                new Pair<>(2, 1)
        })
                : w3.b_2.k(new Pair[]{
                new Pair<>(0, 2),
                new Pair<>(1, -1),
                new Pair<>(2, 1)
        });
        // Read in onViewCreated, where an empty list hides the whole dark-theme row and skips the
        // night-mode matching.
        this.displayOptionLabelsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeSettingsDarkThemeLambda(this, 1));
        this.bindingDelegate = LogFormatter.viewBinding(this, HomeBindingFactory.settingsBinder);
    }

    public final HomeSettingsBinding getBinding() {
        OwnerBoundLazy lazy = this.bindingDelegate;
        KProperty<?> prop = bindingDelegates[0];
        return (HomeSettingsBinding) lazy.getValue(this, prop);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeats what the end of onViewCreated sets, so changes made while the fragment was not
        // resumed show up. The notification row is hidden once notifications are enabled, and each
        // switch is re-read from the store.
        View notificationsContainer = getBinding().clFragmentHomeSettingsNotifications;

        notificationsContainer.setVisibility(
                ((NotificationController) getPinRepository()).areNotificationsEnabled() ? View.GONE : View.VISIBLE
        );

        getBinding().showTipsSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsShowTips());
        getBinding().codeOnOpenSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsGetCodeOnStart());
        getBinding().lockCodeSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsUseLockCode());

        getViewModel().dispatch(RefreshPinStatus.INSTANCE);
    }

    @Override
    public final void onStart() {
        // Added after super.onStart and removed after super.onStop, so each registration pairs
        // with exactly one removal.
        super.onStart();
        ((SettingsStore) getUserSession()).addChangeListener(this.settingsChangeListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((SettingsStore) getUserSession()).removeChangeListener(this.settingsChangeListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only tablets get extra padding. Portrait uses dp_24 horizontally and dp_40 vertically,
        // and landscape swaps the two. getDimension returns pixels as a float, which the cast
        // truncates.
        if (Messages.isTablet(requireActivity())) {
            if (requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                View contentLayout = getBinding().content;
                contentLayout.setPadding(
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_24),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_40),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_24),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_40)
                );
            } else {
                View contentLayout = getBinding().content;
                contentLayout.setPadding(
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_40),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_24),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_40),
                        (int) contentLayout.getResources().getDimension(R.dimen.dp_24)
                );
            }
        }

        getBinding().notificationsTitle.setText(getFirebaseString("home_settings_notifications_item"));
        getBinding().notificationsDetails.setText(getFirebaseString("home_settings_notifications_details"));
        // Each row gets a HomeSettingsClickListener with its own index, from 0 to 10 across this
        // method. Rows with a switch give the title or container and the switch separate indices:
        // 3/4, 5/6 and 8/9.
        getBinding().notificationsTitle.setOnClickListener(new HomeSettingsClickListener(this, 0));

        getBinding().displayOptionsTitle.setText(getFirebaseString("home_settings_displayOptions_title"));
        // With no labels there is nothing to choose from, so the row is hidden and no lookup of
        // the stored mode takes place.
        if (((List<?>) displayOptionLabelsLazy.getValue()).isEmpty()) {
            getBinding().darkThemeContainer.setVisibility(View.GONE);
        } else {
            TextView darkThemeTitleView = getBinding().darkThemeTitle;
            String darkThemeTitle = getFirebaseString("android_home_settings_displayOptions_dark_theme_title");
            darkThemeTitleView.setText(darkThemeTitle);

            List<Pair<Integer, Integer>> options = displayOptions;
            Iterator<Pair<Integer, Integer>> iterator = options.iterator();
            Pair<Integer, Integer> match = null;
            // Linear search for the first pair whose second value equals the stored night mode.
            // For example, a stored -1 on API 29 or newer matches (1, -1), which selects label
            // index 1.
            while (iterator.hasNext()) {
                Pair<Integer, Integer> item = iterator.next();
                if (((Number) item.getSecond()).intValue() == ((SettingsStore) getUserSession()).getSettingsNightMode()) {
                    match = item;
                    break;
                }
            }

            // A stored mode that no pair carries, such as 3 on a device above API 28, throws here
            // and aborts onViewCreated.
            if (match == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            int selectedIndex = ((Number) match.getFirst()).intValue();
            List<String> labels = (List<String>) displayOptionLabelsLazy.getValue();
            // labels must hold an entry for each first value in displayOptions, 0 to 2, or get
            // throws.
            getBinding().darkThemeValue.setText(labels.get(selectedIndex));

            getBinding().darkThemeContainer.setOnClickListener(new HomeSettingsClickListener(this, 2));
        }

        getBinding().showTipsTitle.setText(getFirebaseString("home_settings_displayOptions_showTips"));
        getBinding().showTipsTitle.setOnClickListener(new HomeSettingsClickListener(this, 3));
        getBinding().showTipsSwitch.setOnClickListener(new HomeSettingsClickListener(this, 4));

        getBinding().securityTitle.setText(getFirebaseString("home_settings_security_title"));
        getBinding().codeOnOpenTitle.setText(getFirebaseString("home_settings_security_code_on_open_item"));
        getBinding().codeOnOpenDetails.setText(getFirebaseString("home_settings_security_code_on_open_details"));
        getBinding().codeOnOpenContainer.setOnClickListener(new HomeSettingsClickListener(this, 5));
        getBinding().codeOnOpenSwitch.setOnClickListener(new HomeSettingsClickListener(this, 6));

        getBinding().fingerprintTitle.setText(getFirebaseString("home_settings_security_fingerprint_item"));
        getBinding().fingerprintDetails.setText(getFirebaseString("home_settings_security_fingerprint_item_details"));
        getBinding().clAllowBiometry.setOnClickListener(new HomeSettingsClickListener(this, 7));

        getBinding().lockCodeItem.setText(getFirebaseString("home_settings_security_lock_code_item"));
        getBinding().lockCodeItem.setOnClickListener(new HomeSettingsClickListener(this, 8));
        getBinding().lockCodeSwitch.setOnClickListener(new HomeSettingsClickListener(this, 9));

        getBinding().changePinItem.setText(getFirebaseString("home_settings_security_change_pin_item"));
        getBinding().changePinItem.setOnClickListener(new HomeSettingsClickListener(this, 10));

        getBinding().supportTitle.setText(getFirebaseString("home_settings_support_title"));
        getBinding().aboutItem.setText(getFirebaseString("home_settings_support_about_item"));
        getBinding().aboutItem.setOnClickListener(new HomeSettingsClickListener(this, 1));

        // Observed with the view lifecycle owner, so the observer goes away with the view.
        LiveData effects = getViewModel().state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        HomeSettingsStateLambda lambda = new HomeSettingsStateLambda(this, 0);
        effects.observe(viewLifecycleOwner, new n0.k_2(9, lambda));
        N3.G_2.W(
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                null,
                null,
                new HomeSettingsCollector(this, null),
                3
        );

        // Sets the same visibility and switch states that onResume refreshes, so the view holds
        // the stored values as soon as it is created.
        View notificationsContainer = getBinding().clFragmentHomeSettingsNotifications;

        notificationsContainer.setVisibility(
                (!((NotificationController) getPinRepository()).areNotificationsEnabled()) ? View.VISIBLE : View.GONE
        );

        getBinding().showTipsSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsShowTips());
        getBinding().codeOnOpenSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsGetCodeOnStart());
        getBinding().lockCodeSwitch.setChecked(((SettingsStore) getUserSession()).isSettingsUseLockCode());
    }

    @Override
    public final void onError(BiometricErrorCode reason) {
        // Only logged, under the name onAuthenticationCancelled, with the reason's toString
        // appended. No state changes.
        String propertyValue = "reason: " + reason;
        Logger2.log(LogFormatter.format(this, "onAuthenticationCancelled", propertyValue));
    }

    @Override
    public final void onSuccess() {
        Logger2.log(LogFormatter.format(this, "onAuthenticationSuccessful", "Invoked"));
        // The rate prompt event is dispatched before the biometric key is deleted.
        ShowAppRatePrompt event = ShowAppRatePrompt.INSTANCE;
        getViewModel().dispatch(event);
        BiometricKeyHelper.deleteBiometricKey();
    }
}
