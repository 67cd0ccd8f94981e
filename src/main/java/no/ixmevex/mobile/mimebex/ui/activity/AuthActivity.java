/*
 * Activity that handles an authentication request carried in its starting intent, reading a
 * request id and an action once in onCreate. For a present request id it cancels the matching
 * notification, writes a cancel item to the wearable data layer, and then sends events to the
 * AuthViewModel according to the action: open, confirm with a biometric flag, or deny. The view
 * model, helpers and the two views returned by primaryView and secondaryView are created lazily on
 * first use.
 */
package no.ixmevex.mobile.mimebex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.PropertyGetterReference;
import storage.ErrorListener;
import app.biometric.BiometricPromptManager;
import app.biometric.NotificationController;
import app.biometric.OwnerBoundLazy;
import app.biometric.ResultCallbackAdapter;
import app.ui.AuthBindingAccessor;
import ui.AuthViewModelInitializer;
import app.ui.KoinScopeProvider;
import app.ui.NavDestinationListener;
import app.ui.UpdateActivity;
import app.ui.ViewBindingFactory;
import kotlin.reflect.KProperty;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import logging.Logger2;
import diagnostics.LogFormatter;
import support.KotlinSupport;
import R6.AuthViewModel;
import viewmodel.PushConfirmEvent;
import viewmodel.PushDenyEvent;
import viewmodel.PushOpenEvent;
import datastore.ObserverLambda;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import lazyfactory.LazyFactory;
import app.di.LazyBindingInit;
import app.preferences2.PreferenceReader;
import app.preferences2.SettingsStore;
import concat.ConcatUtils;
import companions.ActivityCompanion;
import androidx.navigation.Navigation;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.CancellationException;

public final class AuthActivity extends UpdateActivity {

    //region Fields

    public final Lazy actionViewModel;

    public final Lazy cancelHandler;
    public final Lazy permissionChecker;
    public final OwnerBoundLazy bindingDelegate;
    public final Lazy contentView;
    public final Lazy footerView;

    public static final KProperty[] bindingProperties = {
        new PropertyGetterReference(AuthActivity.class, "getBinding()Lno/ixmevex/mobile/mimebex/databinding/ActivityAuthBinding;")
    };
    public static final ActivityCompanion companion = new ActivityCompanion(25, 0);

    //endregion

    //region Lifecycle

    public AuthActivity() {
        super(2131558429);

        // NONE lazies skip locking, so they are safe only when read from one thread, here the
        // lifecycle callbacks; the two handlers below use SYNCHRONIZED instead.
        this.actionViewModel = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new AuthViewModelInitializer(this, new KoinScopeProvider(this, 0), 0)
        );

        this.cancelHandler = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyBindingInit(this, 3)
        );

        this.permissionChecker = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyBindingInit(this, 4)
        );

        this.bindingDelegate = new OwnerBoundLazy(1, ViewBindingFactory.BIND_AUTH_ACTIVITY);

        this.contentView = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new AuthBindingAccessor(this, 0)
        );

        this.footerView = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new AuthBindingAccessor(this, 1)
        );
    }

    //endregion

    //region onCreate

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent != null ? intent.getAction() : null;
        // Both values stay null when there is no intent; a null request id skips all the handling
        // below, leaving only the log line.
        String requestId = intent != null
            ? intent.getStringExtra("no.ixmevex.mobile.mimebex.key.AUTH_NOTIFICATION_REQUEST_ID")
            : null;


        Logger2.info(
            LogFormatter.format(
                this, "handleIntent",
                ConcatUtils.concat("requestId: ", requestId, ", action: ", action)
            )
        );


        // Cancelling comes first, before the wearable write and the view model events, and it
        // happens for every action, unknown ones included.
        if (requestId != null) {
            ((NotificationController) this.cancelHandler.getValue())
                .cancelAuthNotification(requestId);

            try {
                // The data item carries the action type, the request id and the current time in
                // milliseconds as a string, so two cancels for the same id still differ in
                // content.
                Q1_2 builder = Q1_2.f("/code_push_data_path_w");
                builder.i().putString("bp_code_type_of_action_w", "bp_code_da_cancel_push");
                builder.i().putString("bp_code_cancel_push_id_key", requestId);
                builder.i().putString("bp_code_trigger_time_key", String.valueOf(System.currentTimeMillis()));
                PutDataRequest request = builder.e();
                request.setUrgent();

                Context context = getApplicationContext();
                Task task = Wearable.getDataClient(context).putDataItem(request);

                // Success and failure callbacks run on the main thread, but the outcome of the
                // write does not hold back the view model events below, which are sent as soon as
                // putDataItem returns.
                ObserverLambda wearableListener = new ObserverLambda(19, this);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultCallbackAdapter(2, wearableListener));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorListener(1, this));
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                Logger2.info(LogFormatter.format(
                    this, "Saving DataItem failed: " + e, "Invoked"));
            }

            // Each known action first sends PushOpenEvent with the request id; confirm and deny
            // then add their own event after it.
            if (KotlinSupport.areEqual(action, "no.ixmevex.mobile.mimebex.intent.action.PUSH_OPEN")) {
                ((AuthViewModel) this.actionViewModel.getValue()).sendEvent(
                    new PushOpenEvent(requestId)
                );
            } else if (KotlinSupport.areEqual(action, "no.ixmevex.mobile.mimebex.intent.action.PUSH_CONFIRM")) {
                ((AuthViewModel) this.actionViewModel.getValue()).sendEvent(
                    new PushOpenEvent(requestId)
                );
                // True only when the device can authenticate and the biometry preference is on;
                // for example, working hardware with the setting off gives false.
                boolean confirmBool =
                    ((BiometricPromptManager) this.permissionChecker.getValue()).canAuthenticate()
                        && ((PreferenceReader) (SettingsStore) this.preferences.getValue()).isUseBiometry();

                ((AuthViewModel) this.actionViewModel.getValue()).sendEvent(
                    new PushConfirmEvent(confirmBool)
                );
            } else if (KotlinSupport.areEqual(action, "no.ixmevex.mobile.mimebex.intent.action.PUSH_DENY")) {
                ((AuthViewModel) this.actionViewModel.getValue()).sendEvent(
                    new PushOpenEvent(requestId)
                );
                ((AuthViewModel) this.actionViewModel.getValue()).sendEvent(
                    new PushDenyEvent(requestId)
                );
            } else {
                // An unknown action has still had its notification cancelled and its wearable item
                // sent above.
                Logger2.warn(LogFormatter.format(
                    this, "handleIntent", "Unexpected action: " + action));
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        performNewIntent(intent);
        // This activity expects no second intent. performNewIntent runs first, then every delivery
        // throws with the intent in the message.
        IllegalStateException ex = new IllegalStateException("Unexpected onNewIntent: " + intent);

        throw ex;
    }

    //endregion

    @Override
    public final void onStart() {
        super.onStart();
        // findNavController throws if the view with this id has no NavController attached; onStart
        // runs after onCreate has set up the activity.
        Navigation.findNavController(this, 2131361891)
            .addOnDestinationChangedListener(new NavDestinationListener(0, this));
    }

    @Override
    public final View primaryView() {
        // The first call computes the view through AuthBindingAccessor, and later calls return the
        // same object.
        Object v0 = this.contentView.getValue();
        return (View) v0;
    }

    @Override
    public final View secondaryView() {
        Object v0 = this.footerView.getValue();
        return (View) v0;
    }

}
