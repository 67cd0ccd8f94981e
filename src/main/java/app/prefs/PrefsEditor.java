/*
 * Every put method packs its value into a typed byte blob with a ByteBuffer, which is big-endian
 * by default. It then passes the plain key and the blob to EncryptedPrefs.encryptEntry and writes
 * the returned key and value into the wrapped SharedPreferences.Editor as a string. remove
 * encrypts only the key. Nothing reaches storage until commit or apply is called.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import app.crypto.EncryptedPrefs;
import model.BiometryStatus;

/**
 * Editor of EncryptedPrefs: each value is stored under its deterministically encrypted key as the
 * AES-GCM encryption of a typed blob (type byte 1 boolean, 2 int, 3 long, 4 float, 5 string with its
 * length, 6 byte array with its length), the layout EncryptedPrefs.getDecryptedObject reads.
 */
public final class PrefsEditor {
    /**
     * Both fields are typed Object and cast on each use, so a wrong type only shows up when a
     * method runs.
     */
    public final Object prefs;
    public final Object editor;

    public PrefsEditor(EncryptedPrefs prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    /**
     * encryptEntry returns the encrypted key and value together, and both are strings, so every
     * typed value ends up as a string entry.
     */
    private void put(String key, byte[] typedValue) {
        BiometryStatus entry = EncryptedPrefs.encryptEntry((EncryptedPrefs) prefs, key, typedValue);
        ((SharedPreferences.Editor) editor).putString((String) entry.key, (String) entry.value);
    }

    public final PrefsEditor putByteArray(String key, byte[] value) {
        // Null is stored as an empty type-6 blob, so reading it back gives an empty array, not
        // null.
        byte[] data = value != null ? value : new byte[0];
        // Five bytes are one type byte plus a four-byte length. For example, three bytes give the
        // eight-byte blob 06 00 00 00 03 followed by the data.
        put(key, ByteBuffer.allocate(5 + data.length).put((byte) 6).putInt(data.length).put(data).array());
        return this;
    }

    public final PrefsEditor putBytes(String key, byte[] value) {
        return putByteArray(key, value);
    }

    public final PrefsEditor putString(String key, String value) {
        // The stored length counts UTF-8 bytes, not characters: "é" gives a length of 2.
        byte[] data = (value != null ? value : "").getBytes(StandardCharsets.UTF_8);
        put(key, ByteBuffer.allocate(5 + data.length).put((byte) 5).putInt(data.length).put(data).array());
        return this;
    }

    public final PrefsEditor putLong(String key, long value) {
        put(key, ByteBuffer.allocate(9).put((byte) 3).putLong(value).array());
        return this;
    }

    public final PrefsEditor putInt(String key, int value) {
        put(key, ByteBuffer.allocate(5).put((byte) 2).putInt(value).array());
        return this;
    }

    public final PrefsEditor putBoolean(String key, boolean value) {
        put(key, new byte[]{1, (byte) (value ? 1 : 0)});
        return this;
    }

    /**
     * The key must be encrypted exactly as put encrypts it, or the stored entry is not matched.
     */
    public final PrefsEditor remove(String key) {
        ((SharedPreferences.Editor) editor).remove(((EncryptedPrefs) prefs).encryptKey(key));
        return this;
    }

    public final PrefsEditor clear() {
        ((SharedPreferences.Editor) editor).clear();
        return this;
    }

    /**
     * commit writes synchronously and reports success, while apply writes in the background and
     * returns no result.
     */
    public final boolean commit() {
        return ((SharedPreferences.Editor) editor).commit();
    }

    public final void apply() {
        ((SharedPreferences.Editor) editor).apply();
    }
}
