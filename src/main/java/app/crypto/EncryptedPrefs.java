/*
 * Keeps preferences in a SharedPreferences file with both entry names and values encrypted by
 * Tink. The constructor builds two primitives before any read or write: a deterministic AES-SIV
 * cipher for names and an AES-GCM cipher for values. A lookup first turns the plain key into its
 * deterministic encrypted name. It then finds the stored string, Base64-decodes and decrypts it,
 * and reads the rest according to the leading type byte. Writers go through edit() or the static
 * helpers, which return the encrypted name paired with the Base64 ciphertext; crypto failures
 * surface as SecurityException.
 */
package app.crypto;



import app.core.Intrinsics;


import app.encoding.Base64Encoder;



import logging.DebugLog;

import kotlin.Pair;

import app.prefs.PrefsEditor;


import app.stdlib.ByteArrayOps;
import app.stdlib.CharsetConstants;

import android.content.Context;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import model.BiometryStatus;
import android.content.SharedPreferences;

import androidx.appcompat.widget.h1_2;


import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public final class EncryptedPrefs {
    /**
     * The file name's bytes, used as associated data when encrypting names, so the same key gets a
     * different encrypted name in another file.
     */
    public final byte[] associatedData;
    /**
     * Deterministic, so one plain key always maps to the same encrypted name; this is what lets
     * reads find an entry with contains().
     */
    public final DeterministicAead keyCipher;
    /**
     * The encrypted name is passed as associated data, so a ciphertext copied under another name
     * fails to decrypt.
     */
    public final Aead valueCipher;
    public final SharedPreferences prefs;

    public EncryptedPrefs(Context context, String masterKeyAlias, String keysetPrefsName, String fileName) {
        Context applicationContext = context.getApplicationContext();
        // Points Tink at the Android Keystore entry named masterKeyAlias, which wraps both
        // keysets.
        String masterKeyUri = "android-keystore://".concat(masterKeyAlias);
        Charset charset = CharsetConstants.NAME_CHARSET;
        byte[] bytes = fileName.getBytes(charset);
        Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
        this.associatedData = bytes;
        DebugLog.info("EncryptedSharedPreferences", "Init");
        // Key managers and wrappers are registered before either keyset below is built and asked
        // for a primitive.
        // Registers the AES-SIV and AES-GCM key managers and builds both keysets, each stored in
        // keysetPrefsName and wrapped by the Android Keystore master key (Tink's own call chain).
        try {
            DeterministicAeadConfig.register();
            AeadConfig.register();
            this.keyCipher = new AndroidKeysetManager.Builder()
                    .withKeyTemplate(KeyTemplates.get("AES256_SIV"))
                    .withSharedPref(applicationContext, "no_ixmevex_mobile_bmf_key_keyset", keysetPrefsName)
                    .withMasterKeyUri(masterKeyUri)
                    .build().getKeysetHandle().getPrimitive(DeterministicAead.class);
            this.valueCipher = new AndroidKeysetManager.Builder()
                    .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                    .withSharedPref(applicationContext, "no_ixmevex_mobile_bmf_data_keyset", keysetPrefsName)
                    .withMasterKeyUri(masterKeyUri)
                    .build().getKeysetHandle().getPrimitive(Aead.class);
        } catch (GeneralSecurityException | java.io.IOException e) {
            // Tink and storage errors both become one unchecked SecurityException, so a failed
            // constructor yields no instance.
            throw new SecurityException("Could not create the preference keysets: " + e.getMessage(), e);
        }
        // Mode 0 is Context.MODE_PRIVATE; this is the same file name whose bytes became
        // associatedData.
        this.prefs = applicationContext.getSharedPreferences(fileName, 0);
    }

    public static final Pair encryptValue(EncryptedPrefs encryptedPrefs, String key, byte[] value) {
        // getClass() throws NullPointerException on a null instance before any encryption starts.
        encryptedPrefs.getClass();
        try {
            String encryptedKey = encryptedPrefs.encryptKey(key);
            Aead valueCipher = encryptedPrefs.valueCipher;
            Charset charset = CharsetConstants.KEY_CHARSET;
            byte[] bytes = encryptedKey.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            // The encrypted name, not the plain key, is the associated data, so decryption only
            // succeeds under that same name.
            byte[] ciphertext = valueCipher.encrypt(value, bytes);
            String encodedValue = Base64Encoder.encode(ciphertext);
            return new Pair(encryptedKey, encodedValue);
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not encrypt data: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not encrypt data: ", e.getMessage()), e);
        }
    }

    public final PrefsEditor edit() {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionNotNull("edit(...)", editor);
        // The wrapper receives this instance along with the raw editor, so it can reach the
        // ciphers when writing.
        return new PrefsEditor(this, editor);
    }

    public final String encryptKey(String key) {
        try {
            DeterministicAead keyCipher = this.keyCipher;
            Charset charset = CharsetConstants.KEY_CHARSET;
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            // The SIV output is Base64-encoded with no random nonce, so encrypting "token" twice
            // yields the identical string.
            String encodedKey = Base64Encoder.encode(keyCipher.encryptDeterministically(bytes, this.associatedData));
            Intrinsics.checkNotNull(encodedKey);
            return encodedKey;
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not encrypt key: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not encrypt key: ", e.getMessage()), e);
        }
    }

    public final byte[] getByteArray(String key, byte[] defaultValue) {
        DebugLog.debug("EncryptedSharedPreferences", "getByteArray: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        // Falls back to defaultValue when the entry is missing or decoded to another type, such as
        // a String.
        return (decryptedObject == null || !(decryptedObject instanceof byte[])) ? defaultValue : (byte[]) decryptedObject;
    }

    public final Serializable getDecryptedObject(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        DebugLog.debug("EncryptedSharedPreferences", "getDecryptedObject: ".concat(key));
        try {
            String encryptedKey = encryptKey(key);
            // A missing entry returns null without touching the value cipher; the typed getters
            // map that null to their defaults.
            if (!sharedPreferences.contains(encryptedKey)) {
                return null;
            }
            String string = sharedPreferences.getString(encryptedKey, null);
            if (string == null) {
                return null;
            }
            Aead valueCipher = this.valueCipher;
            byte[] ciphertext = Base64Encoder.decode(string);
            Charset charset = CharsetConstants.NAME_CHARSET;
            // Here the associated data is the NAME_CHARSET bytes of the encrypted name, so writers
            // must produce the same bytes or decrypt throws.
            byte[] bytes = encryptedKey.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            byte[] plaintext = valueCipher.decrypt(ciphertext, bytes);
            Intrinsics.checkExpressionNotNull("decrypt(...)", plaintext);
            // The read-only view starts at 0, so the reads below walk the plaintext from its type
            // byte; an empty plaintext makes the first get throw BufferUnderflowException.
            ByteBuffer buffer = ByteBuffer.wrap(plaintext).asReadOnlyBuffer();
            buffer.position(0);
            // The first byte tells the type of the stored value
            byte type = buffer.get();
            if (type == 1) {
                // A boolean is one more byte, and any nonzero value reads as true.
                return Boolean.valueOf(buffer.get() != 0);
            }
            if (type == 2) {
                return Integer.valueOf(buffer.getInt());
            }
            if (type == 3) {
                return Long.valueOf(buffer.getLong());
            }
            if (type == 4) {
                return Float.valueOf(buffer.getFloat());
            }
            if (type == 5) {
                // A string has a four-byte big-endian length after the type byte, and the text is
                // decoded as UTF-8 from the bytes that follow it.
                int length = buffer.getInt();
                ByteBuffer slice = buffer.slice();
                buffer.limit(length);
                String text = StandardCharsets.UTF_8.decode(slice).toString();
                Intrinsics.checkNotNull(text);
                return text;
            }
            if (type != 6) {
                // An unknown tag throws IllegalArgumentException, which the catch below does not
                // wrap.
                throw new IllegalArgumentException("Unsupported EncryptedType: " + ((int) type));
            }
            // The byte-array layout is tag, four-byte length, data, so the data starts at offset
            // 5; for example, plaintext 6,0,0,0,3,a,b,c copies offsets 5 to 8 and returns a,b,c.
            return ByteArrayOps.copyOfRange(plaintext, 5, buffer.getInt() + 5);
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not decrypt value: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not decrypt value: ", e.getMessage()), e);
        }
    }

    public final long getLong(String key) {
        DebugLog.debug("EncryptedSharedPreferences", "getLong: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        // A missing or non-Long entry reads as -1, so a stored -1 cannot be told apart from
        // absence.
        return (decryptedObject == null || !(decryptedObject instanceof Long)) ? -1L : ((Number) decryptedObject).longValue();
    }

    public final String getString(String key, String defaultValue) {
        DebugLog.debug("EncryptedSharedPreferences", "getString: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        // Returns defaultValue when the entry is missing or decoded to a non-String.
        return (decryptedObject == null || !(decryptedObject instanceof String)) ? defaultValue : (String) decryptedObject;
    }

    // Members the stores call beside the ones above

    /** Encrypts one entry: the encrypted key and the Base64 ciphertext of the typed value. */
    public static final BiometryStatus encryptEntry(EncryptedPrefs encryptedPrefs, String key, byte[] value) {
        // Unlike encryptValue, this binds the ciphertext to the UTF-8 bytes of the encrypted name,
        // and it rethrows failures without logging.
        try {
            String encryptedKey = encryptedPrefs.encryptKey(key);
            byte[] ciphertext = encryptedPrefs.valueCipher.encrypt(value, encryptedKey.getBytes(StandardCharsets.UTF_8));
            return new BiometryStatus(encryptedKey, Base64Encoder.encode(ciphertext));
        } catch (GeneralSecurityException e) {
            throw new SecurityException("Could not encrypt data: " + e.getMessage(), e);
        }
    }

    public final byte[] getBytes(String key, byte[] defaultValue) {
        // Same lookup as getByteArray, including its default on a missing or mistyped entry.
        return getByteArray(key, defaultValue);
    }

    public final Serializable getSerializable(String key) {
        // Returns the decoded object untyped, or null when the entry is absent.
        return getDecryptedObject(key);
    }
}
