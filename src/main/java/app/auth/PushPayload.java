package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored login request in its public JSON form (keys request_id, merchant_name, browser_name,
 * request_reference, create_time, expire_time, status), as decryptAndSavePushEvent hands it out.
 */
public final class PushPayload {
    public final String json;

    public PushPayload(String json) {
        this.json = json;
    }

    public final JSONObject toJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed login request JSON", e);
        }
    }

    @Override
    public String toString() {
        return json;
    }
}
