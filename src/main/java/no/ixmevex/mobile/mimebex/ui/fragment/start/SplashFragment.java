/*
 * Start-up screen. On start it checks Play Services through PlayServicesAvailability and shows
 * either that object's own error dialog or a plain unsupported-device message. Each resume cancels
 * and then re-dispatches the ordered startup events to SplashViewModel, and each pause cancels
 * them. The view model's state is observed for the view's lifetime, and isLockEnabled returns
 * false for this screen.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.start;

import app.util.ReflectionSupport;

import app.ui.KoinScopeProvider;
import app.ui.PlayServicesDismissListener;
import app.ui.BaseActivity;
import app.ui.ViewModelInitializer;

import app.focus.PinBaseFragment;

import app.biometry.upgrade.UpgradeBindings;

import app.runtime.KotlinSupport;

import datastore.ObserverLambda;

import app.startup.CancelStartupEvent;
import app.startup.StartupEvent;
import app.startup.LoadConfigEvent;
import app.startup.LoadTextsEvent;
import app.startup.CheckVersionEvent;
import app.startup.CheckDeviceEvent;
import app.startup.ResolveRouteEvent;
import app.biometry.upgrade2.SplashViewModel;

import app.logging.LogFormatter;

import app.diagnostics.AppLogger;

import app.dialog.MessageDialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.observe.ObserverWrapper;

import app.homecode.DispatchLambda;

import app.inject.InjectedLazy;

import app.playservices.PlayServicesAvailability;
import app.playservices.PlayServicesState;
import app.playservices.PlayServicesVersion;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.lazy.LazyFactory;

public final class SplashFragment extends PinBaseFragment {

    public static final int INITIAL_FLAG;

    /**
     * Created on the first getViewModel call with no locking (NONE), so it has to be first touched
     * from one thread; all lifecycle callbacks run on the main thread.
     */
    public final Lazy viewModel;
    public final Lazy biometricManager;

    public SplashFragment() {
        super(2131558485);

        KoinScopeProvider scopeProvider = new KoinScopeProvider(this, 4);
        this.viewModel = LazyFactory.create(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, scopeProvider, 14));

        // Unlike viewModel, this lazy synchronizes its first initialization, so it may be first
        // read from any thread.
        this.biometricManager = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new InjectedLazy(this, 18));

        LogFormatter.viewBinding(this, UpgradeBindings.splashBinding);
    }

    @Override
    public final boolean isLockEnabled() {
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The Play Services check only runs when the host is a BaseActivity; any other host skips
        // it without a dialog.
        FragmentActivity hostActivity = this.requireActivity();
        BaseActivity activity;
        if (hostActivity instanceof BaseActivity) {
            activity = (BaseActivity) hostActivity;
        } else {
            activity = null;
        }

        if (activity != null) {
            AppLogger.info(
                LogFormatter.message(activity, "checkPlayServices", "Invoked")
            );

            PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
            int status = availability.checkAvailability(activity, PlayServicesVersion.VERSION_CODE);
            // Status 0 shows nothing. Statuses 1, 2, 3 and 9 get the dialog from
            // createErrorDialog; any other non-zero value, say 7, gets the generic message dialog
            // with an OK button.
            if (status != 0) {
                AtomicBoolean notificationCanceled = PlayServicesState.notificationCanceled;
                if (status != 1 && status != 2 && status != 3 && status != 9) {
                    MessageDialog messageDialog = new MessageDialog(activity);
                    MessageDialog.message(messageDialog, null, "Missing Play Services.\nThis device is not supported.", 5);
                    MessageDialog.positiveButton(messageDialog, android.R.string.ok, new DispatchLambda(messageDialog, 6, activity), 2);
                    messageDialog.show();
                } else {
                    // createErrorDialog can return null, and then no dialog is shown for that
                    // status.
                    AlertDialog errorDialog = availability.createErrorDialog(activity, status, 1793, null);
                    if (errorDialog != null) {
                        // With both flags off, back presses and outside taps cannot close the
                        // dialog; when it does close, the dismiss listener receives the dialog,
                        // the status and the activity.
                        errorDialog.setCanceledOnTouchOutside(false);
                        errorDialog.setCancelable(false);
                        errorDialog.setOnDismissListener(new PlayServicesDismissListener(errorDialog, status, activity));
                        errorDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Startup is dispatched even while a Play Services dialog is open. Cancelling first, as
        // onPause also does, means each onResume begins from a cancelled state before the steps are
        // dispatched in this order.
        this.getViewModel().dispatch(CancelStartupEvent.INSTANCE);
        this.getViewModel().dispatch(new StartupEvent());
        this.getViewModel().dispatch(LoadConfigEvent.INSTANCE);
        this.getViewModel().dispatch(LoadTextsEvent.INSTANCE);
        this.getViewModel().dispatch(CheckVersionEvent.INSTANCE);
        this.getViewModel().dispatch(CheckDeviceEvent.INSTANCE);
        this.getViewModel().dispatch(ResolveRouteEvent.INSTANCE);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops the startup sequence while the screen is not in the foreground. The next onResume
        // runs it again from the beginning.
        this.getViewModel().dispatch(CancelStartupEvent.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        KotlinSupport.checkParameterNotNull("view", view);
        super.onViewCreated(view, savedInstanceState);

        // Hookup view model to observe updated view state
        LiveData state = this.getViewModel().state;
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and a
        // new observer is added for each new view.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        ObserverLambda observer = new ObserverLambda(27, this);
        state.observe(owner, new ObserverWrapper(13, observer));
    }

    /**
     * Every call returns the same lazily created view model, built on first use.
     */
    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel.getValue();
    }

    static {
        INITIAL_FLAG = 0;
        ReflectionSupport.factory.getClass();
    }
}
