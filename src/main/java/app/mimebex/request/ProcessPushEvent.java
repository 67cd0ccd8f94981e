package app.mimebex.request;

import androidx.appcompat.widget.h1_2;
import intrinsics.Intrinsics;

public final class ProcessPushEvent extends RequestHandler<auth.AuthRequest> {
    public final String encryptedEvent;

    public ProcessPushEvent(String encryptedEvent) {
        super();
        Intrinsics.checkNotNullParameter("encryptedEvent", encryptedEvent);
        this.encryptedEvent = encryptedEvent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessPushEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptedEvent, ((ProcessPushEvent) other).encryptedEvent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // String hash codes are computed once per string and then cached by Java, so repeated
        // hashing of a long event string stays cheap.
        return this.encryptedEvent.hashCode();
    }

    public final String toString() {
        return h1_2.l(new StringBuilder("ProcessPushEvent(encryptedEvent="), this.encryptedEvent, ")");
    }
}
