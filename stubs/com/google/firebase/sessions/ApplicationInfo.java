// Stand-in for Firebase Sessions' ApplicationInfo (firebase-sessions is not served): the app and
// device facts the sessions settings request carries.
package com.google.firebase.sessions;

public final class ApplicationInfo {
    public final String appId;
    public final String packageName;
    public final String versionName;
    public final String deviceModel;
    public final String osVersion;

    public ApplicationInfo(String appId, String packageName, String versionName, String deviceModel, String osVersion) {
        this.appId = appId;
        this.packageName = packageName;
        this.versionName = versionName;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
    }

    public String getAppId() {
        return appId;
    }
}
