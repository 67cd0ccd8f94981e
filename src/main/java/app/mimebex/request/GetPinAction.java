package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetPinAction extends RequestHandler<kotlinx.coroutines.flow.StateFlow<auth.AuthRequest>> {
}
