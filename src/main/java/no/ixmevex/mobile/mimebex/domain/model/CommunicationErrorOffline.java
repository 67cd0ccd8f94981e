/*
 * Memberless error available only as the shared INSTANCE, since its constructor is private.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class CommunicationErrorOffline extends BaseError {
    public static final CommunicationErrorOffline INSTANCE = new CommunicationErrorOffline();

    private CommunicationErrorOffline() {
        super();
    }

}
