package mobileid.signing;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES engine of the code-service client (the "DesCrypto" of its log lines). Envelope
 * payloads are encrypted with DESede/CBC/PKCS5Padding under the 24-byte session key and the
 * engine's IV (eight zero bytes; the payload starts with eight random bytes of its own). The
 * identification MAC is a DESede CBC-MAC (ISO 9797-1, padding method 2) under a key derived as the
 * first 24 bytes of SHA-256(basis key | 8-byte big-endian sequence number | secret), where the
 * secret is the 0xFF-padded PIN or the biometry token.
 */
public final class CipherEngine implements CryptoProvider {
    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private Cipher macCipher;
    private boolean initialized;
    private byte[] encryptionKey;
    private byte[] macKey;
    private byte[] iv = new byte[8];
    private int blockCounter;
    private byte[] encryptChain = new byte[8];
    private byte[] macChain = new byte[8];

    public final void setEncryptCipher(Cipher cipher) {
        this.encryptCipher = cipher;
    }

    public final void setDecryptCipher(Cipher cipher) {
        this.decryptCipher = cipher;
    }

    public final void setMacCipher(Cipher cipher) {
        this.macCipher = cipher;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void setEncryptionKey(byte[] key) {
        this.encryptionKey = key;
    }

    public final void setMacKey(byte[] key) {
        this.macKey = key;
    }

    public final void setIv(byte[] iv) {
        this.iv = iv;
    }

    public final void setBlockCounter(int counter) {
        this.blockCounter = counter;
    }

    public final int getBlockCounter() {
        return blockCounter;
    }

    public final void setEncryptChain(byte[] chain) {
        this.encryptChain = chain;
    }

    public final void setMacChain(byte[] chain) {
        this.macChain = chain;
    }

    private IvParameterSpec ivSpec() {
        byte[] value = iv != null && iv.length == 8 ? iv : new byte[8];
        return new IvParameterSpec(value);
    }

    private static SecretKeySpec desKey(byte[] key) {
        if (key == null || (key.length != 16 && key.length != 24)) {
            throw new IllegalArgumentException("Triple-DES key must be 16 or 24 bytes");
        }
        byte[] full = key.length == 24 ? key : concat(key, Arrays.copyOf(key, 8));
        return new SecretKeySpec(full, "DESede");
    }

    /** Pads and encrypts data under key (DESede/CBC/PKCS5Padding). */
    @Override
    public final synchronized byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, desKey(key), ivSpec());
            encryptCipher = cipher;
            encryptionKey = key;
            initialized = true;
            byte[] out = cipher.doFinal(data);
            blockCounter += out.length / 8;
            if (out.length >= 8) {
                encryptChain = Arrays.copyOfRange(out, out.length - 8, out.length);
            }
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("padAndEncrypt failed", e);
        }
    }

    /** Decrypts and unpads what encrypt produced. */
    @Override
    public final synchronized byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, desKey(key), ivSpec());
            decryptCipher = cipher;
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("decryptAndUnpad failed", e);
        }
    }

    /** The 8-byte identification MAC over data; see the class comment for the key. */
    @Override
    public final synchronized byte[] computeMac(byte[] basisKey, byte[] data, long seqNo, byte[] secret) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(basisKey != null ? basisKey : new byte[0]);
            sha.update(ByteBuffer.allocate(8).putLong(seqNo).array());
            sha.update(secret != null ? secret : new byte[0]);
            byte[] derived = Arrays.copyOf(sha.digest(), 24);
            macKey = derived;
            // ISO 9797-1 padding method 2: 0x80 then zeros to a whole block
            ByteArrayOutputStream padded = new ByteArrayOutputStream();
            if (data != null) {
                padded.write(data, 0, data.length);
            }
            padded.write(0x80);
            while (padded.size() % 8 != 0) {
                padded.write(0);
            }
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(derived, "DESede"), new IvParameterSpec(new byte[8]));
            macCipher = cipher;
            byte[] out = cipher.doFinal(padded.toByteArray());
            byte[] mac = Arrays.copyOfRange(out, out.length - 8, out.length);
            macChain = mac;
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("computeMac failed", e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
