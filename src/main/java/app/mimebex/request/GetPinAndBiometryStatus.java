package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetPinAndBiometryStatus extends RequestHandler<kotlin.Pair<Boolean, Boolean>> {
}
