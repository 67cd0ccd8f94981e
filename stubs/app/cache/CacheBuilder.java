// Stand-in for com.ironz.binaryprefs.BinaryPreferencesBuilder (binaryprefs is not served): builds a
// BinaryPreferences file with optional name and value encryption.
package app.cache;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.cache.crypto.CipherSpec;
import app.cache.crypto.EncryptionKey;

public class CacheBuilder {
    public final Context context;
    public File directory;
    public String fileName = "default";
    /** The app's configuration object for the store; not read here. */
    public Object configurator;
    public EncryptionKey encryptionKey;
    public CipherSpec cipherSpec;
    /** Persistable classes registered with their tags. */
    public final Map<String, Class<?>> types = new LinkedHashMap<>();

    public CacheBuilder(Context context) {
        this.context = context;
        this.directory = context.getFilesDir();
    }

    public CacheBuilder registerType(Class<?> type, String tag) {
        types.put(tag, type);
        return this;
    }

    public BinaryPreferences build() {
        return new BinaryPreferences(context, fileName, encryptionKey, cipherSpec);
    }
}
