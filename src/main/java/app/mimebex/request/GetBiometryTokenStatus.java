package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetBiometryTokenStatus extends RequestHandler<kotlin.Pair<Boolean, javax.crypto.Cipher>> {
}
