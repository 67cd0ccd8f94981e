package encoding;

/**
 * Text form of the mobile-id serial number in identification messages. The signer upper-cases what
 * this returns, so it is hexadecimal (lower case here), not Base64, whose letters carry case.
 */
public final class Base64Encoder {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = DIGITS[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }

    public static byte[] decode(String hex) {
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
