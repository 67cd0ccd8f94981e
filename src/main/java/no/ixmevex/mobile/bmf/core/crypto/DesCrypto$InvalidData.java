/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package no.ixmevex.mobile.bmf.core.crypto;

public class DesCrypto$InvalidData extends Exception {
    public DesCrypto$InvalidData(String message) {
        super(message);
    }
}
