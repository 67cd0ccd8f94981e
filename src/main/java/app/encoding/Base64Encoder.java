package app.encoding;

import java.util.Base64;

/** Base64 text of the encrypted preference keys and values (standard alphabet, no line breaks). */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
