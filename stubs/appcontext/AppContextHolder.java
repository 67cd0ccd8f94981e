// Stand-in for FirebaseApp as the decompiled code reaches into it (appcontext.AppContextHolder:
// getInstance(), checkState(), applicationContext); hands on to the real
// com.google.firebase.FirebaseApp of firebase-common. getInstance() throws IllegalStateException
// while no default FirebaseApp has been initialized, as FirebaseApp.getInstance() does.
package appcontext;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class AppContextHolder {
    public final FirebaseApp app;
    public final Context applicationContext;

    private AppContextHolder(FirebaseApp app) {
        this.app = app;
        this.applicationContext = app.getApplicationContext();
    }

    public static AppContextHolder getInstance() {
        return new AppContextHolder(FirebaseApp.getInstance());
    }

    /** FirebaseApp's check that the app has not been deleted (getName() performs it). */
    public void checkState() {
        app.getName();
    }
}
