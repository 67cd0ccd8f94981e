/*
 * Keeps a biometry token encrypted with an AES-GCM key held in the Android keystore, and stores
 * the result through the code store. A caller first gets a cipher from createEncryptCipher or
 * createDecryptCipher, which also keep it in the cipher field. The caller then calls
 * setBiometryToken or getBiometryToken, which use that field once and clear it whatever the
 * outcome. The stored blob is the 12-byte GCM IV followed by ciphertext and tag, and the decrypt
 * cipher is rebuilt from that prefix.
 */
package app.secure;

import G1.v_2;

import arrays.ByteArrayOps;

import runtime.Intrinsics;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.crypto.MobileIdStore;

import logging.DebugLog;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class BiometryTokenStore {
    public final MobileIdStore storage;
    public final String keyAlias;
    /**
     * Single-use handoff between the create methods and the get/set methods; while it is null,
     * getBiometryToken returns null and setBiometryToken writes nothing.
     */
    public Cipher cipher;

    public BiometryTokenStore(CodeStore storage) {
        keyAlias = "no_ixmevex_mobile_bmf_code_biometry_key";
        this.storage = storage;

        DebugLog.info("BiometryStore", "Init");
    }

    public final byte[] getBiometryToken() {
        DebugLog.debug("BiometryStore", "getBiometryToken");
        // Read biometry token from storage
        byte[] encryptedBiometryToken = storage.getBiometryToken();
        // An empty blob means no token was stored, so there is no IV prefix to read.
        if (encryptedBiometryToken.length == 0) {
            DebugLog.warn("BiometryStore", "getBiometryToken: Biometry token is not set");
            return null;
        }

        // Example: a 32-byte token is stored as 12 + 32 + 16 = 60 bytes, so doFinal gets offset 12
        // and length 48.
        try {
            // The first 12 bytes are the IV; doFinal also verifies the GCM authentication tag
            return cipher != null ? cipher.doFinal(encryptedBiometryToken, 12, encryptedBiometryToken.length - 12) : null;
        } catch (Throwable t) {
            DebugLog.error("BiometryStore", "getBiometryToken: Biometry operation failed: " + t.getMessage(), t);
            return null;
        } finally {
            // Clearing in finally makes each cipher good for one call, even after a failed tag
            // check, so a new cipher must be created before the next read or write.
            cipher = null;
        }
    }

    public final boolean isBiometryTokenSet() {
        boolean isSet = storage.getBiometryToken().length != 0;
        DebugLog.debug("BiometryStore", "isBiometryTokenSet: " + isSet);
        return isSet;
    }

    public final boolean setBiometryToken(byte[] biometryToken) {
        DebugLog.debug("BiometryStore", "setBiometryToken");
        try {
            if (cipher != null) {
                // The IV is taken before doFinal and put in front of the ciphertext, so the
                // decrypt side can rebuild the GCMParameterSpec from the first 12 bytes.
                byte[] iv = cipher.getIV();
                byte[] encrypted = cipher.doFinal(biometryToken);
                storage.setBiometryToken(ByteArrayOps.concat(iv, encrypted));
            }
            return true;
        } catch (Throwable t) {
            DebugLog.error("BiometryStore", "setBiometryToken: Biometry operation failed: " + t.getMessage(), t);
            return false;
        } finally {
            cipher = null;
        }
    }

    public final Cipher createDecryptCipher()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            NoSuchPaddingException {
        DebugLog.debug("BiometryStore", "getDecryptCipherForBiometricPrompt");

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey key = getOrCreateSecretKey();
        // Only the first 12 bytes of the stored blob are used here, as the IV; a blob shorter than
        // 12 bytes makes the GCMParameterSpec constructor throw IllegalArgumentException.
        byte[] iv = storage.getBiometryToken();
        GCMParameterSpec spec = new GCMParameterSpec(128, iv, 0, 12);
        // The key requires user authentication, so doFinal in getBiometryToken succeeds only once
        // the keystore accepts the user as authenticated for this cipher.
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        this.cipher = cipher;
        return cipher;
    }

    public final Cipher createEncryptCipher()
            throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException,
            NoSuchPaddingException {
        DebugLog.debug("BiometryStore", "getOrCreateEncryptCipherForBiometricPrompt");

        // Delete any previous secret key; a failure here is only logged
        DebugLog.debug("BiometryStore", "deleteSecretKeyAndBiometryToken");
        this.cipher = null;
        // result holds the keystore on success or the object from Intrinsics.createFailure; a
        // non-null failure is only logged, and cipher setup goes on with whatever key is left.
        Object result;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            result = keyStore;
            keyStore.load(null);
            if (keyStore.containsAlias(keyAlias)) {
                // Removing the entry makes getOrCreateSecretKey generate a fresh key, so no token
                // stored before this point can be decrypted any more.
                keyStore.deleteEntry(keyAlias);
            }
        } catch (Throwable th) {
            result = Intrinsics.createFailure(th);
        }
        Throwable failure = v_2.a(result);
        if (failure != null) {
            DebugLog.error("BiometryStore", "deleteSecretKeyAndBiometryToken", failure);
        }

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKey key = getOrCreateSecretKey();
        // No IV is passed, so the provider picks one; setBiometryToken reads it back with getIV,
        // and createDecryptCipher assumes it is 12 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        this.cipher = cipher;
        return cipher;
    }

    public final SecretKey getOrCreateSecretKey()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        DebugLog.debug("BiometryStore", "getOrCreateSecretKey");

        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        // If Secret key was previously created for that keyName, then grab and return it.
        Key key = keyStore.getKey(keyAlias, null);
        // An existing key is reused, so tokens stored earlier stay decryptable until
        // createEncryptCipher deletes the key.
        if (key != null) {
            return (SecretKey) key;
        } else {
            // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT (2);
            // block mode and padding must match the AES/GCM/NoPadding ciphers, or cipher.init
            // fails.
            KeyGenParameterSpec keyGenSpec = new KeyGenParameterSpec.Builder(keyAlias, 3)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .setUserAuthenticationRequired(true)
                    .build();

            KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            kg.init(keyGenSpec);
            return kg.generateKey();
        }
    }

    // The names the code manager calls
    public final boolean storeBiometryToken(byte[] biometryToken) {
        return setBiometryToken(biometryToken);
    }

    public final byte[] decryptBiometryToken() {
        return getBiometryToken();
    }
}
