package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

/**
 * Navigation and screen helpers shared by the screens (imported under several names in the
 * decompiled code; they all point here): plain navigation calls, navigation guarded by the current
 * destination, the restart after an app reset, and the tablet/rotation checks.
 */
public final class Messages {
    private Messages() {
    }

    /** Leaves the screen {@code id} (a back button) while it is the current destination. */
    public static void navigate(NavController nav, int id) {
        NavRoutes.navigateTo(nav, id);
    }

    /** Same as {@link #popTo(NavController, int)}. */
    public static void navigateById(NavController nav, int id) {
        popTo(nav, id);
    }

    /** Same as {@link #navigate(NavController, int)}. */
    public static void navigateTo(NavController nav, int id) {
        NavRoutes.navigateTo(nav, id);
    }

    /** Leaves the destination {@code id}: pops the back stack down to it, itself included. */
    public static void popTo(NavController nav, int id) {
        nav.popBackStack(id, true);
    }

    /**
     * Follows directions only while the controller is still on the given destination, so a double
     * tap or a late callback cannot navigate twice.
     */
    public static void navigate(NavController navController, int currentDestinationId, NavDirections directions) {
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == currentDestinationId) {
            navController.navigate(directions);
        }
    }

    /** Same guard as {@link #navigate(NavController, int, NavDirections)}, for directions with arguments. */
    public static void navigateWithArgs(NavController navController, int currentDestinationId, NavDirections directions) {
        navigate(navController, currentDestinationId, directions);
    }

    /** Starts the app afresh in a new task (after the app was reset) and closes the old screens. */
    public static void restart(Activity activity) {
        show(activity);
        activity.finishAffinity();
    }

    /**
     * Resets the app: clears its data (preferences, files, databases), starts the launcher
     * activity as a new task and ends this process, so that the app starts afresh (its stores are
     * read again) at activation.
     */
    public static void resetApp(Activity activity) {
        java.io.File[] prefs = new java.io.File(activity.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        for (java.io.File file : prefs != null ? prefs : new java.io.File[0]) {
            activity.deleteSharedPreferences(file.getName().replaceFirst("\\.xml$", ""));
        }
        for (String database : activity.databaseList()) {
            activity.deleteDatabase(database);
        }
        deleteContents(activity.getFilesDir());
        deleteContents(activity.getNoBackupFilesDir());
        restart(activity);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static void deleteContents(java.io.File dir) {
        java.io.File[] children = dir.listFiles();
        for (java.io.File child : children != null ? children : new java.io.File[0]) {
            deleteContents(child);
            child.delete();
        }
    }

    /** Starts the app afresh from its launcher activity in a new, cleared task. */
    public static void show(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** After a reset of the app from settings: starts it afresh (see {@link #show(Context)}). */
    public static void showResetMessage(Context context) {
        show(context);
    }

    /** Tablets (smallest width of 600dp or more). */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Only tablets may follow the device's rotation; phones stay in portrait. */
    public static boolean allowsRotation(Activity activity) {
        return isTablet(activity);
    }
}
