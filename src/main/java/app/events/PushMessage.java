package app.events;

/**
 * A decrypted push event: every event names a login request and its status. A new request comes as
 * the VeldeNorRequest subclass with its challenge and details; a bare PushMessage only updates the
 * status of a request the app already has (APPROVED, DENIED, EXPIRED...).
 */
public class PushMessage {
    public final String requestId;
    public final String status;

    public PushMessage(String requestId, String status) {
        this.requestId = requestId;
        this.status = status;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(requestId=" + requestId + ", status=" + status + ")";
    }
}
