package app.requests;

import app.events.PushMessage;

/** A push event that brings a new login request (its challenge, merchant, browser and times). */
public final class VeldeNorRequest extends PushMessage {
    public final String challenge;
    /** The merchant the user logs in to. */
    public final String origin;
    /** The browser the login started from. */
    public final String clientInfo;
    public final String createdAt;
    /** The merchant's reference of the request. */
    public final String deviceName;
    /** When the request expires. */
    public final String extra;

    public VeldeNorRequest(String requestId, String challenge, String origin, String clientInfo, String createdAt,
                           String status, String deviceName, String extra) {
        super(requestId, status);
        this.challenge = challenge;
        this.origin = origin;
        this.clientInfo = clientInfo;
        this.createdAt = createdAt;
        this.deviceName = deviceName;
        this.extra = extra;
    }

    public final String getChallenge() {
        return challenge;
    }

    public final String getOrigin() {
        return origin;
    }

    public final String getClientInfo() {
        return clientInfo;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final String getExtra() {
        return extra;
    }
}
