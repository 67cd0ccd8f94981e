package app.ui;

import K5.A_2;
import K5.C_2;

import N3.G_2;

import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.preferences2.PreferencesStorage;

/**
 * Collects update-check results. An update-available result may launch an update flow. The other
 * result type may show the restart dialog, subject to the time throttle unless force is set.
 */
public final class UpdateStateCollector implements N5.i_2 {
    public final A_2 scope;
    public final UpdateActivity activity;
    public final boolean force;

    public UpdateStateCollector(A_2 scope, UpdateActivity activity, boolean force) {
        this.scope = scope;
        this.activity = activity;
        this.force = force;
    }

    @Override
    public final Object f(Object value, kotlin.coroutines.Continuation continuation) {
        l3.j_2 updateResult = (l3.j_2) value;
        A_2 scope = this.scope;
        G_2.G(scope.o());
        try {
            UpdateActivity activity = this.activity;
            if (updateResult instanceof l3.f_2) {
                int availableVersionCode = ((l3.f_2) updateResult).a.a / 100;
                // If the package lookup fails, this stays -1. Since -1 / 100 is 0, any available
                // value of 100 or more then selects the immediate type.
                int currentVersionCode = -1;
                try {
                    PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    int sdk = Build.VERSION.SDK_INT;
                    currentVersionCode = sdk >= 28 ? (int) C.a_2.b(packageInfo) : packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // 1 = immediate update (new major version), 0 = flexible update
                int updateType;
                // Versions are compared after integer division by 100. For example, 412 against
                // 405 gives 4 vs 4, which selects flexible; 500 against 499 gives 5 vs 4, which
                // selects immediate.
                if (availableVersionCode > currentVersionCode / 100) {
                    updateType = 1;
                } else {
                    updateType = 0;
                }
                if (updateType != 0) {
                    h3.a_2 updateInfo = ((l3.f_2) updateResult).a;
                    // Update options builder validation; both required fields are always set here
                    byte presentFields = (byte) ((byte) 1 | 2);
                    if (presentFields != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((presentFields & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((presentFields & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    if (updateInfo.f == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                } else {
                    h3.a_2 updateInfo = ((l3.f_2) updateResult).a;
                    byte presentFields = (byte) ((byte) 1 | 2);
                    if (presentFields != 3) {
                        StringBuilder builder = new StringBuilder();
                        if ((presentFields & 1) == 0) {
                            builder.append(" appUpdateType");
                        }
                        if ((presentFields & 2) == 0) {
                            builder.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                    }
                    if (updateInfo.g == null) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Initializes the update manager before the flow is started
                activity.appUpdateManager.getValue();
                h3.a_2 updateInfo = ((l3.f_2) updateResult).a;
                androidx.activity.result.ActivityResultLauncher launcher;
                if (updateType == 1) {
                    launcher = activity.immediateUpdateLauncher;
                } else {
                    launcher = activity.flexibleUpdateLauncher;
                }
                byte presentFields = (byte) ((byte) (0 | 1) | 2);
                if (presentFields != 3) {
                    StringBuilder builder = new StringBuilder();
                    if ((presentFields & 1) == 0) {
                        builder.append(" appUpdateType");
                    }
                    if ((presentFields & 2) == 0) {
                        builder.append(" allowAssetPackDeletion");
                    }
                    throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                }
                h3.m_2 options = new h3.m_2(updateType, false);
                // Setting j before launching makes sure the same update info starts a flow at most
                // once.
                if (updateInfo != null && launcher != null && updateInfo.a(options) != null && !updateInfo.j) {
                    updateInfo.j = true;
                    IntentSender intentSender = updateInfo.a(options).getIntentSender();
                    launcher.launch(new d.l_2(intentSender, null, 0, 0));
                }
                return kotlin.Unit.INSTANCE;
            }
            if (updateResult instanceof l3.g_2) {
                if (!this.force) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PreferencesStorage preferencesStorage = (PreferencesStorage) activity.updatePrefs.getValue();
                    long lastRequest = ((Number) preferencesStorage.lastIAURequestTimeStampDelegate.getValue(preferencesStorage, PreferencesStorage.delegatedProperties[3])).longValue();
                    // Ask again at most every 8 hours
                    if (currentTimeMillis - lastRequest < 28800000L) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The dialog's texts come from getConfigString, so it is shown only after the
                // remote-config flag has been set.
                PreferencesStorage preferencesStorage = (PreferencesStorage) activity.updatePrefs.getValue();
                kotlin.reflect.KProperty property = PreferencesStorage.delegatedProperties[0];
                if ((Boolean) preferencesStorage.isRemoteConfigFetchedDelegate.getValue(preferencesStorage, property)) {
                    UpdateActivity.showUpdateConfirmationDialog(activity);
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including the IllegalStateException above, is logged and swallowed.
            // The collector still returns normally.
            C_2.m(Y5.A_2.g(scope, "AppUpdateManager.catch", th.toString()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
