/*
 * Error with no state, reachable only as the shared INSTANCE.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class RequestNotFound extends BaseError {
    public static final RequestNotFound INSTANCE = new RequestNotFound();

    private RequestNotFound() {
        super();
    }

}
