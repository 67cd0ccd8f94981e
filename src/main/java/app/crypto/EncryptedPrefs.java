package app.crypto;

import app.aead.CipherWrapperFactory;
import app.aead.KeyManager;
import app.aead.TypedPrimitiveFactory;

import app.cipher.AeadCipher;
import app.cipher.CipherRegistry;
import app.cipher.DeterministicCipher;
import app.cipher.PrimitiveFactory;

import app.core.Intrinsics;

import app.crypto.wrap.PrimitiveWrapperFactory;

import app.encoding.Base64Encoder;

import app.keys.KeyTemplateFactory;

import app.keyset.KeysetManagerBuilder;

import app.log.DebugLog;

import app.pair.ValuePair;

import app.prefs.PrefsEditor;

import app.proto.GcmKeyFormat;
import app.proto.SivKeyFormat;

import app.stdlib.ByteArrayOps;
import app.stdlib.CharsetConstants;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.h1_2;

import com.google.crypto.tink.shaded.protobuf.y_2;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

/**
 * SharedPreferences wrapper that stores encrypted names and encrypted values. Names use
 * deterministic encryption, so the same name always maps to the same stored entry and can be
 * looked up. Values use authenticated encryption. Both keysets are kept in the keysetPrefsName
 * file, protected by a master key in the Android Keystore.
 */
public final class EncryptedPrefs {
    public final byte[] associatedData;
    public final DeterministicCipher keyCipher;
    public final AeadCipher valueCipher;
    public final SharedPreferences prefs;

