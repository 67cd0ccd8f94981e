// Stand-in for binaryprefs' AesValueEncryption (binaryprefs is not served): stored values are
// encrypted with AES/CBC/PKCS5Padding under a 16-byte key and a 16-byte initial vector.
package app.cache.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Copies the checked key and IV; each call builds a fresh cipher, and any cipher failure surfaces
 * as IllegalStateException.
 */
public final class CipherSpec {
    private final byte[] key;
    private final byte[] iv;

    public CipherSpec(byte[] key, byte[] iv) {
        if (key == null || key.length != 16 || iv == null || iv.length != 16) {
            throw new IllegalArgumentException("Key and initial vector must be 16 bytes each");
        }
        this.key = key.clone();
        this.iv = iv.clone();
    }

    private byte[] run(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("Preference value cipher failed", e);
        }
    }

    public byte[] encrypt(byte[] plain) {
        return run(Cipher.ENCRYPT_MODE, plain);
    }

    public byte[] decrypt(byte[] encrypted) {
        return run(Cipher.DECRYPT_MODE, encrypted);
    }
}
