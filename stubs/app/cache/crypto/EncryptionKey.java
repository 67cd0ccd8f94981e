// Stand-in for binaryprefs' XorKeyEncryption (binaryprefs is not served): preference names are
// XOR-ed with this 16-byte key and stored as hexadecimal.
package app.cache.crypto;

public final class EncryptionKey {
    private final byte[] key;

    public EncryptionKey(byte[] key) {
        if (key == null || key.length != 16) {
            throw new IllegalArgumentException("Key must be 16 bytes");
        }
        this.key = key.clone();
    }

    public String encrypt(String name) {
        byte[] bytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int b = (bytes[i] ^ key[i % key.length]) & 0xFF;
            out.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return out.toString();
    }
}
