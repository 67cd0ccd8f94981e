// Stand-in for Play Core's AppUpdateInfo as the decompiled update code reads it
// (appupdate.UpdateInfo: kind = updateAvailability, status = installStatus), made from the real
// com.google.android.play.core.appupdate.AppUpdateInfo.
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateInfo {
    /** UpdateAvailability: 0 unknown, 1 not available, 2 available, 3 in progress. */
    public final int kind;
    /** InstallStatus: 11 downloaded, ... */
    public final int status;
    public final AppUpdateInfo info;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.kind = info.updateAvailability();
        this.status = info.installStatus();
    }

    public int availableVersionCode() {
        return info.availableVersionCode();
    }
}
