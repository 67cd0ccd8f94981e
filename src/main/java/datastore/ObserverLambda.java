/*
 * Packs many single-argument callbacks into one class. The int kind, fixed at construction, picks
 * a branch, and target is the object that branch acts on, cast to whatever type the branch needs.
 * apply is the entry point. Kinds 0, 8 and 10 are forwarded to handleFailure, and kinds 16, 18, 20
 * and 21 to onDialogShown; both switch on kind again. A kind with no case of its own in apply,
 * such as 11, falls to the last branch, which expects an unblock-code fragment. The branches cover
 * store cleanup, view and serialization helpers, dependency setup, and screen reactions to state
 * updates.
 */
package datastore;

import android.app.NotificationChannel;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.pin.AppState;
import app.activation2.Screen;
import app.activation2.State;
import navigation.ActivationBiometryFragmentDirections;
import kotlinx.coroutines.channels.SendChannel;
import checks.Support;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import logging.Logger2;
import kotlinx.coroutines.CompletableDeferred;
import app.preferences2.RemoteConfigManager;
import org.koin.core.module.Module;
import raldenor.BuilderAction;
import raldenor.ClassDescriptorBuilder;
import raldenor.PluginGeneratedSerialDescriptor;
import raldenor.PolymorphicSerializer;
import raldenor.SerialDescriptor;
import di.CommonModule;
import di.CoreModule;
import di.FeatureModule;
import di.GatewayModule;
import com.afollestad.materialdialogs.MaterialDialog;
import diskcache.DiskCache;
import formatting.LogFormatter;
import app.focus.FocusOnResumeJobKt;
import app.focus.PinBaseFragment;
import app.focus.PinFragment;
import functions.Transformer;
import app.biometric.ActionClickListener;
import app.biometric.BiometricPromptManager;
import app.biometric.NotificationController;
import helpers.ToastHelper;
import helpers.ToastStyle;
import app.biometric.WearDataSender;
import app.home.RequestNewCodeWithPin;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import lifecycle.LifecycleScopes;
import lists.Collections2;
import kotlinx.coroutines.sync.Mutex;
import app.viewmodel.lockcode.LockCodeState;
import auth.Pin;
import auth.UnblockCode;
import navfragments.EntryObserver;
import navigation.Messages;
import actions.NavActions;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.reflect.KProperty;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import app.activation.CountryChooseDialogFragment;
import app.activation.Region;
import activation.PhoneInputListener;
import app.update.ListenerRegistration;
import kotlin.Result;
import kotlin.Unit;
import runtime.ArityLambda;
import kotlin.jvm.internal.Ref;
import app.ui.UpdateActivity;
import app.biometry.upgrade2.SplashState;
import app.unblock.ui.UnblockCodeErrorFlowKt;
import pin.flow.NextScreen;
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
     * Selects the branch in apply, onDialogShown and handleFailure; being final, it never changes
     * after construction.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so pairing a kind with the wrong target type fails
     * with ClassCastException only when the callback runs.
     */
    public final Object target;

    public ObserverLambda(int kind, Object target) {
        // Arity 1 because apply takes exactly one argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs with a shown dialog. Kind 16 only logs. Kinds 18 and 20 set the target's stored dialog
     * field to null. Every other kind, 21 included, treats target as a PinFragment.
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
                Support.requireParam("it", event);
                ((UpdateActivity) target).updateDialog = null;
                return;
            case 20:
                Support.requireParam("it", event);
                ((PinBaseFragment) target).generalDialog = null;
                return;
            default:
                {
                    Support.requireParam("it", event);
                    PinFragment dialog = (PinFragment) target;
                    dialog.dialogVisible = true;
                    MimeBexPinInput binding = dialog.dialogPinInput;
                    // Focus is requested only when the PIN input exists, but dialogVisible is set
                    // either way.
                    if (binding != null) {
                        MimeBexPinInput pinInput = binding;
                        Support.requireValue("pinDialogEnterPin", pinInput);
                        // The focus job runs in the view lifecycle scope, so it is tied to the
                        // fragment's view rather than to the fragment object.
                        Support.startJob(LifecycleScopes.scopeOf(dialog.getViewLifecycleOwner()), null, null,
                                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>)
                                        (scope, cont) -> FocusOnResumeJobKt.FocusOnResumeJob(dialog, pinInput, cont), 3);
                    }
                    return;
                }
        }
    }

    /**
     * End-of-work callback shared by kinds 0, 8 and 10; any other kind reaching it ends in the
     * throw null of the default branch.
     */
    public final void handleFailure(Throwable error) {
        switch (kind) {
            case 0:
                {
                    // A null error leaves the state untouched, and only the file registration is
                    // removed. With an error, the state is replaced by a Final holding it.
                    if (error != null) {
                        ((FileDataStore) target).state.setValue(new androidx.datastore.core.Final(error));
                    }
                    Object lock = FileDataStore.activeFilesLock;
                    FileDataStore store = (FileDataStore) target;
                    // activeFiles is static and shared across stores, so removal runs under the
                    // same shared lock, whether or not there was an error.
                    synchronized (lock) {
                        FileDataStore.activeFiles.remove(store.file().getAbsolutePath());
                    }
                    return;
                }
            case 8:
                ((CompletableDeferred) target).complete(Unit.INSTANCE);
                return;
            case 10:
                ((SendChannel) target).close(null);
                return;
            default:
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
                // Kinds 0, 8 and 10 all go through handleFailure, which picks its own action by
                // kind.
                handleFailure((Throwable) arg);
                return unit;
            case 1:
                {
                    Map.Entry entry = (Map.Entry) arg;
                    Support.requireParam("entry", entry);
                    Iterable iterable = (Iterable) (Collection) target;
                    View value = (View) entry.getValue();
                    // Adds the entry's view and all its descendants to the target collection and
                    // returns whether the collection changed; only the map value is used, the key
                    // is ignored.
                    return CollectionsKt.addAll((Collection) iterable, androidx.core.view.ViewKt.getAllViews(value));
                }
            case 2:
                {
                    String key = (String) arg;
                    Support.requireParam("key", key);
                    Object bundle = ((Ref.ObjectRef) target).element;
                    // Returns false when the bundle held in the reference contains the key, and
                    // true otherwise, including when no bundle is set; a bundle holding only "a"
                    // gives true for key "b".
                    return bundle != null && ((Bundle) bundle).containsKey(key) ? false : yes;
                }
            case 3:
                {
                    NavBackStackEntry entry = (NavBackStackEntry) arg;
                    Support.requireParam("entry", entry);
                    FragmentNavigator navigator = (FragmentNavigator) target;
                    // A new observer is created for each back stack entry, bound to this
                    // navigator.
                    return new EntryObserver(navigator, entry);
                }
            case 4:
                {
                    IOException error = (IOException) arg;
                    ((DiskCache) target).hasErrors = true;
                    return unit;
                }
            case 5:
                {
                    Support.requireParam("$this$$receiver", (ListenerRegistration) arg);
                    ((Mutex) target).unlock(null);
                    return unit;
                }
            case 6:
                // A collection that contains itself prints a fixed marker instead of calling its
                // own toString, which would otherwise recurse without end.
                return arg == (AbstractCollection) target ? "(this Collection)" : String.valueOf(arg);
            case 7:
                {
                    IntProgression range = (IntRange) arg;
                    Support.requireParam("it", range);
                    CharSequence sequence = (CharSequence) target;
                    Support.requireParam("<this>", sequence);
                    // IntRange is inclusive but subSequence's end is exclusive, hence the +1:
                    // range 2..4 becomes subSequence(2, 5), giving characters 2, 3 and 4.
                    int end = range.getLast() + 1;
                    return sequence.subSequence(range.getFirst(), end).toString();
                }
            case 8:
                handleFailure((Throwable) arg);
                return unit;
            case 9:
                {
                    Throwable error = (Throwable) arg;
                    Transformer factory = (Transformer) target;
                    Object result;
                    try {
                        Throwable copy = (Throwable) factory.apply(error);
                        result = copy;
                        // The copy is only used when it keeps the original message.
                        if (!Support.equal(error.getMessage(), copy.getMessage())
                                && !Support.equal(copy.getMessage(), error.toString())) {
                            result = null;
                        }
                    } catch (Throwable failure) {
                        // A factory that throws, returns null, or returns a non-Throwable ends
                        // here. The failure is wrapped as a failure result, which the return below
                        // maps to null.
                        result = Support.failureOf(failure);
                    }
                    return (Throwable) (!(result instanceof Result.Failure) ? result : found);
                }
            case 10:
                handleFailure((Throwable) arg);
                return unit;
            case 12:
                {
                    ClassDescriptorBuilder builder = (ClassDescriptorBuilder) arg;
                    Support.requireParam("$this$buildSerialDescriptor", builder);
                    // Element order is fixed: "type" at index 0 as a string, then "value" at index
                    // 1 as an open polymorphic kind named after the base class; a base class Shape
                    // gives kotlinx.serialization.Polymorphic<Shape>.
                    ClassDescriptorBuilder.addElement(builder, "type", PolymorphicSerializer.STRING);
                    PolymorphicSerializer handler = (PolymorphicSerializer) target;
                    ClassDescriptorBuilder.addElement(builder, "value",
                            PolymorphicSerializer.build("kotlinx.serialization.Polymorphic<"
                                    + handler.baseClass.getSimpleName() + ">", PolymorphicSerializer.OPEN,
                            new SerialDescriptor[0], BuilderAction.INSTANCE));
                    Support.requireParam("<set-?>", handler.attached);
                    return unit;
                }
            case 13:
                {
                    int index = ((Number) arg).intValue();
                    PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) target;
                    // Formats one element as its name plus its descriptor's serial name: name "id"
                    // with a descriptor named "kotlin.Int" gives "id: kotlin.Int". The index is
                    // not range-checked, so it must be below the element count.
                    return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
                }
            case 14:
                {
                    KoinApplication setup = (KoinApplication) arg;
                    Support.requireParam("$this$startKoin", setup);
                    KoinExtKt.androidLogger(setup, Level.INFO);
                    MimeBexApp app = (MimeBexApp) target;
                    Support.requireParam("androidContext", app);
                    // The application object itself serves as the Android context.
                    KoinExtKt.androidContext(setup, app);
                    // The four modules go into a single list, in this order, and load in one call.
                    List modules = Collections2.listOfArray(new Module[]{CoreModule.module, FeatureModule.module,
                            CommonModule.module, GatewayModule.module});
                    // At level INFO, loading is timed so the definition count and duration can be
                    // logged. At other levels the modules load directly.
                    setup.modules(modules);
                    return unit;
                }
            case 15:
                {
                    String key = (String) arg;
                    Support.requireParam("it", key);
                    ((RemoteConfigManager) target).getClass();
                    return RemoteConfigManager.normalizeText(key);
                }
            case 16:
                onDialogShown((MaterialDialog) arg);
                return unit;
            case 17:
                {
                    DataItem result = (DataItem) arg;
                    // The inner switch sees the same kind, so kind 17 always logs the wear
                    // delivery entry with a WearDataSender target.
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
                    // With kind 19 the inner switch takes its default branch, so target must be an
                    // AuthActivity.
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
                    // Progress shows while any work is counted: a counter of 2 shows it, and 0 or
                    // below hides it.
                    boolean loading = state.workInProgressCounter <= 0 ? false : yes;
                    KProperty[] properties = ActivationBiometry.$$delegatedProperties;
                    fragment.showProgressBar(loading);
                    Screen done = Screen.DONE;
                    Screen next = state.nextScreen;
                    // Navigation happens for DONE and for every screen other than BIOMETRY; with
                    // BIOMETRY the fragment stays where it is.
                    if (next == done) {
                        Messages.navigate(fragment.getNavController(), 2131361885, ActivationBiometryFragmentDirections.actionContinue());
                    } else if (next != Screen.BIOMETRY) {
                        Messages.navigate(fragment.getNavController(), 2131361885, ActivationBiometryFragmentDirections.actionContinue());
                    }
                    // The state's error goes to the base-fragment handler with default arguments
                    // on every update, after any navigation.
                    PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                    return unit;
                }
            case 23:
                {
                    Region region = (Region) arg;
                    Support.requireParam("region", region);
                    CountryChooseDialogFragment dialog = (CountryChooseDialogFragment) target;
                    // Picking the region that is already selected sends nothing to the parent; the
                    // dialog closes in either case.
                    if (!Support.equal(region, (Region) dialog.selectedRegion.getValue())) {
                        androidx.fragment.app.Fragment parent = dialog.getParentFragment();
                        if (parent instanceof PhoneInputListener) {
                            // Only a parent fragment that implements PhoneInputListener receives
                            // the region; with any other parent, or none, the choice is dropped.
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
                    // The PIN is wrapped in a new-code request and handed to the view model; the
                    // fragment does nothing else here.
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
                    fragment.showProgressBar(loading);
                    // On success, notifications are cancelled before the activity restarts.
                    if (state.isSuccess) {
                        ((NotificationController) fragment.getPinRepository()).cancelAllNotifications();
                        Messages.restart(fragment.requireActivity());
                    }
                    PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                    return unit;
                }
            case 26:
                {
                    AppState state = (AppState) arg;
                    SettingsAboutFragment fragment = (SettingsAboutFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    boolean loading = state.workInProgressCounter > 0 ? true : no;
                    KProperty[] properties = SettingsAboutFragment.delegatedProperties;
                    fragment.showProgressBar(loading);
                    // The app id is shown as text, and accessibility reads the localized label
                    // followed by the id: label "App ID" and id "abc" give "App ID abc".
                    TextView appIdView = fragment.binding().appIdView;
                    String appId = state.appId;
                    appIdView.setText(appId);
                    // The click listener captures this state object, not the fragment's later
                    // state.
                    fragment.binding().appIdView.setOnClickListener(new ActionClickListener(fragment, 5, state));
                    fragment.binding().appIdContainer.setContentDescription(fragment.getFirebaseString("settings_about_app_id") + " " + appId);
                    // A reset request logs an analytics event, cancels notifications and then
                    // restarts the activity, in that order.
                    if (state.resetAppNow) {
                        FirebaseAnalytics analytics = fragment.getAnalytics();
                        Support.requireParam("firebaseAnalytics", analytics);
                        analytics.logEvent("bp_app_reset", null);
                        ((NotificationController) fragment.getPinRepository()).cancelAllNotifications();
                        Messages.restart(fragment.requireActivity());
                    }
                    PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                    return unit;
                }
            case 27:
                {
                    SplashState state = (SplashState) arg;
                    SplashFragment fragment = (SplashFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    // Nothing happens until the state is ready, its counter is not negative and it
                    // carries no error; a ready state with an error neither creates the channel
                    // nor navigates.
                    if (state.isReady && state.counter >= 0 && state.error == null) {
                        int startMode = SplashFragment.INITIAL_FLAG;
                        NotificationController notifications = (NotificationController) fragment.pinRepository.getValue();
                        notifications.getClass();
                        // The auth notification channel is created on each qualifying update, with
                        // its name taken from a remote config string.
                        NotificationChannel channel = new NotificationChannel("no.ixmevex.mobile.mimebex.notification.AUTH_CHANNEL",
                                ((RemoteConfigManager) notifications.remoteConfigStorage).getRemoteString("android_auth_notification_channel_name"), 4);
                        notifications.notificationManager.b.createNotificationChannel(channel);
                        Boolean trueValue = Boolean.TRUE;
                        Boolean activated = state.hasPin;
                        // Routing depends on the nullable hasPin: true picks a destination by
                        // biometry, false first disables the new-code shortcut, and null navigates
                        // nowhere.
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
                            // A null hasBiometry with hasPin true matches neither check, so no
                            // navigation happens.
                            if (Support.equal(biometryEnabled, Boolean.FALSE)) {
                                NavActions.go(2131361878, fragment.getNavController(), 2131362410);
                            }
                        }
                        if (Support.equal(activated, Boolean.FALSE)) {
                            Object systemService = fragment.requireActivity().getApplicationContext()
                                    .getSystemService(ShortcutManager.class);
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
                    pin.flow.State state = (pin.flow.State) arg;
                    UnblockCodeFragment fragment = (UnblockCodeFragment) target;
                    Logger2.log(LogFormatter.entry(fragment, "StateLiveData", state.toString()));
                    KProperty[] properties = UnblockCodeFragment.bindingProperties;
                    TextView codeView = fragment.getBinding().tvStatus;
                    UnblockCode code = state.unblockCode;
                    // The code text and its accessibility description are refreshed on every
                    // update, before any status change is looked at.
                    codeView.setText(code.value);
                    fragment.getBinding().tvMessage.setContentDescription(fragment.getFirebaseString("unblock_code_message") + " " + code.value);
                    UnblockCode lastStatus = fragment.state;
                    UnblockCode status = state.unblockCode;
                    // The status is compared with the last one seen, so the error job starts only
                    // on a change into INVALID. A repeated INVALID code does not start a second
                    // job.
                    if (!Support.equal(lastStatus, status)) {
                        // The new status is stored before the INVALID check, so INVALID, then
                        // another status, then INVALID again starts the error job twice.
                        fragment.state = status;
                        status.getClass();
                        if (Support.equal(status, UnblockCode.INVALID)) {
                            // Continue is disabled before the error job starts; nothing in this
                            // branch turns it back on.
                            fragment.getBinding().btnContinue.setEnabled(false);
                            Support.startJob(LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()), null, null,
                                    (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>)
                                            (scope, cont) -> UnblockCodeErrorFlowKt.unblockCodeErrorFlow(fragment, cont), 3);
                        }
                    }
                    NextScreen next = state.nextScreen;
                    int ordinal = next.ordinal();
                    // Dispatch is by the ordinal of nextScreen: 0 does nothing, 1 navigates inside
                    // the unblock flow's own controller, 3 shows a success toast and pops back,
                    // and any other value only logs a warning.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 3) {
                                Logger2.warn(LogFormatter.entry(fragment, "StateLiveData", "UnblockCodeFragment nextScreen: " + next));
                            } else {
                                ToastHelper.show(fragment.requireActivity(), ToastStyle.SUCCESS, fragment.getFirebaseString("unblock_successful_toast"));
                                Messages.popTo(fragment.getNavController(), 2131362632);
                            }
                        } else {
                            NavActions.go(2131361882, (NavController) fragment.unblockNavController.getValue(), 2131362630);
                        }
                    }
                    // Errors are handed on last, after any navigation or toast.
                    PinBaseFragment.handleError$default(fragment, state.error, null, null, 6);
                    return unit;
                }
        }
    }
}
