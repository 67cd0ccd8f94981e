package app.activation;

import java.nio.charset.StandardCharsets;

import encoding.Base64Encoder;
import mobileid.signing.CipherEngine;

/**
 * Protects the activation code on its way to the service and names the app to it. The code is
 * encrypted with the engine's Triple-DES under the nonce kept from requestActivationCode (the
 * session key of that request, which the service also holds) and sent as hexadecimal text.
 */
public final class ActivationEncryptor {
    public static final ActivationEncryptor INSTANCE = new ActivationEncryptor();

    /** The application id sent with the activation requests. */
    public static final String APP_IDENTIFIER = "no.ixmevex.mobile.mimebex";

    private ActivationEncryptor() {
    }

    public final String getAppIdentifier() {
        return APP_IDENTIFIER;
    }

    public static String encrypt(String code, byte[] nonce) {
        byte[] plain = code.getBytes(StandardCharsets.ISO_8859_1);
        return Base64Encoder.encode(new CipherEngine().encrypt(plain, nonce));
    }

    /** The inverse of encrypt, for the side that holds the same nonce. */
    public static String decrypt(String encrypted, byte[] nonce) {
        byte[] plain = new CipherEngine().decrypt(Base64Encoder.decode(encrypted), nonce);
        return new String(plain, StandardCharsets.ISO_8859_1);
    }
}
