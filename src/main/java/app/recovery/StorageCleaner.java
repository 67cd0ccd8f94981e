package app.recovery;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Wipes the app's local stores after they could not be opened (for instance when the protected
 * store's key material is lost), so that the next start begins from empty stores.
 */
public final class StorageCleaner {
    /** The preference stores the DI module builds (open and protected). */
    public static final String[] STORE_NAMES = {"open_2", "protected_2"};

    private StorageCleaner() {
    }

    public static void clearStorage(Application application) {
        Context context = application.getApplicationContext();
        for (String name : STORE_NAMES) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
            context.deleteSharedPreferences(name);
            deleteRecursively(new File(context.getFilesDir(), name));
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
