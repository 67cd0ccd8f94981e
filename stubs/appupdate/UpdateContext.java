// Stand-in for Play Core's AppUpdateManager implementation as the decompiled update code names
// it (appupdate.UpdateContext, the library's internal zzg): it holds the real
// com.google.android.play.core.appupdate.AppUpdateManager and hands every call on to it; hub is
// the install-state listener registry the decompiled code registers with.
package appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateContext {
    public final AppUpdateManager manager;
    public final ListenerHub hub;

    public UpdateContext(AppUpdateManager manager) {
        this.manager = manager;
        this.hub = new ListenerHub(manager);
    }

    /**
     * The app's update manager (AppUpdateManagerFactory.create). The Play Store is the host: a host
     * that hands in its own AppUpdateManager as a Koin definition (such as the library's
     * FakeAppUpdateManager) gets that one instead.
     */
    public static UpdateContext create(Context context) {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        AppUpdateManager hosted = koin == null ? null
                : koin.getOrNull(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppUpdateManager.class), null, null);
        return new UpdateContext(hosted != null ? hosted : AppUpdateManagerFactory.create(context));
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return manager.getAppUpdateInfo();
    }

    public Task<Void> completeUpdate() {
        return manager.completeUpdate();
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        synchronized (hub) {
            hub.listeners.add(listener);
            hub.update();
        }
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (hub) {
            hub.listeners.remove(listener);
            hub.update();
        }
    }
}
