package app.push;

import org.json.JSONObject;

import app.requests.AuthRequest;

/**
 * Reads the stored login requests. An instance only carries two numbers the manager gives it
 * (its default configuration); the parsing is static.
 */
public final class AuthRequestJsonParser {
    public final int first;
    public final int second;

    public AuthRequestJsonParser(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public static AuthRequest parse(JSONObject json) {
        return AuthRequest.fromJson(json);
    }
}
