package mobileid.signing;

/**
 * What the message layer needs from a cipher engine: encryption of an envelope payload under a
 * session key, its inverse, and the identification MAC.
 */
public interface CryptoProvider {
    byte[] encrypt(byte[] data, byte[] key);

    byte[] decrypt(byte[] data, byte[] key);

    byte[] computeMac(byte[] basisKey, byte[] data, long seqNo, byte[] secret);
}
