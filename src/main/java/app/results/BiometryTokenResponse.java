package app.results;

import javax.crypto.Cipher;

/** Whether a biometry token is stored, and the decrypt cipher to unlock it (null without one). */
public final class BiometryTokenResponse {
    public final boolean enabled;
    public final Cipher cipher;

    public BiometryTokenResponse(boolean enabled, Cipher cipher) {
        this.enabled = enabled;
        this.cipher = cipher;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final Cipher getCipher() {
        return cipher;
    }
}
