package N1;

import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The offline code function of the code-service client: a time-based one-time code (RFC 6238
 * style) over a 32-byte seed. F(digits, epochSeconds, seed) takes the 30-second time step of
 * epochSeconds, computes HMAC-SHA256 of its 8-byte big-endian value under the seed, applies the
 * dynamic truncation of RFC 4226 and returns the last {@code digits} decimal digits, zero-padded.
 */
public final class b_2 {
    public static final long TIME_STEP_SECONDS = 30L;

    private b_2() {
    }

    public static String F(int digits, long epochSeconds, byte[] seed) {
        try {
            long step = Math.floorDiv(epochSeconds, TIME_STEP_SECONDS);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(seed, "HmacSHA256"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0F;
            int binary = ((hash[offset] & 0x7F) << 24)
                    | ((hash[offset + 1] & 0xFF) << 16)
                    | ((hash[offset + 2] & 0xFF) << 8)
                    | (hash[offset + 3] & 0xFF);
            long modulus = 1L;
            for (int i = 0; i < digits; i++) {
                modulus *= 10L;
            }
            String code = Long.toString(binary % modulus);
            StringBuilder builder = new StringBuilder(digits);
            for (int i = code.length(); i < digits; i++) {
                builder.append('0');
            }
            return builder.append(code).toString();
        } catch (Exception e) {
            throw new IllegalStateException("Offline code generation failed", e);
        }
    }
}
