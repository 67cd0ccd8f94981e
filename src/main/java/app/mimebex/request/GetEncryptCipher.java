package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetEncryptCipher extends RequestHandler<javax.crypto.Cipher> {
}
