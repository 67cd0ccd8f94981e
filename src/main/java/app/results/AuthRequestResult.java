package app.results;

/** A stored login request as JSON (AuthRequest.toJson), returned by decryptAndSavePushEvent. */
public final class AuthRequestResult {
    public final String data;

    public AuthRequestResult(String data) {
        this.data = data;
    }

    public final String getData() {
        return data;
    }
}
