package pki;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * The service's RSA public key (X.509) and its key id, as the envelope needs them: the id goes
 * into the envelope and the key wraps the session key.
 */
public final class PkiKeys {
    public final int identifier;
    public final Object publicKey;

    public PkiKeys(int identifier, PublicKey publicKey) {
        this.identifier = identifier;
        this.publicKey = publicKey;
    }

    public static PkiKeys fromSpec(int identifier, X509EncodedKeySpec spec) {
        try {
            return new PkiKeys(identifier, KeyFactory.getInstance("RSA").generatePublic(spec));
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid environment public key", e);
        }
    }
}