    public EncryptedPrefs(Context context, String masterKeyAlias, String keysetPrefsName, String fileName) {
        Context applicationContext = context.getApplicationContext();
        String masterKeyUri = "android-keystore://".concat(masterKeyAlias);
        Charset charset = CharsetConstants.NAME_CHARSET;
        // The file name bytes become the associated data for name encryption. The same name saved
        // in a different file therefore encrypts to a different stored name.
        byte[] bytes = fileName.getBytes(charset);
        Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
        this.associatedData = bytes;
        DebugLog.info("EncryptedSharedPreferences", "Init");
        // Key managers and wrappers are registered before either keyset below is built and asked
        // for a primitive.
        CipherRegistry.registerKeyManager(new KeyManager(1));
        CipherRegistry.registerWrapper(new PrimitiveWrapperFactory());
        CipherRegistry.registerKeyManager(new KeyManager(0));
        CipherRegistry.registerWrapper(new CipherWrapperFactory());
        // Keyset for deterministic encryption of preference keys
        KeysetManagerBuilder keyBuilder = new KeysetManagerBuilder();
        y_2 keyFormatBuilder = SivKeyFormat.newBuilder();
        keyFormatBuilder.c();
        SivKeyFormat.configure((SivKeyFormat) keyFormatBuilder.x);
        com.google.crypto.tink.shaded.protobuf.b_2 keyFormat = (SivKeyFormat) keyFormatBuilder.a();
        PrimitiveFactory[] keyFactories = {new TypedPrimitiveFactory(1, DeterministicCipher.class)};
        HashMap keyFactoryMap = new HashMap<>();
        for (int i = 0; i < 1; i++) {
            PrimitiveFactory keyFactory = keyFactories[i];
            boolean containsKey = keyFactoryMap.containsKey(keyFactory.primitiveClass);
            Class keyPrimitive = keyFactory.primitiveClass;
            if (containsKey) {
                throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                        + keyPrimitive.getCanonicalName());
            }
            keyFactoryMap.put(keyPrimitive, keyFactory);
        }
        Class firstKeyPrimitive = keyFactories[0].primitiveClass;
        Collections.unmodifiableMap(keyFactoryMap);
        keyBuilder.keyTemplate = KeyTemplateFactory.create("type.googleapis.com/google.crypto.tink.AesSivKey", keyFormat.d(), 1);
        keyBuilder.withSharedPref(applicationContext, "no_ixmevex_mobile_bmf_key_keyset", keysetPrefsName);
        keyBuilder.withMasterKeyUri(masterKeyUri);
        this.keyCipher = (DeterministicCipher) keyBuilder.build().getKeysetHandle().getPrimitive(DeterministicCipher.class);
        // Keyset for authenticated encryption of preference values
        KeysetManagerBuilder valueBuilder = new KeysetManagerBuilder();
        y_2 valueFormatBuilder = GcmKeyFormat.newBuilder();
        valueFormatBuilder.c();
        GcmKeyFormat.configure((GcmKeyFormat) valueFormatBuilder.x);
        com.google.crypto.tink.shaded.protobuf.b_2 valueFormat = (GcmKeyFormat) valueFormatBuilder.a();
        PrimitiveFactory[] valueFactories = {new TypedPrimitiveFactory(0, AeadCipher.class)};
        HashMap valueFactoryMap = new HashMap<>();
        PrimitiveFactory valueFactory = valueFactories[0];
        boolean containsKey = valueFactoryMap.containsKey(valueFactory.primitiveClass);
        Class valuePrimitive = valueFactory.primitiveClass;
        if (containsKey) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive "
                    + valuePrimitive.getCanonicalName());
        }
        valueFactoryMap.put(valuePrimitive, valueFactory);
        Class firstValuePrimitive = valueFactories[0].primitiveClass;
        Collections.unmodifiableMap(valueFactoryMap);
        valueBuilder.keyTemplate = KeyTemplateFactory.create("type.googleapis.com/google.crypto.tink.AesGcmKey", valueFormat.d(), 1);
        valueBuilder.withSharedPref(applicationContext, "no_ixmevex_mobile_bmf_data_keyset", keysetPrefsName);
        valueBuilder.withMasterKeyUri(masterKeyUri);
        this.valueCipher = (AeadCipher) valueBuilder.build().getKeysetHandle().getPrimitive(AeadCipher.class);
        // Mode 0 is a private preferences file.
        this.prefs = applicationContext.getSharedPreferences(fileName, 0);
    }

    /**
     * Returns the encrypted name and the Base64 ciphertext, ready to store together. The value is
     * bound to its encrypted name as associated data, so a value copied under another entry fails
     * to decrypt. Any GeneralSecurityException is logged and rethrown as SecurityException.
     */
    public static final ValuePair encryptValue(EncryptedPrefs encryptedPrefs, String key, byte[] value) {
        // Fails with NullPointerException on a null instance before any encryption runs.
        encryptedPrefs.getClass();
        try {
            String encryptedKey = encryptedPrefs.encryptKey(key);
            AeadCipher valueCipher = encryptedPrefs.valueCipher;
            Charset charset = CharsetConstants.KEY_CHARSET;
            byte[] bytes = encryptedKey.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            byte[] ciphertext = valueCipher.encrypt(value, bytes);
            String encodedValue = Base64Encoder.encode(ciphertext);
            return new ValuePair(encryptedKey, encodedValue);
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not encrypt data: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not encrypt data: ", e.getMessage()), e);
        }
    }

    public final PrefsEditor edit() {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkExpressionNotNull("edit(...)", editor);
        return new PrefsEditor(this, editor);
    }

    /**
     * Deterministic, so repeated calls with one name give one stored name. That stability is what
     * makes contains and getString lookups work.
     */
    public final String encryptKey(String key) {
        try {
            DeterministicCipher keyCipher = this.keyCipher;
            Charset charset = CharsetConstants.KEY_CHARSET;
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            String encodedKey = Base64Encoder.encode(keyCipher.encrypt(bytes, this.associatedData));
            Intrinsics.checkNotNull(encodedKey);
            return encodedKey;
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not encrypt key: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not encrypt key: ", e.getMessage()), e);
        }
    }

    /**
     * Returns defaultValue when the entry is missing or holds something other than a byte array.
     */
    public final byte[] getByteArray(String key, byte[] defaultValue) {
        DebugLog.debug("EncryptedSharedPreferences", "getByteArray: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        return (decryptedObject == null || !(decryptedObject instanceof byte[])) ? defaultValue : (byte[]) decryptedObject;
    }

    /**
     * Returns null when no entry exists or its stored string is null. A failed decryption throws
     * SecurityException.
     */
    public final Serializable getDecryptedObject(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        DebugLog.debug("EncryptedSharedPreferences", "getDecryptedObject: ".concat(key));
        try {
            String encryptedKey = encryptKey(key);
            if (!sharedPreferences.contains(encryptedKey)) {
                return null;
            }
            String string = sharedPreferences.getString(encryptedKey, null);
            if (string == null) {
                return null;
            }
            AeadCipher valueCipher = this.valueCipher;
            byte[] ciphertext = Base64Encoder.decode(string);
            Charset charset = CharsetConstants.NAME_CHARSET;
            byte[] bytes = encryptedKey.getBytes(charset);
            Intrinsics.checkExpressionNotNull("getBytes(...)", bytes);
            byte[] plaintext = valueCipher.decrypt(ciphertext, bytes);
            Intrinsics.checkExpressionNotNull("decrypt(...)", plaintext);
            ByteBuffer buffer = ByteBuffer.wrap(plaintext).asReadOnlyBuffer();
            buffer.position(0);
            // The first byte tells the type of the stored value
            byte type = buffer.get();
            if (type == 1) {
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
                int length = buffer.getInt();
                ByteBuffer slice = buffer.slice();
                buffer.limit(length);
                String text = StandardCharsets.UTF_8.decode(slice).toString();
                Intrinsics.checkNotNull(text);
                return text;
            }
            // Any type byte other than 1 to 6 throws IllegalArgumentException.
            if (type != 6) {
                throw new IllegalArgumentException("Unsupported EncryptedType: " + ((int) type));
            }
            // The payload starts at offset 5, after the type byte and the int length. A length of
            // 3 returns plaintext bytes 5 to 7.
            return ByteArrayOps.copyOfRange(plaintext, 5, buffer.getInt() + 5);
        } catch (GeneralSecurityException e) {
            DebugLog.error("EncryptedSharedPreferences", "Could not decrypt value: " + e.getMessage(), e);
            throw new SecurityException(h1_2.k("Could not decrypt value: ", e.getMessage()), e);
        }
    }

    /**
     * Returns -1 when the entry is missing or not a long. A stored -1 looks the same as no value.
     */
    public final long getLong(String key) {
        DebugLog.debug("EncryptedSharedPreferences", "getLong: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        return (decryptedObject == null || !(decryptedObject instanceof Long)) ? -1L : ((Number) decryptedObject).longValue();
    }

    /**
     * Returns defaultValue when the entry is missing or not a string.
     */
    public final String getString(String key, String defaultValue) {
        DebugLog.debug("EncryptedSharedPreferences", "getString: ".concat(key));
        Serializable decryptedObject = getDecryptedObject(key);
        return (decryptedObject == null || !(decryptedObject instanceof String)) ? defaultValue : (String) decryptedObject;
    }
}
