package app.push;

import org.json.JSONObject;

import java.time.Instant;

import app.requests.AuthRequest;
import auth.Pin;
import auth.UnblockOtp;

/**
 * Reads the stored login requests. An instance only carries two numbers the manager gives it
 * (its default configuration); the parsing is static.
 */
public final class AuthRequestJsonParser {
    public final int first;
    public final int second;
    /** The string-length mode the persistable writer reads (0: the length written is 4 less). */
    public final int mode;

    public AuthRequestJsonParser(int first, int second) {
        this.first = first;
        this.second = second;
        this.mode = second;
    }

    public static AuthRequest parse(JSONObject json) {
        return AuthRequest.fromJson(json);
    }

    /** An int as binaryprefs stores it: the 0xFF tag, then the four bytes big-endian. */
    public byte[] encodeInt(int value) {
        return intToBytes(value);
    }

    /** An int as binaryprefs stores it: the 0xFF tag, then the four bytes big-endian. */
    public static byte[] intToBytes(int value) {
        return new byte[]{-1, (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /**
     * An offline unblock code made at the given instant: valid for one time step of the offline
     * code function (N1.b_2), which the offline screen counts down before it makes the next one.
     */
    public static UnblockOtp createUnblockOtp(String otp, Instant madeAt) {
        return new UnblockOtp(otp, madeAt.plusSeconds(N1.b_2.TIME_STEP_SECONDS));
    }

    /** The PIN used where none was asked for (activation without a PIN): the empty PIN. */
    public static Pin defaultPin() {
        return Pin.EMPTY;
    }
}
