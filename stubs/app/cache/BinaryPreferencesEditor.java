// Stand-in for com.ironz.binaryprefs.BinaryPreferencesEditor (binaryprefs is not served): collects
// changes and writes them to the BinaryPreferences file on commit or apply.
package app.cache;

import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import persistence.Externalizable;

/**
 * Buffers each edit as bytes led by a type tag (an int is five bytes: tag, then value), in call
 * order and under the lock, with a null entry standing for removal. commit and apply replay the
 * buffer onto an Android SharedPreferences editor from preferences.prefs: first a clear if one was
 * asked for, then each value as encodeValue's string under storedName. They then empty the buffer
 * and pass the touched keys to notifyChanged.
 */
public class BinaryPreferencesEditor {
    public final BinaryPreferences preferences;
    /** Guards changes. */
    public final Lock lock = new ReentrantLock();
    /** Pending values by key; a null value removes the key. */
    public final Map<String, byte[]> changes = new LinkedHashMap<>();
    private boolean clear;

    public BinaryPreferencesEditor(BinaryPreferences preferences) {
        this.preferences = preferences;
    }

    private BinaryPreferencesEditor put(String key, byte[] typed) {
        lock.lock();
        try {
            changes.put(key, typed);
        } finally {
            lock.unlock();
        }
        return this;
    }

    public BinaryPreferencesEditor putString(String key, String value) {
        if (value == null) {
            return removeKey(key);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        return put(key, ByteBuffer.allocate(1 + bytes.length).put(BinaryPreferences.TYPE_STRING).put(bytes).array());
    }

    public BinaryPreferencesEditor writeString(String key, String value) {
        return putString(key, value);
    }

    public BinaryPreferencesEditor putInt(String key, int value) {
        return put(key, ByteBuffer.allocate(5).put(BinaryPreferences.TYPE_INT).putInt(value).array());
    }

    public BinaryPreferencesEditor writeInt(String key, int value) {
        return putInt(key, value);
    }

    public BinaryPreferencesEditor putLong(String key, long value) {
        return put(key, ByteBuffer.allocate(9).put(BinaryPreferences.TYPE_LONG).putLong(value).array());
    }

    public BinaryPreferencesEditor writeLong(String key, long value) {
        return putLong(key, value);
    }

    public BinaryPreferencesEditor putFloat(String key, float value) {
        return put(key, ByteBuffer.allocate(5).put(BinaryPreferences.TYPE_FLOAT).putFloat(value).array());
    }

    public BinaryPreferencesEditor writeFloat(String key, float value) {
        return putFloat(key, value);
    }

    public BinaryPreferencesEditor putBoolean(String key, boolean value) {
        return put(key, new byte[]{BinaryPreferences.TYPE_BOOLEAN, (byte) (value ? 1 : 0)});
    }

    public BinaryPreferencesEditor writeBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }

    public BinaryPreferencesEditor putByteArray(String key, byte[] value) {
        if (value == null) {
            return removeKey(key);
        }
        return put(key, ByteBuffer.allocate(1 + value.length).put(BinaryPreferences.TYPE_BYTES).put(value).array());
    }

    public BinaryPreferencesEditor putPersistable(String key, Externalizable value) {
        if (value == null) {
            return removeKey(key);
        }
        BinaryPreferences.Output output = new BinaryPreferences.Output();
        value.writeExternal(output);
        byte[] bytes = output.toByteArray();
        return put(key, ByteBuffer.allocate(1 + bytes.length).put(BinaryPreferences.TYPE_PERSISTABLE).put(bytes).array());
    }

    public BinaryPreferencesEditor removeKey(String key) {
        return put(key, null);
    }

    public BinaryPreferencesEditor remove(String key) {
        return removeKey(key);
    }

    public BinaryPreferencesEditor clear() {
        lock.lock();
        try {
            clear = true;
        } finally {
            lock.unlock();
        }
        return this;
    }

    private List<String> write(SharedPreferences.Editor editor) {
        List<String> keys;
        lock.lock();
        try {
            if (clear) {
                editor.clear();
            }
            for (Map.Entry<String, byte[]> entry : changes.entrySet()) {
                String name = preferences.storedName(entry.getKey());
                if (entry.getValue() == null) {
                    editor.remove(name);
                } else {
                    editor.putString(name, preferences.encodeValue(entry.getValue()));
                }
            }
            keys = new ArrayList<>(changes.keySet());
            changes.clear();
            clear = false;
        } finally {
            lock.unlock();
        }
        return keys;
    }

    public boolean commit() {
        SharedPreferences.Editor editor = preferences.prefs.edit();
        List<String> keys = write(editor);
        // The keys go to notifyChanged even when commit returns false.
        boolean done = editor.commit();
        preferences.notifyChanged(keys);
        return done;
    }

    public void apply() {
        SharedPreferences.Editor editor = preferences.prefs.edit();
        List<String> keys = write(editor);
        editor.apply();
        preferences.notifyChanged(keys);
    }
}
