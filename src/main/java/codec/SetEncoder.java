package codec;

import java.security.SecureRandom;

/**
 * Random material for the code-service envelope: session keys and the eight random bytes put in
 * front of each encrypted payload.
 */
public final class SetEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SetEncoder() {
    }

    public static byte[] randomBytes(int count) {
        byte[] out = new byte[count];
        RANDOM.nextBytes(out);
        return out;
    }
}
