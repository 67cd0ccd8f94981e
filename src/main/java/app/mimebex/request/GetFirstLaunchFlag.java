package app.mimebex.request;

/**
 * Declares no fields or equals of its own; RequestHandler's behaviour applies.
 */
public final class GetFirstLaunchFlag extends RequestHandler<kotlinx.coroutines.flow.StateFlow<auth.AppState>> {
}
