package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetDeviceFlagRequest extends RequestHandler<kotlinx.coroutines.flow.StateFlow<java.util.List<auth.Tip>>> {
}
