/*
 * Holds an environment's key id and its X.509-encoded RSA public key, both fixed at construction,
 * and turns them into PkiKeys on request.
 */
package app.environment;

import java.security.spec.X509EncodedKeySpec;

import pki.PkiKeys;

/** Key id and X.509 RSA public key of one code-service environment. */
public final class EnvironmentKey {
    public final int hexCode;
    public final X509EncodedKeySpec publicKey;

    public EnvironmentKey(int hexCode, X509EncodedKeySpec publicKey) {
        this.hexCode = hexCode;
        this.publicKey = publicKey;
    }

    public final int getHexCode() {
        return hexCode;
    }

    public final X509EncodedKeySpec getPublicKey() {
        return publicKey;
    }

    /**
     * Hands both fields to PkiKeys.fromSpec on every call; nothing is cached here.
     */
    public final PkiKeys toPkiKeys() {
        return PkiKeys.fromSpec(hexCode, publicKey);
    }
}
