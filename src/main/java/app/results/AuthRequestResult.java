package app.results;

import app.auth.PushPayload;

/** A stored login request in its public JSON form, returned by decryptAndSavePushEvent. */
public final class AuthRequestResult {
    public final PushPayload data;

    public AuthRequestResult(PushPayload data) {
        this.data = data;
    }

    public final PushPayload getData() {
        return data;
    }
}
