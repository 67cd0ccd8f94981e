/*
 * Holds one login request as eight immutable strings and moves it between three forms: the stored
 * JSON that fromJson reads and toJsonObject writes, the app-facing app.auth.AuthRequest, and the
 * challenge-free PushPayload. A status change never mutates an instance; withStatus builds a copy
 * instead.
 */
package app.requests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A login request as the code manager stores it (JSON keys request_id, challenge, merchant_name,
 * browser_name, request_reference, create_time, expire_time, status). Times are ISO-8601 text that
 * ZonedDateTime parses; status is PENDING, APPROVED, DENIED or EXPIRED.
 */
public final class AuthRequest {
    public final String requestId;
    public final String challenge;
    public final String merchantName;
    public final String browserName;
    public final String createTime;
    public final String status;
    public final String requestReference;
    public final String expireTime;

    public AuthRequest(String requestId, String challenge, String merchantName, String browserName,
                       String createTime, String status, String requestReference, String expireTime) {
        this.requestId = requestId;
        this.challenge = challenge;
        this.merchantName = merchantName;
        this.browserName = browserName;
        this.createTime = createTime;
        this.status = status;
        this.requestReference = requestReference;
        this.expireTime = expireTime;
    }

    /**
     * Copies every other field unchanged, so a status update yields a new object and any holder of
     * the old one still sees the old status.
     */
    public static AuthRequest withStatus(AuthRequest request, String status) {
        return new AuthRequest(request.requestId, request.challenge, request.merchantName, request.browserName,
                request.createTime, status, request.requestReference, request.expireTime);
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getChallenge() {
        return challenge;
    }

    public final String getStatus() {
        return status;
    }

    public final String getCreatedAt() {
        return createTime;
    }

    public final String getExpireTime() {
        return expireTime;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final String getBrowserName() {
        return browserName;
    }

    public final String getRequestReference() {
        return requestReference;
    }

    /** The form given to the app: everything but the challenge. */
    public final app.auth.AuthRequest toPublicRequest() {
        // Null fields become "" here; requestId is passed as is, and the argument order differs
        // from this class's constructor.
        return new app.auth.AuthRequest(requestId, orEmpty(merchantName), orEmpty(browserName),
                orEmpty(requestReference), orEmpty(createTime), orEmpty(expireTime), orEmpty(status));
    }

    public final JSONObject toJsonObject() {
        try {
            // With org.json, putting a null value removes the key, so null fields are simply
            // absent from the output rather than written as JSON null.
            return new JSONObject().put("request_id", requestId).put("challenge", challenge)
                    .put("merchant_name", merchantName).put("browser_name", browserName)
                    .put("request_reference", requestReference).put("create_time", createTime)
                    .put("expire_time", expireTime).put("status", status);
        } catch (JSONException e) {
            // Rewraps the checked JSONException so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** The public form as JSON (no challenge), as decryptAndSavePushEvent returns it. */
    public final app.auth.PushPayload toJson() {
        JSONObject json = toJsonObject();
        // The challenge is dropped only from this copy; the stored JSON from toJsonObject still
        // carries it.
        json.remove("challenge");
        return new app.auth.PushPayload(json.toString());
    }

    public static AuthRequest fromJson(JSONObject json) {
        // A missing request_id becomes "" and a missing status becomes "PENDING"; every other
        // absent or null key stays Java null.
        return new AuthRequest(json.optString("request_id", ""), optNullable(json, "challenge"),
                optNullable(json, "merchant_name"), optNullable(json, "browser_name"),
                optNullable(json, "create_time"), json.optString("status", "PENDING"),
                optNullable(json, "request_reference"), optNullable(json, "expire_time"));
    }

    private static String optNullable(JSONObject json, String key) {
        // The isNull check matters because org.json's optString returns the text "null" for a JSON
        // null value.
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public boolean equals(Object other) {
        // Equality compares the serialized form, so two requests are equal only when all eight
        // fields match, null fields included.
        return other instanceof AuthRequest && toJsonObject().toString().equals(((AuthRequest) other).toJsonObject().toString());
    }

    @Override
    public int hashCode() {
        // Uses requestId alone, which stays consistent with equals because equal requests always
        // share the same requestId.
        return requestId != null ? requestId.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Leaves out the challenge and the other fields.
        return "AuthRequest(requestId=" + requestId + ", merchantName=" + merchantName + ", status=" + status
                + ", createTime=" + createTime + ")";
    }
}
