package datastore;

import viewsupport.ViewRegistry;
import viewsupport.ViewTrees;

import android.app.NotificationChannel;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.h1_2;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import aboutstate.AboutState;
import app.activation2.Screen;
import app.activation2.State;
import navigation.ActivationBiometryFragmentDirections;
import bindings.PinDialogBinding;
import builders.Builders;
import channels.ChannelEnd;
import checks.Support;
import collections.BaseCollection;
import collections.CollectionOps;
import logging.Logger2;
import concurrency.ResumableTask;
import app.preferences2.RemoteConfigManager;
import container.DependencyContainer;
import definitions.ModuleDef;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.GeneratedDescriptor;
import descriptors.NoElements;
import descriptors.OpenKind;
import di.CommonModule;
import di.CoreModule;
import di.FeatureModule;
import di.GatewayModule;
import com.afollestad.materialdialogs.MaterialDialog;
import diskcache.DiskCache;
import formatting.LogFormatter;
import formatting.TypeDescriptors;
import fragmentbase.BaseFragment;
import app.focus.FocusOnResumeJob;
import app.focus.PinBaseFragment;
import fragments.PinDialogFragment;
import functions.Transformer;
import app.biometric.ActionClickListener;
import app.biometric.BiometricPromptManager;
import app.biometric.KoinLogger;
import app.biometric.NotificationController;
import helpers.ToastHelper;
import helpers.ToastStyle;
import app.biometric.WearDataSender;
import app.home.RequestNewCodeWithPin;
import koinlogging.LevelLogger;
import koinsetup.AppSetup;
import lifecycle.LifecycleScopes;
import lists.Collections2;
import locking.SuspendLock;
import locking.SuspendLockImpl;
import app.viewmodel.lockcode.LockCodeState;
import auth.Pin;
import auth.PinStatus;
import auth.UnblockCode;
import modules.ContextDefinition;
import navfragments.EntryObserver;
import navigation.Messages;
import actions.NavActions;
import navigation.BackStackEntry;
import navigation.NavigationController;
import polymorphism.PolymorphicHandler;
import kotlin.reflect.KProperty;
import ranges.IntProgressionBase;
import ranges.IntRangeValue;
import app.activation.CountryChooseDialogFragment;
import app.activation.Region;
import activation.PhoneInputListener;
import app.update.ListenerRegistration;
import registry.DefinitionRegistry;
import results.FailureValue;
import kotlin.Unit;
import runtime.ArityLambda;
import runtime.ClassRef;
import runtime.ObjectHolder;
import app.ui.UpdateActivity;
import app.biometry.upgrade2.SplashState;
import tasks.LoadTask;
import unblock.UnblockTimerJob;
import pin.flow.NextScreen;
import unblockstate.UnblockState;
import com.google.android.gms.wearable.DataItem;

import no.ixmevex.mobile.mimebex.MimeBexApp;
import no.ixmevex.mobile.mimebex.ui.activity.AuthActivity;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry;
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPhoneFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsAboutFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.start.SplashFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockCodeFragment;
import no.ixmevex.mobile.mimebex.ui.view.custom.MimeBexPinInput;

/**
 * Single-argument callback whose behaviour is selected by {@code kind};
 * {@code target} is the object it acts on.
 */
public final class ObserverLambda extends ArityLambda implements Transformer {
    /**
     * Selects the branch taken in apply and in the helper methods; each kind expects its own
     * target type and argument type.
     */
    public final int kind;
    public final Object target;

    public ObserverLambda(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kinds 16, 18, 20 and 21 (the last through the default branch).
     */
    public final void onDialogShown(MaterialDialog event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                Support.requireParam("it", event);
                Logger2.log(LogFormatter.entry((BiometricPromptManager) target, "displayBiometricPromptCompat", "onShow"));
                return;
            case 18:
                // Clearing the reference lets the activity record that no dialog is showing.
                Support.requireParam("it", event);
                ((UpdateActivity) target).updateDialog = null;
                return;
            case 20:
                Support.requireParam("it", event);
                ((PinBaseFragment) target).shownDialog = null;
                return;
            default:
                {
                    // Any kind not listed above is treated as the PIN dialog case.
                    Support.requireParam("it", event);
                    PinDialogFragment dialog = (PinDialogFragment) target;
                    dialog.dialogShown = true;
                    PinDialogBinding binding = dialog.dialogBinding;
                    // Focus is requested only when the binding exists, but dialogShown is set
                    // either way.
                    if (binding != null) {
                        MimeBexPinInput pinInput = binding.pinInput;
                        Support.requireValue("pinDialogEnterPin", pinInput);
                        // The job runs in the view owner's lifecycle scope.
                        Support.startJob(LifecycleScopes.scopeOf(dialog.viewOwner()), null, null,
                                new FocusOnResumeJob(pinInput, null, dialog), 3);
                    }
                    return;
                }
        }
    }

