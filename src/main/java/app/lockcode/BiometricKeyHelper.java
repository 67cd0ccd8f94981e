/*
 * Creates and removes one AES key in the Android keystore under a fixed alias. createBiometricKey
 * calls deleteBiometricKey first, so each call replaces any earlier key instead of failing or
 * keeping it. Any exception from either method, checked or not, is rethrown through sneakyThrow
 * without being wrapped.
 */
package app.lockcode;

import K5.C_2;

import N3.G_2;

import logging.LogFormatter;

import android.security.keystore.KeyGenParameterSpec;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

public final class BiometricKeyHelper {
    public static final BiometricKeyHelper INSTANCE = new BiometricKeyHelper();
    public static final String KEY_NAME = "no.ixmevex.mobile.mimebex.BiometricLockCodeKey";

    public static final void createBiometricKey() {
        try {
            C_2.G(LogFormatter.format(INSTANCE, "createBiometricKey", "Invoked"));
            deleteBiometricKey();
            // Purpose 3 is the keystore's encrypt and decrypt flags combined, and GCM needs
            // NoPadding. Because user authentication is required, the 256-bit key can only be used
            // after the user authenticates.
            KeyGenParameterSpec build = new KeyGenParameterSpec.Builder(KEY_NAME, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(true).build();
            G_2.n("build(...)", build);
            // This provider name makes the key live in the keystore rather than being returned as
            // raw bytes; init must precede generateKey.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(build);
            keyGenerator.generateKey();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void deleteBiometricKey() {
        try {
            C_2.G(LogFormatter.format(INSTANCE, "deleteBiometricKey", "Invoked"));
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore needs load(null) before any query; it takes no stream or
            // password.
            keyStore.load(null);
            // When the alias is absent there is nothing to delete, so the call is a no-op.
            if (keyStore.containsAlias(KEY_NAME)) {
                keyStore.deleteEntry(KEY_NAME);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
