package app.code;

import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import app.ixmevex.code.Environment;
import app.ixmevex.code.IxmevexEnvironment;

/**
 * The code-service settings the manager uses for one Environment: key id, X.509 RSA public key
 * and service URL, as IxmevexEnvironment fixes them.
 *
 * A local stand-in of the service can be chosen without touching the fixed hosts and keys: when
 * the system property {@value #PROPERTY_URL} is set, every environment uses that URL, the key id
 * in {@value #PROPERTY_KEY_ID} (decimal or 0x-hex; default the environment's) and the Base64 X.509
 * public key in {@value #PROPERTY_PUBLIC_KEY} (default the environment's).
 */
public final class EnvironmentConfig {
    public static final Companion Companion = new Companion();

    public static final String PROPERTY_URL = "mimebex.service.url";
    public static final String PROPERTY_KEY_ID = "mimebex.service.keyId";
    public static final String PROPERTY_PUBLIC_KEY = "mimebex.service.publicKey";

    public final Environment environment;
    private final int hexCode;
    private final X509EncodedKeySpec publicKey;
    private final String serviceUrl;

    public EnvironmentConfig(Environment environment) {
        this.environment = environment;
        IxmevexEnvironment fixed = new IxmevexEnvironment(environment);
        String url = System.getProperty(PROPERTY_URL);
        if (url != null && !url.isEmpty()) {
            String keyId = System.getProperty(PROPERTY_KEY_ID);
            String key = System.getProperty(PROPERTY_PUBLIC_KEY);
            this.serviceUrl = url;
            this.hexCode = keyId != null && !keyId.isEmpty() ? Integer.decode(keyId.trim()) : fixed.hexCode;
            this.publicKey = key != null && !key.isEmpty()
                    ? new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key.trim()))
                    : fixed.publicKey;
        } else {
            this.serviceUrl = fixed.serviceUrl;
            this.hexCode = fixed.hexCode;
            this.publicKey = fixed.publicKey;
        }
    }

    public final int getHexCode() {
        return hexCode;
    }

    public final X509EncodedKeySpec getPublicKey() {
        return publicKey;
    }

    public final String getServiceUrl() {
        return serviceUrl;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
