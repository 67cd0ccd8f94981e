// Stand-in for Firebase Sessions' SessionEvents (firebase-sessions is not served):
// getApplicationInfo reads the app's facts from the FirebaseApp (real firebase-common).
package com.google.firebase.sessions;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.FirebaseApp;

public final class SessionEvents {
    public static final SessionEvents INSTANCE = new SessionEvents();

    private SessionEvents() {
    }

    public static ApplicationInfo getApplicationInfo(FirebaseApp firebaseApp) {
        Context context = firebaseApp.getApplicationContext();
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException ignored) {
            // keeps the empty version
        }
        return new ApplicationInfo(firebaseApp.getOptions().getApplicationId(), context.getPackageName(),
                versionName, Build.MODEL, Build.VERSION.RELEASE);
    }
}
