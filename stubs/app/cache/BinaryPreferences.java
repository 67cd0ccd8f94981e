// Stand-in for com.ironz.binaryprefs.BinaryPreferences (the binaryprefs library is not served): a
// small working preference store kept in an Android SharedPreferences file. Each value is a typed
// blob (type byte, then the value), encrypted with the CipherSpec when one is set and stored as
// Base64 under its (optionally EncryptionKey-encoded) name. Persistables (persistence.Externalizable)
// are stored as the bytes they write.
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.cache.crypto.CipherSpec;
import app.cache.crypto.EncryptionKey;
import persistence.Externalizable;
import protocol.writer.DataInputReader;
import protocol.writer.DataOutputWriter;

public class BinaryPreferences implements PreferenceCache {
    static final byte TYPE_BOOLEAN = 1;
    static final byte TYPE_INT = 2;
    static final byte TYPE_LONG = 3;
    static final byte TYPE_FLOAT = 4;
    static final byte TYPE_STRING = 5;
    static final byte TYPE_BYTES = 6;
    static final byte TYPE_PERSISTABLE = 7;

    public final SharedPreferences prefs;
    public final EncryptionKey keyEncryption;
    public final CipherSpec valueEncryption;
    final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    public BinaryPreferences(Context context, String fileName, EncryptionKey keyEncryption, CipherSpec valueEncryption) {
        // Values go into one private SharedPreferences file of this name, while binaryprefs keeps
        // each preference in a separate file of its own.
        this.prefs = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.keyEncryption = keyEncryption;
        this.valueEncryption = valueEncryption;
    }

    String storedName(String key) {
        return keyEncryption != null ? keyEncryption.encrypt(key) : key;
    }

    String encodeValue(byte[] typed) {
        byte[] data = valueEncryption != null ? valueEncryption.encrypt(typed) : typed;
        return Base64.getEncoder().encodeToString(data);
    }

    /** The typed blob stored under key, or null. */
    byte[] read(String key) {
        String text = prefs.getString(storedName(key), null);
        if (text == null) {
            return null;
        }
        byte[] data = Base64.getDecoder().decode(text);
        return valueEncryption != null ? valueEncryption.decrypt(data) : data;
    }

    private ByteBuffer value(String key, byte type) {
        byte[] typed = read(key);
        if (typed == null || typed.length == 0 || typed[0] != type) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(typed);
        buffer.get();
        return buffer;
    }

    @Override
    public String getString(String key, String defaultValue) {
        ByteBuffer buffer = value(key, TYPE_STRING);
        if (buffer == null) {
            return defaultValue;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        ByteBuffer buffer = value(key, TYPE_INT);
        return buffer != null ? buffer.getInt() : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        ByteBuffer buffer = value(key, TYPE_LONG);
        return buffer != null ? buffer.getLong() : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        ByteBuffer buffer = value(key, TYPE_FLOAT);
        return buffer != null ? buffer.getFloat() : defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        ByteBuffer buffer = value(key, TYPE_BOOLEAN);
        return buffer != null ? buffer.get() != 0 : defaultValue;
    }

    public byte[] getByteArray(String key, byte[] defaultValue) {
        ByteBuffer buffer = value(key, TYPE_BYTES);
        if (buffer == null) {
            return defaultValue;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    /** Reads the stored persistable into a copy of defaultValue; defaultValue when none is stored. */
    @SuppressWarnings("unchecked")
    public <T extends Externalizable> T getPersistable(String key, T defaultValue) {
        ByteBuffer buffer = value(key, TYPE_PERSISTABLE);
        // A null defaultValue gives null here even when a value is stored, since the object read
        // into is a clone of defaultValue; binaryprefs builds the instance from the class
        // registered for the key.
        if (buffer == null || defaultValue == null) {
            return defaultValue;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        T copy = (T) defaultValue.deepClone();
        copy.readExternal(new Input(bytes));
        return copy;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(storedName(key));
    }

    @Override
    public BinaryPreferencesEditor edit() {
        return new BinaryPreferencesEditor(this);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    void notifyChanged(List<String> keys) {
        List<SharedPreferences.OnSharedPreferenceChangeListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (String key : keys) {
            for (SharedPreferences.OnSharedPreferenceChangeListener listener : copy) {
                // Listeners receive the underlying SharedPreferences, whose entries hold the
                // stored names and Base64 values, not this store; binaryprefs passes its own
                // preferences object.
                listener.onSharedPreferenceChanged(prefs, key);
            }
        }
    }

    /** Writer for persistables: int = 0xFF tag + 4 bytes, string = int length then 0xFE tag + UTF-8, boolean = 0xF9 tag + byte. */
    public static final class Output implements DataOutputWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        @Override
        public void write(byte[] bytes) {
            out.write(bytes, 0, bytes.length);
        }

        @Override
        public void writeInt(int value) {
            write(ByteBuffer.allocate(5).put((byte) -1).putInt(value).array());
        }

        @Override
        public void writeString(String value) {
            if (value == null) {
                writeInt(-1);
                return;
            }
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            writeInt(bytes.length);
            out.write(-2);
            write(bytes);
        }

        public byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    /** Reader matching Output. */
    public static final class Input implements DataInputReader {
        private final ByteBuffer buffer;

        public Input(byte[] bytes) {
            this.buffer = ByteBuffer.wrap(bytes);
        }

        @Override
        public int readInt() {
            buffer.get();
            return buffer.getInt();
        }

        @Override
        public String readString() {
            int length = readInt();
            if (length < 0) {
                return null;
            }
            buffer.get();
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public boolean readBoolean() {
            buffer.get();
            return buffer.get() != 0;
        }
    }
}