    /**
     * Handles kinds 0, 8 and 10.
     */
    public final void handleFailure(Throwable error) {
        switch (kind) {
            case 0:
                {
                    // A null error means a normal finish, so the state stays as it is; a non-null
                    // error moves the store to a final state holding it.
                    if (error != null) {
                        ((FileDataStore) target).state.update(new FinalState(error));
                    }
                    // The path is removed from the shared set whether or not there was an error.
                    // The removal holds the same lock as every other use of that set.
                    Object lock = FileDataStore.activeFilesLock;
                    FileDataStore store = (FileDataStore) target;
                    synchronized (lock) {
                        FileDataStore.activeFiles.remove(store.file().getAbsolutePath());
                    }
                    return;
                }
            case 8:
                ((ResumableTask) target).complete(Unit.INSTANCE);
                return;
            case 10:
                ((ChannelEnd) target).close();
                return;
            default:
                h1_2.v(target);
                throw null;
        }
    }

    @Override
    public final Object apply(Object arg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object found = null;
        boolean yes = true;
        boolean no = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                handleFailure((Throwable) arg);
                return unit;
            // Adds the descendants of the entry's view to the target collection and returns the
            // result.
            case 1:
                {
                    Map.Entry entry = (Map.Entry) arg;
                    Support.requireParam("entry", entry);
                    Iterable iterable = (Iterable) (Collection) target;
                    View value = (View) entry.getValue();
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    return CollectionOps.appendAll(iterable, ViewTrees.descendants(value));
                }
            case 2:
                {
                    String key = (String) arg;
                    Support.requireParam("key", key);
                    Object bundle = ((ObjectHolder) target).element;
                    // True when there is no bundle or the bundle lacks the key; false only when
                    // the key is present.
                    return bundle != null && ((Bundle) bundle).containsKey(key) ? false : yes;
                }
            case 3:
                {
                    BackStackEntry entry = (BackStackEntry) arg;
                    Support.requireParam("entry", entry);
                    FragmentNavigator navigator = (FragmentNavigator) target;
                    return new EntryObserver(navigator, entry);
                }
            case 4:
                {
                    // The exception itself is not kept; only the error flag is set.
                    IOException error = (IOException) arg;
                    ((DiskCache) target).hasErrors = true;
                    return unit;
                }
            case 5:
                {
                    Support.requireParam("$this$$receiver", (ListenerRegistration) arg);
                    ((SuspendLockImpl) (SuspendLock) target).unlock(null);
                    return unit;
                }
            case 6:
                // Prints the collection's own name when it contains itself, which avoids endless
                // recursion in toString.
                return arg == (BaseCollection) target ? "(this Collection)" : String.valueOf(arg);
            case 7:
                {
                    IntProgressionBase range = (IntRangeValue) arg;
                    Support.requireParam("it", range);
                    CharSequence sequence = (CharSequence) target;
                    Support.requireParam("<this>", sequence);
                    // The range is inclusive and subSequence's end is exclusive. For example,
                    // first 2 and last 4 give subSequence(2, 5), three characters.
                    int end = range.last + 1;
                    return sequence.subSequence(range.first, end).toString();
                }
            case 8:
                handleFailure((Throwable) arg);
                return unit;
            case 9:
                {
                    Throwable error = (Throwable) arg;
                    Transformer factory = (Transformer) target;
                    Object result;
                    // Returns a copy of the error from the factory, or null when no usable copy
                    // can be made.
                    try {
                        Throwable copy = (Throwable) factory.apply(error);
                        result = copy;
                        // The copy is only used when it keeps the original message.
                        if (!Support.equal(error.getMessage(), copy.getMessage())
                                && !Support.equal(copy.getMessage(), error.toString())) {
                            result = null;
                        }
                    } catch (Throwable failure) {
                        // Anything thrown by the factory or the cast is caught here and turned
                        // into a null result rather than rethrown.
                        result = Support.failureOf(failure);
                    }
                    return (Throwable) (!(result instanceof FailureValue) ? result : found);
                }
            case 10:
                handleFailure((Throwable) arg);
                return unit;
            case 12:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) arg;
                    Support.requireParam("$this$buildSerialDescriptor", builder);
                    // The polymorphic descriptor has two elements in this order: "type", then
                    // "value", named after the base class.
                    DescriptorBuilder.addElement(builder, "type", TypeDescriptors.typeDescriptor);
                    PolymorphicHandler handler = (PolymorphicHandler) target;
                    DescriptorBuilder.addElement(builder, "value",
                            Builders.buildDescriptor("kotlinx.serialization.Polymorphic<"
                                    + ((ClassRef) handler.baseClass).displayName() + ">", OpenKind.INSTANCE,
                            new Descriptor[0], NoElements.INSTANCE));
                    Support.requireParam("<set-?>", handler.attached);
                    return unit;
                }
            case 13:
                {
                    // Formats one descriptor element as "name: descriptorName", e.g. "id:
                    // kotlin.Int".
                    int index = ((Number) arg).intValue();
                    GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                    return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].name();
                }
            case 14:
                {
                    AppSetup setup = (AppSetup) arg;
                    Support.requireParam("$this$startKoin", setup);
                    LevelLogger levelLogger = new LevelLogger(0);
                    DependencyContainer koin = setup.container;
                    koin.getClass();
                    // The level logger is installed before anything is loaded, so the level checks
                    // below use it.
                    koin.logger = levelLogger;
                    MimeBexApp app = (MimeBexApp) target;
                    Support.requireParam("androidContext", app);
                    if (((KoinLogger) koin.logger).isAt(2)) {
                        KoinLogger logger = (KoinLogger) koin.logger;
                        logger.getClass();
                        logger.log("[init] declare Android Context", 2);
                    }
                    // The application context definition is loaded first, and always with override
                    // allowed.
                    koin.loadModules(Collections2.listOfOne(Builders.moduleOf(new ContextDefinition(app, 0))), true);
                    List modules = Collections2.listOfArray(new ModuleDef[]{CoreModule.module, FeatureModule.module,
                            CommonModule.module, GatewayModule.module});
                    // At level 2, loading goes through the timed task so the definition count and
                    // duration can be logged. At other levels the modules load directly with the
                    // setup's override flag.
                    if (((KoinLogger) koin.logger).isAt(2)) {
                        double millis = LogFormatter.measureMillis(new LoadTask(setup, 5, modules));
                        int size = ((Map) ((DefinitionRegistry) koin.registry).definitions).size();
                        KoinLogger logger = (KoinLogger) koin.logger;
                        String message = "loaded " + size + " definitions - " + millis + " ms";
                        logger.getClass();
                        Support.requireParam("msg", message);
                        logger.log(message, 2);
                    } else {
                        koin.loadModules(modules, setup.allowOverride);
                    }
                    return unit;
                }
            case 15:
                {
                    String key = (String) arg;
                    Support.requireParam("it", key);
                    ((RemoteConfigManager) target).getClass();
                    return RemoteConfigManager.lookup(key);
                }
            case 16:
                onDialogShown((MaterialDialog) arg);
                return unit;
            case 17:
                {
                    DataItem result = (DataItem) arg;
                    // This inner switch matches only kind 17. Kind 19 therefore always logs
                    // through the AuthActivity branch.
                    switch (kind) {
                        case 17:
                            Logger2.log(LogFormatter.entry((WearDataSender) target, "WearDelivery --- DATA SENT", "Invoked"));
                            break;
                        default:
                            Logger2.log(LogFormatter.entry((AuthActivity) target, "CONTROL_8: DATA SENT [Cancel Push On Wear]",
                                    "Invoked"));
                            break;
                    }
                    return unit;
                }
            case 18:
                onDialogShown((MaterialDialog) arg);
                return unit;
            case 19:
                {
                    DataItem result = (DataItem) arg;
                    switch (kind) {
                        case 17:
                            Logger2.log(LogFormatter.entry((WearDataSender) target, "WearDelivery --- DATA SENT", "Invoked"));
                            break;
                        default:
                            Logger2.log(LogFormatter.entry((AuthActivity) target, "CONTROL_8: DATA SENT [Cancel Push On Wear]",
                                    "Invoked"));
                            break;
                    }
                    return unit;
                }
            case 20:
                onDialogShown((MaterialDialog) arg);
                return unit;
            case 21:
                onDialogShown((MaterialDialog) arg);
                return unit;
            case 22:
                {
                    State state = (State) arg;
                    PinBaseFragment fragment = (ActivationBiometry) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    // Any pending operation (count above zero) shows the loading indicator.
                    boolean loading = state.workInProgressCounter <= 0 ? false : yes;
                    KProperty[] properties = ActivationBiometry.$$delegatedProperties;
                    fragment.showProgressBar(loading);
                    Screen done = Screen.DONE;
                    Screen next = state.nextScreen;
                    // Both branches navigate to the same destination. Only the BIOMETRY screen
                    // stays without navigating.
                    if (next == done) {
                        Messages.navigate(fragment.getNavController(), 2131361885, ActivationBiometryFragmentDirections.actionContinue());
                    } else if (next != Screen.BIOMETRY) {
                        Messages.navigate(fragment.getNavController(), 2131361885, ActivationBiometryFragmentDirections.actionContinue());
                    }
                    // The message is shown after any navigation has been started.
                    PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                    return unit;
                }
            case 23:
                {
                    Region region = (Region) arg;
                    Support.requireParam("region", region);
                    CountryChooseDialogFragment dialog = (CountryChooseDialogFragment) target;
                    // The listener is notified only when the region differs from the one already
                    // selected. The dialog closes in either case.
                    if (!Support.equal(region, (Region) dialog.selectedRegion.getValue())) {
                        androidx.fragment.app.Fragment parent = dialog.getParentFragment();
                        if (parent instanceof PhoneInputListener) {
                            found = (PhoneInputListener) parent;
                        }
                        if (found != null) {
                            ((PhoneInputListener) found).applyRegion(region);
                        }
                    }
                    dialog.dismiss();
                    return unit;
                }
            case 24:
                {
                    Pin pin = (Pin) arg;
                    Support.requireParam("pin", pin);
                    HomeCodeFragment fragment = (HomeCodeFragment) target;
                    KProperty[] properties = HomeCodeFragment.delegatedProperties;
                    fragment.viewModel().handle(new RequestNewCodeWithPin(pin));
                    return unit;
                }
            case 25:
                {
                    LockCodeState state = (LockCodeState) arg;
                    LockCodeRequestFragment fragment = (LockCodeRequestFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    boolean loading = state.pendingCount > 0 ? true : no;
                    KProperty[] properties = LockCodeRequestFragment.delegatedProperties;
                    fragment.setLoading(loading);
                    // A reset clears notifications before restarting the host activity.
                    if (state.reset) {
                        ((NotificationController) fragment.notifications()).clear();
                        Messages.restart(fragment.hostActivity());
                    }
                    PinBaseFragment.showMessage(fragment, state.message, null, null, 6);
                    return unit;
                }
            case 26:
                {
                    AboutState state = (AboutState) arg;
                    SettingsAboutFragment fragment = (SettingsAboutFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    boolean loading = state.pendingCount > 0 ? true : no;
                    KProperty[] properties = SettingsAboutFragment.delegatedProperties;
                    fragment.setLoading(loading);
                    TextView appIdView = fragment.binding().appIdView;
                    String appId = state.appId;
                    appIdView.setText(appId);
                    fragment.binding().appIdView.setOnClickListener(new ActionClickListener(fragment, 5, state));
                    // The accessibility description joins the localized label and the app id with
                    // a space.
                    fragment.binding().appIdContainer.setContentDescription(fragment.text("settings_about_app_id") + " " + appId);
                    // The reset event is logged before notifications are cleared and the activity
                    // restarts.
                    if (state.reset) {
                        FirebaseAnalytics analytics = fragment.analytics();
                        Support.requireParam("firebaseAnalytics", analytics);
                        analytics.logEvent("bp_app_reset", null);
                        ((NotificationController) fragment.notifications()).clear();
                        Messages.restart(fragment.hostActivity());
                    }
                    PinBaseFragment.showMessage(fragment, state.message, null, null, 6);
                    return unit;
                }
            case 27:
                {
                    SplashState state = (SplashState) arg;
                    SplashFragment fragment = (SplashFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    // Nothing happens until the state is ready, its progress is non-negative and
                    // it has no error.
                    if (state.isReady && state.counter >= 0 && state.error == null) {
                        int startMode = SplashFragment.INITIAL_FLAG;
                        NotificationController notifications = (NotificationController) fragment.pinRepository.getValue();
                        notifications.getClass();
                        // The notification channel is created before any navigation. Importance 4
                        // is NotificationManager.IMPORTANCE_HIGH.
                        NotificationChannel channel = new NotificationChannel("no.ixmevex.mobile.mimebex.notification.AUTH_CHANNEL",
                                ((RemoteConfigManager) notifications.remoteConfigStorage).getRemoteString("android_auth_notification_channel_name"), 4);
                        notifications.notificationManager.b.createNotificationChannel(channel);
                        Boolean trueValue = Boolean.TRUE;
                        Boolean activated = state.hasPin;
                        // A null activated flag matches neither check, so no navigation happens.
                        // Likewise a null biometry flag skips both biometry checks.
                        if (Support.equal(activated, trueValue)) {
                            Boolean biometryEnabled = state.hasBiometry;
                            if (Support.equal(biometryEnabled, trueValue)) {
                                // The upgrade-biometry screen is reached only with the prompt
                                // due and biometrics available; every other activated case goes
                                // home. (The decompiled check also read an account's blocked flag
                                // and mode, which no state in the app carries.)
                                if (((BiometricPromptManager) fragment.biometricManager.getValue()).isAvailable()) {
                                    NavActions.go(2131361880, fragment.getNavController(), 2131362410);
                                } else {
                                    NavActions.go(2131361878, fragment.getNavController(), 2131362410);
                                }
                            }
                            if (Support.equal(biometryEnabled, Boolean.FALSE)) {
                                NavActions.go(2131361878, fragment.getNavController(), 2131362410);
                            }
                        }
                        if (Support.equal(activated, Boolean.FALSE)) {
                            Object systemService = fragment.requireActivity().getApplicationContext()
                                    .getSystemService(ShortcutManager.class);
                            // The shortcut is disabled before navigating for a non-activated app.
                            Support.requireValue("getSystemService(...)", systemService);
                            ((ShortcutManager) systemService)
                                    .disableShortcuts(Collections2.listOfOne("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                            NavActions.go(2131361879, fragment.getNavController(), 2131362410);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Any kind not listed above handles unblock states.
                    UnblockState state = (UnblockState) arg;
                    UnblockCodeFragment fragment = (UnblockCodeFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    KProperty[] properties = UnblockCodeFragment.bindingProperties;
                    TextView codeView = fragment.binding().codeView;
                    UnblockCode code = state.code;
                    codeView.setText(code.value);
                    fragment.binding().messageContainer.setContentDescription(fragment.text("unblock_code_message") + " " + code.value);
                    PinStatus lastStatus = fragment.lastStatus;
                    PinStatus status = state.status;
                    // The status is compared with the last one seen, so the timer job starts only
                    // on a change into LOCKED. A repeated LOCKED state does not start a second
                    // job.
                    if (!Support.equal(lastStatus, status)) {
                        fragment.lastStatus = status;
                        status.getClass();
                        if (Support.equal(status, PinStatus.LOCKED)) {
                            fragment.binding().actionButton.setEnabled(false);
                            Support.startJob(LifecycleScopes.scopeOf(fragment.viewOwner()), null, null,
                                    new UnblockTimerJob(fragment, null), 3);
                        }
                    }
                    NextScreen next = state.nextScreen;
                    int ordinal = next.ordinal();
                    // Ordinal 0 does nothing, 1 navigates, and 3 shows a toast and pops the back
                    // stack. Any other value only logs a warning.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 3) {
                                Logger2.warn(LogFormatter.entry(fragment, "StateLiveData", "UnblockCodeFragment nextScreen: " + next));
                            } else {
                                ToastHelper.show(fragment.hostActivity(), ToastStyle.SUCCESS, fragment.text("unblock_successful_toast"));
                                Messages.popTo(fragment.navController(), 2131362632);
                            }
                        } else {
                            NavActions.go(2131361882, (NavigationController) fragment.navigation.getValue(), 2131362630);
                        }
                    }
                    // The message is shown for every state, whatever the navigation outcome.
                    PinBaseFragment.showMessage(fragment, state.message, null, null, 6);
                    return unit;
                }
        }
    }
}
