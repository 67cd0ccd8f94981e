package app.session;

/**
 * The keys of the current code-service session, shared by the request signer and every ApiClient.
 * x is the session encryption key and y the session MAC key that doEstablishSessionRequest takes
 * from the server's reply; sessionKey is the 24-byte key of the last envelope that was sent, which
 * the activation step keeps as its nonce.
 */
public final class KeyMaterial {
    public Object x;
    public Object y;
    public byte[] sessionKey;
    /** A number the caller may use to tell sessions apart; nothing reads it here. */
    public final int slots;

    public KeyMaterial(int slots) {
        this.slots = slots;
    }

    public KeyMaterial() {
        this(0);
    }

    public final void setEncryptionKey(byte[] key) {
        this.x = key;
    }

    public final void setMacKey(byte[] key) {
        this.y = key;
    }

    public final byte[] getEncryptionKey() {
        return (byte[]) this.x;
    }

    public final byte[] getMacKey() {
        return (byte[]) this.y;
    }

    /** The session key of the last message sent; the activation code is encrypted under it. */
    public final Object getNonce() {
        return this.sessionKey;
    }
}
