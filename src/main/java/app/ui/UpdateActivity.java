/*
 * Base activity that carries the in-app update machinery for its subclasses. The constructor
 * registers the flexible and immediate result launchers, and onCreate hands G_2.W a block that
 * runs AppUpdateCheckJob. UpdateStateCollector later uses the launchers, the lazily built update
 * manager and the preferences held here. showUpdateConfirmationDialog offers restart or cancel,
 * and UpdateDialogClickListener handles those clicks.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

import K5.C_2;

import N3.G_2;

import Y5.A_2;

import android.os.Bundle;

import app.coroutine.CoroutineErrorHandler;
import app.databinding.InAppUpdateDialogBinding;
import app.di.LazyBindingInit;
import datastore.ObserverLambda;
import app.lambdas.ProviderLambda;

import com.google.android.material.button.MaterialButton;

import y1.e0_2;

public abstract class UpdateActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    public MaterialDialog updateDialog;
    /**
     * Preferences are built with LazyThreadSafetyMode.SYNCHRONIZED, so concurrent first reads
     * share one AppPreferences. The update manager uses NONE, which in Kotlin applies no locking
     * to its first access.
     */
    public final kotlin.Lazy updatePrefs = w2.f_2.D(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new LazyBindingInit(this, 2));
    public final kotlin.Lazy appUpdateManager = w2.f_2.D(kotlin.LazyThreadSafetyMode.NONE, new ProviderLambda(14, this));
    public final androidx.activity.result.ActivityResultLauncher flexibleUpdateLauncher;
    public final androidx.activity.result.ActivityResultLauncher immediateUpdateLauncher;

    static {
        DEFAULT_FLAGS = 0;
    }

    public UpdateActivity(int i) {
        super(i);
        // Each launcher is registered under a fresh activity request key
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult flexibleContract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED. Handler mode
        // 0 serves the flexible path and mode 1 the immediate path.
        InAppUpdateResultHandler flexibleHandler = new InAppUpdateResultHandler(this, 0);
        this.flexibleUpdateLauncher = registerForActivityResult(flexibleContract, flexibleHandler);
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult immediateContract = new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult();
        InAppUpdateResultHandler immediateHandler = new InAppUpdateResultHandler(this, 1);
        this.immediateUpdateLauncher = registerForActivityResult(immediateContract, immediateHandler);
    }

    public static final void showUpdateConfirmationDialog(UpdateActivity activity) {
        C_2.k(A_2.g(activity, "showUpdateConfirmationDialog", "Invoked"));
        // Only one confirmation dialog is kept at a time. An earlier dialog still referenced by
        // updateDialog is dismissed before the new one replaces it in that field.
        MaterialDialog previousDialog = activity.updateDialog;
        if (previousDialog != null) {
            previousDialog.dismiss();
        }
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        e0_2.l(dialog, activity);
        k1.a_2.h(dialog, 2131558451, false, false, 62);
        // The dialog can be neither cancelled nor auto-dismissed. It closes only when a button
        // listener calls dismiss() itself, or when a later call to this method replaces it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.noAutoDismiss();
        InAppUpdateDialogBinding binding = InAppUpdateDialogBinding.bind(k1.a_2.n(dialog));
        binding.title.setText(activity.getConfigString("android_in_app_update_dialog_title"));
        binding.message.setText(activity.getConfigString("android_in_app_update_dialog_message"));
        MaterialButton materialButton = binding.cancelButton;
        materialButton.setText(activity.getConfigString("general_string_cancel"));
        // Listener mode 0 (cancel) stamps lastIAURequestTimeStamp, and mode 1 (restart) calls
        // completeUpdate on the update manager.
        materialButton.setOnClickListener(new UpdateDialogClickListener(activity, dialog, 0));
        MaterialButton materialButton2 = binding.restartButton;
        materialButton2.setText(activity.getConfigString("android_in_app_update_dialog_button_restart"));
        materialButton2.setOnClickListener(new UpdateDialogClickListener(activity, dialog, 1));
        u2.a_2.t(dialog, new ObserverLambda(18, activity));
        dialog.show();
        activity.updateDialog = dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The block receives the coroutine scope and continuation, then calls AppUpdateCheckJob
        // for this activity with false as its flag argument.
        G_2.W(u2.a_2.j(this), new CoroutineErrorHandler(this), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, cont) -> AppUpdateCheckJobKt.AppUpdateCheckJob(scope, this, false, cont), 2);
    }
}
