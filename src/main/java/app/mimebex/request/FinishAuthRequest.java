package app.mimebex.request;

/**
 * Sent once a login request has been approved or denied; the handler clears the request the auth
 * screen shows.
 */
public final class FinishAuthRequest extends RequestHandler {
}
